package com.dratalio.lockuchat.adapter.chat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import d.n0_2;

import res.R2;

/**
 * View type 0. convert binds nothing, so the layout appears exactly as inflated.
 */
public class UnknownChatItemProvider extends ChatItemProvider<IMMessage> {

    @Override
    public int getLayoutId() {
        return R2.Layout.item_chat_unkown;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public void convert(@n0_2 BaseViewHolder helper, IMMessage item) {
    }
}
