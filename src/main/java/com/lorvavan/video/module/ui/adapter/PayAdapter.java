/*
 * Shows payment options as icons loaded from mediaUrl, and gives the row whose position equals
 * selectedPosition the selected background.
 */
package com.lorvavan.video.module.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

import api.ImageLoader;

import app.bean.MediaInfo;
import app.binding.ItemPayBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public class PayAdapter extends BaseQuickAdapter<MediaInfo, BaseViewHolder> {

    /**
     * -1 means no selection; no row has that position, so every row gets the default background.
     */
    public int selectedPosition = -1;

    public PayAdapter(@Nullable List<MediaInfo> data) {
        super(R.layout.item_pay, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, MediaInfo item) {
        ItemPayBinding binding = ItemPayBinding.bind(helper.itemView);
        if (selectedPosition == getItemPosition(item)) {
            binding.rootView.setBackgroundResource(R.drawable.bg_pay_selected);
        } else {
            binding.rootView.setBackgroundResource(R.drawable.bg_pay_default);
        }
        ImageLoader.loadImage(getContext(), item.mediaUrl, binding.payIcon, R.mipmap.pay_placeholder);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index; the caller must notify the adapter before the highlight moves.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
