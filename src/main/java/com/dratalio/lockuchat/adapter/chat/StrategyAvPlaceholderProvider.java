/*
 * Provider for view type 14 that reuses the strategy call prompt layout but binds no data. It does
 * not override onClick, unlike the type-6 provider that shares the layout.
 */
package com.dratalio.lockuchat.adapter.chat;

import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import res.R;

public class StrategyAvPlaceholderProvider extends ChatItemProvider<IMMessage> {
    @Override
    public int getItemViewType() {
        return 14;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_strategy_av;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage item) {
    }

}
