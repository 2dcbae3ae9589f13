/*
 * Binds each gift-request message to a row. The attachment's gifts fill a horizontal list, and the
 * row is aligned by message direction using isIncoming from the ChatItemProvider base.
 */
package com.dratalio.lockuchat.adapter.chat;

import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.adapter.AskGiftAdapter;
import com.dratalio.lockuchat.attach.AskGiftsAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.jetbrains.annotations.NotNull;

import com.lorvavan.video.R;

/**
 * Renders a request for gifts as view type 10: the asked-for gifts with their diamond prices in a
 * row (AskGiftAdapter).
 */
public class AskGiftsProvider extends ChatItemProvider<IMMessage> {

    @Override
    public int getItemViewType() {
        return ChatMsgTypes.TYPE_ASK_GIFTS;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_ask_gift;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage item) {
        // Any attachment other than AskGiftsAttachment under this view type throws
        // ClassCastException here.
        AskGiftsAttachment attachment = (AskGiftsAttachment) item.getAttachment();
        LinearLayout root = (LinearLayout) helper.itemView;
        root.setGravity(isIncoming(item) ? Gravity.START : Gravity.END);
        RecyclerView gifts = helper.getView(R.id.rv_gifts);
        // The layout manager and adapter are replaced on every bind, since a recycled holder may
        // still show another message's gifts.
        gifts.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        gifts.setAdapter(new AskGiftAdapter(attachment.getGifts()));
    }
}
