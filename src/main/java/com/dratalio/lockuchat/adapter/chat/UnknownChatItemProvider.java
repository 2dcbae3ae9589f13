/*
 * Fallback row for messages that have no other provider: view type 0 uses the item_chat_unkown
 * layout, and convert binds nothing, so the layout shows unchanged.
 */
package com.dratalio.lockuchat.adapter.chat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import androidx.annotation.NonNull;

import com.lorvavan.video.R;

public class UnknownChatItemProvider extends ChatItemProvider<IMMessage> {

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_unkown;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, IMMessage item) {
    }
}
