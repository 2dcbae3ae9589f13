/*
 * Provider for view type 2 that inflates the QA layout and binds nothing from the message, so
 * every row shows only the layout's static content.
 */
package com.dratalio.lockuchat.adapter.chat;

import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import res.R;

public class QaPlaceholderProvider extends ChatItemProvider<IMMessage> {

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_qa;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage item) {
    }

}
