/*
 * Binds call prompt messages (view type 6) from a StrategyAVMsgAttachment. A call type of 1 marks
 * the prompt as audio, and any other value as video. That choice selects the title and description
 * strings and sets the selected state of the icon and callback label. The tap handler uses the
 * same test to start an audio or video call to the message's session.
 */
package com.dratalio.lockuchat.adapter.chat;

import org.jetbrains.annotations.NotNull;
import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.attach.StrategyAVMsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.call.VideoCallHelper;
import app.chat.binding.ItemChatStrategyAvBinding;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import res.R;
import util.ResourceTextResolver;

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
    public void convert(@NotNull BaseViewHolder helper, IMMessage item) {
        ItemChatStrategyAvBinding b = ItemChatStrategyAvBinding.bind(helper.itemView);
        StrategyAVMsgAttachment attachment = (StrategyAVMsgAttachment) item.getAttachment();

        // Only 1 means audio. Every other value, including 0, is treated as video here and in
        // onClick.
        boolean isAudio = attachment.getCallType() == 1;
        // The selected state is true for audio prompts, so state-dependent drawables or colors in
        // the layout can tell the two kinds apart.
        b.ivIcon.setSelected(isAudio);
        b.tvCallback.setSelected(isAudio);
        b.tvTitle.setText(ResourceTextResolver.getString(isAudio ? R.string.chat_au_title : R.string.chat_av_title));
        b.tvDesc.setText(ResourceTextResolver.getString(isAudio ? R.string.chat_au_desc : R.string.chat_av_desc));
    }

    /**
     * A tap calls the sender back, by voice or video as the prompt says, through the usual call
     * screens.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, IMMessage item, int position) {
        StrategyAVMsgAttachment attachment = (StrategyAVMsgAttachment) item.getAttachment();
        // The session id of the message is the call target. The context must be an Activity for
        // the cast to succeed.
        VideoCallHelper.startCall((Activity) getContext(), item.getSessionId(),
                attachment.getCallType() == 1 ? ChannelType.AUDIO : ChannelType.VIDEO);
    }
}
