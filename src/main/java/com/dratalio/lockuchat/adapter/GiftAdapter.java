/*
 * Shows one page of gifts, each with its image, price and name, and marks as selected the single
 * row whose adapter position equals selectedPosition.
 */
package com.dratalio.lockuchat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.bean.rsp.GiftBeanRsp;

import app.chat.binding.GiftItemBinding;

import api.ImageLoader;

import org.jetbrains.annotations.NotNull;

import com.lorvavan.video.R;

public class GiftAdapter extends BaseQuickAdapter<GiftBeanRsp, BaseViewHolder> {
    /**
     * -1 means no gift is selected, so no row matches.
     */
    public int selectedPosition = -1;

    public GiftAdapter() {
        super(R.layout.item_gift);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GiftBeanRsp item) {
        GiftItemBinding binding = GiftItemBinding.bind(helper.itemView);
        ImageLoader.loadImage(binding.giftImage, item.image, -1, -1);
        binding.priceText.setText(getContext().getString(R.string.gold_param, item.price + ""));
        binding.nameText.setText(item.name);
        // The row and its give text both take their selected state from the same comparison.
        binding.rootLayout.setSelected(selectedPosition == helper.getAdapterPosition());
        binding.giveText.setSelected(selectedPosition == helper.getAdapterPosition());

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds all rows so the old selection is cleared and the new one drawn.
        notifyDataSetChanged();
    }

}
