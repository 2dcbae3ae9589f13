/*
 * Binds each call-record message to a row whose text and icon depend only on whether the
 * attachment's channel type equals the audio value. The row sits at the start edge for incoming
 * messages and at the end edge for the user's own.
 */
package com.dratalio.lockuchat.adapter.chat;

import android.view.Gravity;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.bean.rsp.User;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.jetbrains.annotations.NotNull;

import com.lorvavan.video.R;

/**
 * Renders an audio or video call record (nrtc_netcall) as view type 5: "Voice chat" or
 * "Video chat" by the call's channel type.
 */
public class NetCallProvider extends ChatItemProvider<IMMessage> {
    public User selfUser;
    public User otherUser;

    public NetCallProvider(User selfUser, User otherUser) {
        this.selfUser = selfUser;
        this.otherUser = otherUser;
    }

    @Override
    public int getItemViewType() {
        return ChatMsgTypes.TYPE_NETCALL;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_netcall;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage item) {
        // The cast throws ClassCastException if a message under this view type carries any other
        // attachment.
        NetCallAttachment attachment = (NetCallAttachment) item.getAttachment();
        // Any value other than ChannelType.AUDIO's, video included, falls to the video text and
        // icon.
        boolean audio = attachment.getType() == ChannelType.AUDIO.getValue();
        ((LinearLayout) helper.itemView).setGravity(isIncoming(item) ? Gravity.START : Gravity.END);
        helper.setText(R.id.tv_call, audio ? R.string.msg_voice_chat : R.string.msg_video_chat);
        helper.setImageResource(R.id.iv_call_type, audio ? R.drawable.icon_chat_call_audio : R.drawable.icon_chat_call_video);
    }
}
