/*
 * Splits gifts into pages: each item is one page's list of gifts, shown in a four-column grid
 * backed by its own GiftAdapter. The page adapters are cached by page position and share one
 * selection, so picking a gift on one page clears it on the others. selectedIndex holds a
 * preselected gift as a flat index across pages, and a tap on a gift's give button reports that
 * gift to the listener.
 */
package com.dratalio.lockuchat.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dratalio.locku.base.adapter.BaseViewHolderEx;
import com.dratalio.lockuchat.bean.rsp.GiftBeanRsp;

import app.chat.binding.GiftPageBinding;
import app.chat.input.GiftPopupWindow;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import com.lorvavan.video.R;

public class GiftPageAdapter extends BaseQuickAdapter<List<GiftBeanRsp>, BaseViewHolderEx> {
    /**
     * Keyed by adapter position; a page's gift list is set only when its adapter is first created,
     * so a rebind reuses the cached adapter and its data.
     */
    public Map<Integer, GiftAdapter> adapters = new HashMap<>();
    public GiftPopupWindow.GiftSelectListener listener;
    public int selectedIndex = -1;

    public GiftPageAdapter() {
        super(R.layout.item_gift_page);
    }

    @Override
    public void convert(@NotNull BaseViewHolderEx holder, List<GiftBeanRsp> item) {
        GiftPageBinding binding = GiftPageBinding.bind(holder.rootView);
        GiftAdapter giftAdapter;
        if (adapters.containsKey(holder.getAdapterPosition()) && adapters.get(holder.getAdapterPosition()) != null) {
            giftAdapter = adapters.get(holder.getAdapterPosition());
        } else {
            giftAdapter = new GiftAdapter();
            adapters.put(holder.getAdapterPosition(), giftAdapter);
            giftAdapter.setNewInstance(item);
        }
        final GridLayoutManager layoutParams = new GridLayoutManager(getContext(), 4);
        binding.recyclerView.setLayoutManager(layoutParams);
        binding.recyclerView.setAdapter(giftAdapter);
        // each page holds 8 gifts
        if (selectedIndex != -1 && holder.getHolderPosition() == selectedIndex / 8) {
            giftAdapter.setSelectedPosition(selectedIndex % 8);
        }

        giftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Clearing selectedIndex stops later rebinds from putting the preselected gift
                // back over the user's tap.
                selectedIndex = -1;
                for (Map.Entry<Integer, GiftAdapter> entry : adapters.entrySet()) {
                    entry.getValue().setSelectedPosition(-1);
                    entry.getValue().setSelectedPosition(entry.getValue() == baseQuickAdapter ? i : -1);
                }
            }
        });
        giftAdapter.addChildClickViewIds(R.id.tv_give);
        giftAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (view.getId() == R.id.tv_give && listener != null) {
                listener.onGiftSelected(giftAdapter.getItem(i));
            }
        });
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setListener(GiftPopupWindow.GiftSelectListener listener) {
        this.listener = listener;
    }
}
