/*
 * Binds chat rows for BuyImageAttachment messages: each bind only centers the row's root layout,
 * and the provider reports TYPE_BUY_IMAGE with the item_chat_buy_image layout.
 */
package com.dratalio.lockuchat.adapter.chat;

import org.jetbrains.annotations.NotNull;
import android.view.Gravity;

import app.binding.BuyImageBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import com.lorvavan.video.R;

public class BuyImageMsgProvider extends ChatItemProvider<IMMessage> {
    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage item) {
        BuyImageBinding binding = BuyImageBinding.bind(helper.itemView);
        // The row is centered for both incoming and outgoing messages, not aligned by direction.
        binding.rootLayout.setGravity(Gravity.CENTER);
    }

    @Override
    public int getItemViewType() {
        return ChatMsgTypes.TYPE_BUY_IMAGE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_buy_image;
    }
}
