/*
 * Binds gift message rows. It loads the gift image and builds a two-span title from the peer's
 * nickname and the gift name, using a format chosen by message direction. It then shows the gift
 * description, or a default text when there is none. The user pair is set once in the constructor
 * and read on every bind.
 */
package com.dratalio.lockuchat.adapter.chat;

import org.jetbrains.annotations.NotNull;
import android.text.TextUtils;

import app.chat.binding.ItemChatGiftBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.attach.GiftMsgAttachment;
import com.dratalio.lockuchat.bean.rsp.User;
import com.dratalio.lockuchat.view.CustomTitleTextView;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import api.ImageLoader;

import com.lorvavan.video.R;

public class GiftMsgProvider extends ChatItemProvider<IMMessage> {

    public User selfUser, peerUser;

    public GiftMsgProvider(User selfUser, User peerUser) {
        this.selfUser = selfUser;
        this.peerUser = peerUser;
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage item) {
        ItemChatGiftBinding binding = ItemChatGiftBinding.bind(helper.itemView);

        GiftMsgAttachment giftAttachment = (GiftMsgAttachment) item.getAttachment();
        ImageLoader.loadImage(binding.ivCover, giftAttachment.getGiftUrl(), -1, -1);

        // Incoming messages use the "other gives you" format and outgoing ones the "you give
        // other" format. In both cases the nickname shown is peerUser's, so peerUser must be
        // non-null.
        int format = isIncoming(item) ? R.string.item_chat_gift_other_give_you_params : R.string.item_chat_gift_you_give_other_params;
        CustomTitleTextView.TextSpan nickSpan = new CustomTitleTextView.TextSpan();
        nickSpan.text = peerUser.nick;
        nickSpan.colorRes = R.color.color_000000;
        nickSpan.medium = true;
        CustomTitleTextView.TextSpan giftSpan = new CustomTitleTextView.TextSpan();
        giftSpan.text = giftAttachment.getGiftName();
        giftSpan.colorRes = R.color.color_ff624e;
        giftSpan.medium = true;
        // The spans are passed in order: nickname first, gift name second.
        binding.tvTitle.setText(format, new CustomTitleTextView.TextSpan[]{nickSpan, giftSpan});

        // TextUtils.isEmpty treats null and empty alike, so either falls back to the default
        // description string.
        binding.tvDesc.setText(TextUtils.isEmpty(giftAttachment.getGiftDesc()) ?
                getContext().getString(R.string.str_default_send_gift_desc) : giftAttachment.getGiftDesc());
    }

    @Override
    public int getItemViewType() {
        return ChatMsgTypes.TYPE_GIFT;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_gift;
    }
}
