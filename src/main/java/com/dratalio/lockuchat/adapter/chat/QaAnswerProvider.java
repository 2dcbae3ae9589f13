/*
 * Shows a QA answer message (view type 3) as a plain text row. The answer text from its
 * QAAnswerMsgAttachment fills the text view, and the row aligns to the start for incoming messages
 * and to the end for outgoing ones.
 */
package com.dratalio.lockuchat.adapter.chat;

import org.jetbrains.annotations.NotNull;
import android.view.Gravity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.attach.QAAnswerMsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.binding.ChatTextItemBinding;
import res.R;

public class QaAnswerProvider extends ChatItemProvider<IMMessage> {

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_text;
    }

    @Override
    public void convert(@NotNull BaseViewHolder currentHolder, IMMessage currentMsg) {
        ChatTextItemBinding b = ChatTextItemBinding.bind(currentHolder.itemView);
        // The cast requires every message routed here to carry a QAAnswerMsgAttachment.
        QAAnswerMsgAttachment attachment = (QAAnswerMsgAttachment)currentMsg.getAttachment();

        b.tvMsg.setText(attachment.getAnswer());

        b.rootView.setGravity(isIncoming(currentMsg) ? Gravity.START : Gravity.END);
    }

}
