/*
 * Binds each requested gift to a row of the item_chat_ask_gift_item layout. It loads the gift's
 * image from its url and shows its diamond count through the gold_param string resource.
 */
package com.dratalio.lockuchat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.bean.AskForGifts;

import app.binding.AskGiftItemBinding;

import java.util.List;

import api.ImageLoader;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

import com.lorvavan.video.R;

public class AskGiftAdapter  extends BaseQuickAdapter<AskForGifts, BaseViewHolder> {
    public AskGiftAdapter(@Nullable List<AskForGifts> data) {
        super(R.layout.item_chat_ask_gift_item, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, AskForGifts item) {
        AskGiftItemBinding binding = AskGiftItemBinding.bind(baseViewHolder.itemView);
        ImageLoader.loadImage(binding.giftImage, item.url, -1, -1);
        // The count is turned into a string by concatenation before it fills the format, so a
        // count of 50 is passed as "50".
        binding.priceText.setText(getContext().getString(R.string.gold_param, item.diamondNum + ""));
    }

}
