package com.dratalio.lockuchat.adapter.chat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.attach.StrategyAVMsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.binding.ItemChatStrategyAvBinding;
import res.R;
import util.ResourceTextResolver;

/**
 * Renders strategy call prompts as view type 6.
 */
public class StrategyAvProvider extends ChatItemProvider<IMMessage> {
    @Override
    public int getItemViewType() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_strategy_av;
    }

    @Override
    public void convert(@vh.c_2 BaseViewHolder helper, IMMessage item) {
        ItemChatStrategyAvBinding b = ItemChatStrategyAvBinding.bind(helper.itemView);
        StrategyAVMsgAttachment attachment = (StrategyAVMsgAttachment) item.getAttachment();

        // Call type 1 means audio, and any other value is treated as video. The icon and label
        // take the same selected flag, so they always switch together.
        boolean isAudio = attachment.getCallType() == 1;
        b.ivIcon.setSelected(isAudio);
        b.tvCallback.setSelected(isAudio);
        b.tvTitle.setText(ResourceTextResolver.getString(isAudio ? R.string.chat_au_title : R.string.chat_av_title));
        b.tvDesc.setText(ResourceTextResolver.getString(isAudio ? R.string.chat_au_desc : R.string.chat_av_desc));
    }

}
