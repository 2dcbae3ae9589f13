/*
 * Renders a one-to-one conversation of IM messages, choosing a view provider per message type and
 * then styling the row around what the provider drew. The constructor reads the signed-in user
 * from the session holder and hands it, with the chat partner, to the providers that need both. On
 * each bind, convert first lets the provider fill the row, then sets side (left for incoming,
 * right for outgoing), avatar, bubble background, date header, visibility and send status. The
 * head-hiding flags and selected position are public state read during binding.
 */
package com.dratalio.lockuchat.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.adapter.chat.AskGiftsProvider;
import com.dratalio.lockuchat.adapter.chat.AudioMsgProvider;
import com.dratalio.lockuchat.adapter.chat.BuyImageMsgProvider;
import com.dratalio.lockuchat.adapter.chat.ChatItemProvider;
import com.dratalio.lockuchat.adapter.chat.ChatMsgTypes;
import com.dratalio.lockuchat.adapter.chat.GiftMsgProvider;
import com.dratalio.lockuchat.adapter.chat.LocationMsgProvider;
import com.dratalio.lockuchat.adapter.chat.MapLocationMsgProvider;
import com.dratalio.lockuchat.adapter.chat.MatchingCardMsgProvider;
import com.dratalio.lockuchat.adapter.chat.NetCallProvider;
import com.dratalio.lockuchat.adapter.chat.PictureProvider;
import com.dratalio.lockuchat.adapter.chat.PrivatePhotoProvider;
import com.dratalio.lockuchat.adapter.chat.PrivateVideoProvider;
import com.dratalio.lockuchat.adapter.chat.QaAnswerProvider;
import com.dratalio.lockuchat.adapter.chat.QaPlaceholderProvider;
import com.dratalio.lockuchat.adapter.chat.StrategyAvPlaceholderProvider;
import com.dratalio.lockuchat.adapter.chat.StrategyAvProvider;
import com.dratalio.lockuchat.adapter.chat.StrategyImageProvider;
import com.dratalio.lockuchat.adapter.chat.TextChatItemProvider;
import com.dratalio.lockuchat.adapter.chat.UnknownChatItemProvider;
import com.dratalio.lockuchat.adapter.chat.VideoChatItemProvider;
import com.dratalio.lockuchat.attach.BuyImageAttachment;
import com.dratalio.lockuchat.bean.rsp.User;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import session.AppSessionProvider;

import java.util.List;
import java.util.Map;

import api.ImageLoader;
import util.TimeFormatter;

import org.jetbrains.annotations.NotNull;

import chat.message.MessageSender;

import com.lorvavan.video.R;

public class ChatAdapter extends BaseProviderMultiAdapter<IMMessage> {
    /**
     * When true, incoming rows hide the partner's avatar; it is read on each bind, so a change
     * shows only after rows rebind.
     */
    public boolean hideLeftHead = false;
    public boolean hideRightHead = false;
    public int selectedPosition;
    public User selfUser;
    public User otherUser;

    public MessageSender listener;

    /**
     * Needs a signed-in user, since selfUser is read once here from the session holder and passed
     * to the providers built below.
     */
    public ChatAdapter(User otherUser) {
        this.selfUser = AppSessionProvider.SessionHolder.getInstance().getUserProvider().getUser();
        this.otherUser = otherUser;

        // The type returned by getItemType picks which registered provider binds a message, so a
        // new message type needs a matching ChatMsgTypes mapping and a provider added here.
        addItemProvider(new TextChatItemProvider(otherUser, selfUser));
        addItemProvider(new UnknownChatItemProvider());
        addItemProvider(new QaPlaceholderProvider());
        addItemProvider(new QaAnswerProvider());
        addItemProvider(new AudioMsgProvider());
        addItemProvider(new NetCallProvider(selfUser, otherUser));
        addItemProvider(new GiftMsgProvider(selfUser, otherUser));
        addItemProvider(new MapLocationMsgProvider(selfUser, otherUser));
        addItemProvider(new MatchingCardMsgProvider(selfUser, otherUser));

        addItemProvider(new BuyImageMsgProvider());

        addItemProvider(new AskGiftsProvider());

        addItemProvider(new StrategyAvPlaceholderProvider());
        addItemProvider(new StrategyAvProvider());
        addItemProvider(new PictureProvider());
        addItemProvider(new StrategyImageProvider());
        addItemProvider(new VideoChatItemProvider());

        addItemProvider(new PrivatePhotoProvider(selfUser, otherUser));
        addItemProvider(new PrivateVideoProvider(selfUser, otherUser));

        addItemProvider(new LocationMsgProvider(selfUser, otherUser));
    }

