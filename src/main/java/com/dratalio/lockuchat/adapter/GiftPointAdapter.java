/*
 * Draws a page indicator with one dot per page of gifts. The dot whose position equals
 * selectedPosition gets the selected image, and the rest get the unselected image.
 */
package com.dratalio.lockuchat.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.bean.rsp.GiftBeanRsp;

import app.chat.binding.GiftPointBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.lorvavan.video.R;

public class GiftPointAdapter extends BaseQuickAdapter<List<GiftBeanRsp>, BaseViewHolder> {
    /**
     * Starts at 0, so the first dot is selected before any page change.
     */
    public int selectedPosition;

    public GiftPointAdapter() {
        super(R.layout.item_gift_point);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, List<GiftBeanRsp> item) {
        GiftPointBinding binding = GiftPointBinding.bind(helper.itemView);
        binding.selectedImage.setVisibility(helper.getAdapterPosition() == selectedPosition ? View.VISIBLE : View.GONE);
        binding.unselectedImage.setVisibility(helper.getAdapterPosition() == selectedPosition ? View.GONE : View.VISIBLE);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Does not notify the adapter, so the caller has to refresh the dots after changing it.
        this.selectedPosition = selectedPosition;
    }
}
