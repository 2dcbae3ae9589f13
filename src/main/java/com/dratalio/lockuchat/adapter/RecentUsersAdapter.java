package com.dratalio.lockuchat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.attach.AskGiftsAttachment;
import com.dratalio.lockuchat.attach.BuyImageAttachment;
import com.dratalio.lockuchat.attach.GiftMsgAttachment;
import com.dratalio.lockuchat.attach.MapLocationAttachment;
import com.dratalio.lockuchat.attach.MatchingCardAttachment;
import com.dratalio.lockuchat.attach.PrivatePhotoAttachment;
import com.dratalio.lockuchat.attach.PrivateVideoAttachment;
import com.dratalio.lockuchat.attach.QAAnswerMsgAttachment;
import com.dratalio.lockuchat.attach.QAMsgAttachment;
import com.dratalio.lockuchat.attach.StrategyAVMsgAttachment;
import com.dratalio.lockuchat.attach.StrategyAutoPlayVideoAttachment;
import com.dratalio.lockuchat.attach.StrategyImageAttachment;
import com.dratalio.lockuchat.bean.RecentUser;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NetCallAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import app.chat.binding.RecentUserBinding;

import api.ImageLoader;
import util.ResourceTextResolver;
import app.common.TimeUtils;

import com.lorvavan.video.R;

/**
 * Conversation rows. User info always comes from item.user, which must be non-null. The preview,
 * time and unread badge are bound only when recentContact is present.
 */
public class RecentUsersAdapter extends BaseQuickAdapter<RecentUser, BaseViewHolder> {
    public RecentUsersAdapter() {
        super(R.layout.item_recent_user);
    }

    @Override
    public void convert(BaseViewHolder helper, RecentUser item) {
        RecentUserBinding binding = RecentUserBinding.bind(helper.itemView);
        // The cast assumes the nickname view sits in a LinearLayout. Its width is reset to wrap
        // content on every bind.
        LinearLayout.LayoutParams tp = (LinearLayout.LayoutParams) binding.nicknameText.getLayoutParams();
        tp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.nicknameText.setLayoutParams(tp);
        binding.nicknameText.setText(item.user.nick);
        ImageLoader.loadImageWithPlaceholder(binding.headImage, item.user.smallUserIcon, R.mipmap.ic_female_portrait_placeholder, R.mipmap.ic_female_portrait_placeholder);
        binding.onlineView.setVisibility(item.user.isOn ? View.VISIBLE : View.GONE);
        binding.vipImage.setVisibility(item.user.fakeVip ? View.VISIBLE : View.GONE);
        binding.humanVerifyImage.setVisibility(item.user.humanVerify ? View.VISIBLE : View.GONE);

        // Without a recent contact, the preview, date and badge views are not touched.
        if (item.recentContact != null) {
            bindContent(item.recentContact, binding.contentText);
            String time = TimeUtils.getTimeAgo(getContext(), item.recentContact.getTime());
            binding.dateText.setText(time);
            int unread = item.recentContact.getUnreadCount();
            // INVISIBLE keeps the badge's space in the layout. Counts above 99 are capped, so 150
            // shows as "99+".
            binding.msgNumText.setVisibility(unread <= 0 ? View.INVISIBLE : View.VISIBLE);
            binding.msgNumText.setText(unread > 99 ? "99+" : "" + unread);
        }
    }

    /**
     * 显示消息摘要
     */
    public final void bindContent(RecentContact recent, TextView tvContent) {
        // Built-in message types map straight to text. Custom attachments fall to the default
        // branch and are matched by class, in order.
        String content = "";
        // 最近联系人为消息
        switch (recent.getMsgType()) {
            case text:
            case tip:
                content = recent.getContent();
                break;
            case image:
                content = ResourceTextResolver.getString(R.string.msg_picture_message);
                break;
            case audio:
                content = ResourceTextResolver.getString(R.string.msg_audio_message);
                break;
            case video:
                content = ResourceTextResolver.getString(R.string.msg_video_message);
                break;
            case location:
                content = ResourceTextResolver.getString(R.string.msg_location);
                break;
            case notification:
                // Notifications show an empty preview.
                content = "";
                break;
            default:
                MsgAttachment msg = recent.getAttachment();
                // Order matters here. The Ysf session check comes before the later attachment
                // types, so in such sessions those show the raw content instead.
                if (msg instanceof QAMsgAttachment) {
                    QAMsgAttachment attachment = (QAMsgAttachment) msg;
                    content = attachment.getQuestion();
                } else if (msg instanceof QAAnswerMsgAttachment) {
                    QAAnswerMsgAttachment attachment = (QAAnswerMsgAttachment) msg;
                    content = attachment.getAnswer();
                } else if (msg instanceof GiftMsgAttachment) {
                    content = ResourceTextResolver.getString(R.string.msg_gift);
                } else if (msg instanceof AskGiftsAttachment) {
                    content = ResourceTextResolver.getString(R.string.str_msg_ask_gift);
                } else if (msg instanceof StrategyAVMsgAttachment) {
                    StrategyAVMsgAttachment attachment = (StrategyAVMsgAttachment) msg;
                    // A callType of 1 reads as a voice call, and any other value as a video call.
                    if (attachment.getCallType() == 1) {
                        content = ResourceTextResolver.getString(R.string.msg_voice_chat);
                    } else {
                        content = ResourceTextResolver.getString(R.string.msg_video_chat);
                    }
                } else if (msg instanceof StrategyImageAttachment) {
                    content = ResourceTextResolver.getString(R.string.msg_picture_message);
                } else if (msg instanceof BuyImageAttachment) {
                    content = ResourceTextResolver.getString(R.string.msg_unlock_photo);
                } else if (msg instanceof NetCallAttachment) {
                    NetCallAttachment attachment = (NetCallAttachment) msg;
                    // Only the audio channel type reads as a voice call. Every other channel type
                    // reads as a video call.
                    if (attachment.getType() == ChannelType.AUDIO.getValue()) {
                        content = ResourceTextResolver.getString(R.string.msg_voice_chat);
                    } else {
                        content = ResourceTextResolver.getString(R.string.msg_video_chat);
                    }
                    attachment.getStatus();
                } else if (recent.getSessionType() == SessionTypeEnum.Ysf) {
                    content = recent.getContent();
                } else if (msg instanceof StrategyAutoPlayVideoAttachment) {
                    content = ResourceTextResolver.getString(R.string.msg_video_chat);
                } else if (msg instanceof MapLocationAttachment) {
                    content = ResourceTextResolver.getString(R.string.im_notify_map_strategy);
                } else if (msg instanceof PrivatePhotoAttachment) {
                    content = ResourceTextResolver.getString(R.string.nim_notify_private_photo);
                } else if (msg instanceof PrivateVideoAttachment) {
                    content = ResourceTextResolver.getString(R.string.nim_notify_private_video);
                } else if (msg instanceof MatchingCardAttachment) {
                    content = ResourceTextResolver.getString(R.string.nim_notify_matching_card);
                } else {
                    // Any unmatched attachment, including a null one, shows msg_unknown.
                    content = ResourceTextResolver.getString(R.string.msg_unknown);
                }
                break;
        }
        tvContent.setText(content);
    }

    public int getDefaultItemCount() {
        // Makes the base class's default item count available to callers.
        return super.getDefItemCount();
    }
}