    @Override
    public void addData(IMMessage data) {
        // Ignores a message whose UUID is already in the list, so a message delivered twice
        // appears once; the check is a linear scan over all loaded messages.
        List<IMMessage> messages = getData();
        for (IMMessage msg : messages) {
            if (msg.getUuid().equals(data.getUuid())) {
                return;
            }
        }
        super.addData(data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage item) {
        // The provider draws the message content first; everything below only adjusts the shared
        // row frame around it.
        super.convert(helper, item);
        Map<String, Object> localExtension = item.getLocalExtension();
        ViewGroup.LayoutParams rowParams = helper.itemView.getLayoutParams();
        // Rows are recycled, so a holder collapsed to height 0 for a hidden message must be
        // restored to wrap_content before it shows another message.
        if (rowParams.height == 0) {
            rowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            helper.itemView.setLayoutParams(rowParams);
        }
        // collapse messages marked as hidden for the current chat partner
        if (localExtension != null && localExtension.containsKey("isShow") && localExtension.get("isShow") != null) {
            // Collapses only when isShow is false and rAccId equals the current partner's accid;
            // isShow must hold a Boolean because it is cast directly. Height is zeroed as well as
            // visibility, because the status block below may set the row visible again, and the
            // zero height keeps it collapsed.
            if (!(boolean) localExtension.get("isShow") && localExtension.containsKey("rAccId") && localExtension.get("rAccId").equals(otherUser.accid)) {
                ViewGroup.LayoutParams tp = helper.itemView.getLayoutParams();
                tp.height = 0;
                helper.itemView.setLayoutParams(tp);
                helper.itemView.setVisibility(View.GONE);
            }
        }

        final View contentView = helper.getViewOrNull(R.id.content_view);

        final ImageView ivHeadLeft = helper.getViewOrNull(R.id.iv_head_left);
        final ImageView ivHeadRight = helper.getViewOrNull(R.id.iv_head_right);

        final BaseItemProvider<IMMessage> provider = getItemProvider(helper.getItemViewType());
        // Providers that are not ChatItemProvider leave this false, so their rows get the
        // outgoing, right-side layout.
        boolean isIncoming = false;
        if (provider instanceof ChatItemProvider) {
            ChatItemProvider iProvider = ((ChatItemProvider) provider);
            isIncoming = iProvider.isIncoming(item);
        }

        // Incoming: the partner's avatar on the left with the female placeholder, the right avatar
        // always gone, and the left bubble background.
        if (isIncoming) {
            if (ivHeadLeft != null)
                helper.setGone(R.id.iv_head_left, hideLeftHead);
            if (ivHeadRight != null)
                helper.setGone(R.id.iv_head_right, true);
            if (ivHeadLeft != null && !hideLeftHead && otherUser != null) {
                ImageLoader.loadImageWithPlaceholder(ivHeadLeft, otherUser.smallUserIcon, R.mipmap.ic_female_portrait_placeholder, R.mipmap.ic_female_portrait_placeholder);
            }
            if (contentView != null)
                helper.setBackgroundResource(R.id.content_view, R.drawable.bg_msg_left);
        } else {
            // Outgoing mirrors the branch above, with the signed-in user's avatar and the male
            // placeholder on the right.
            if (ivHeadLeft != null)
                helper.setGone(R.id.iv_head_left, true);
            if (ivHeadRight != null)
                helper.setGone(R.id.iv_head_right, hideRightHead);
            if (ivHeadRight != null && !hideRightHead && selfUser != null) {
                ImageLoader.loadImageWithPlaceholder(ivHeadRight, selfUser.smallUserIcon, R.mipmap.ic_male_portrait_placeholder, R.mipmap.ic_male_portrait_placeholder);
            }
            if (contentView != null)
                helper.setBackgroundResource(R.id.content_view, R.drawable.bg_msg_right);
        }

        TextView tvDate = helper.getViewOrNull(R.id.tv_date);
        if (tvDate != null) {
            // A date header shows on the first message and on any message more than five minutes
            // (300000 ms) after the one before it; messages at 10:00:00 and 10:06:00 differ by
            // 360000 ms, so the second shows its time, while one at 10:04:00 would not.
            if (helper.getAdapterPosition() > 0) {
                IMMessage msg = getItem(helper.getAdapterPosition() - 1);
                if (item.getTime() - msg.getTime() > 1000 * 60 * 5) {
                    tvDate.setText(TimeFormatter.format(item.getTime(), false));
                    tvDate.setVisibility(View.VISIBLE);
                } else {
                    tvDate.setVisibility(View.GONE);
                }
            } else {
                tvDate.setText(TimeFormatter.format(item.getTime(), false));
                tvDate.setVisibility(View.VISIBLE);
            }
        }
        // drafts and buy-image messages are not shown
        MsgStatusEnum status = item.getStatus();
        // Statuses are compared by their values. Any other message is made visible here, which
        // undoes a GONE set earlier in this method; only the zero height from the partner-hidden
        // check stays in effect.
        if (status.getValue() == MsgStatusEnum.draft.getValue()) {
            helper.itemView.setVisibility(View.GONE);
        } else if (item.getAttachment() instanceof BuyImageAttachment) {
            helper.itemView.setVisibility(View.GONE);
        } else {
            helper.itemView.setVisibility(View.VISIBLE);
        }
        // The status views are touched only when the row layout has both: a progress bar while
        // sending, an alert icon on failure, neither otherwise.
        if (helper.getViewOrNull(R.id.pb_msg_status) != null && helper.getViewOrNull(R.id.iv_msg_alert) != null) {
            switch (status) {
                case sending:
                    helper.setGone(R.id.pb_msg_status, false);
                    helper.setGone(R.id.iv_msg_alert, true);
                    break;
                case fail:
                    helper.setGone(R.id.pb_msg_status, true);
                    helper.setGone(R.id.iv_msg_alert, false);
                    break;
                default:
                    helper.setGone(R.id.pb_msg_status, true);
                    helper.setGone(R.id.iv_msg_alert, true);
                    break;
            }
        }
    }

    @Override
    public int getItemType(@NotNull List<? extends IMMessage> data, int position) {
        // Delegates the view type to ChatMsgTypes, which selects among the providers registered in
        // the constructor.
        return ChatMsgTypes.getMsgViewType(data.get(position));
    }

    public MessageSender getListener() {
        return listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public boolean isHideLeftHead() {
        return hideLeftHead;
    }

    public boolean isHideRightHead() {
        return hideRightHead;
    }

    public void setHideLeftHead(boolean hideLeftHead) {
        this.hideLeftHead = hideLeftHead;
    }

    public void setHideRightHead(boolean hideRightHead) {
        this.hideRightHead = hideRightHead;
    }

    public void setListener(MessageSender listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Changing the selection redraws every row.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
