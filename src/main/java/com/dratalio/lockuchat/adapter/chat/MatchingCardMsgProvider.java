/*
 * Binds matching-card rows from a MatchingCardAttachment. Nickname, age and trimmed signature are
 * always shown. After that the row shows either a horizontal photo strip or, when there are no
 * photos, the love-concept and first-date-accept sections. Each branch hides the other branch's
 * views, so a recycled row shows only one layout. The self and peer users are passed on to the
 * photo adapter.
 */
package com.dratalio.lockuchat.adapter.chat;

import org.jetbrains.annotations.NotNull;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.chat.binding.ChatMatchingCardBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.attach.MatchingCardAttachment;
import com.dratalio.lockuchat.bean.rsp.User;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import collection.ListUtils;

import com.lorvavan.video.R;

public class MatchingCardMsgProvider extends ChatItemProvider<IMMessage> {
    public User selfUser, peerUser;

    public MatchingCardMsgProvider(User selfUser, User peerUser) {
        this.selfUser = selfUser;
        this.peerUser = peerUser;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage item) {
        ChatMatchingCardBinding binding = ChatMatchingCardBinding.bind(helper.itemView);

        MatchingCardAttachment attachment = (MatchingCardAttachment) item.getAttachment();
        binding.tvNickname.setText(attachment.getNickname());
        // Concatenation turns the age into text before it reaches setText.
        binding.tvAge.setText(attachment.getAnchorAge() + "");
        // getAnchorSignature must be non-null because it is trimmed before the check; a
        // whitespace-only signature hides the block.
        binding.llSign.setVisibility(!TextUtils.isEmpty(attachment.getAnchorSignature().trim()) ? View.VISIBLE : View.GONE);
        binding.tvSignature.setText(attachment.getAnchorSignature().trim());

        if (!ListUtils.isEmpty(attachment.getPhotoUrls())) {
            // A new layout manager and adapter are set on every bind that has photos.
            binding.rvPhotos.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.rvPhotos.setAdapter(new MatchingCardMsgToPhotosAdapter(selfUser, peerUser, attachment.getPhotoUrls()));
            binding.rvPhotos.setVisibility(View.VISIBLE);

            binding.llLoveConcept.setVisibility(View.GONE);
            binding.llAccept.setVisibility(View.GONE);
        } else {
            binding.rvPhotos.setVisibility(View.GONE);

            // Each section shows only when its text is non-empty, though the text is set either
            // way.
            binding.llLoveConcept.setVisibility(!TextUtils.isEmpty(attachment.getConcept()) ? View.VISIBLE : View.GONE);
            binding.tvLoveConcept.setText(attachment.getConcept());

            binding.llAccept.setVisibility(!TextUtils.isEmpty(attachment.getFirstDateAccept()) ? View.VISIBLE : View.GONE);
            binding.tvAccept.setText(attachment.getFirstDateAccept());
        }
    }

    @Override
    public int getItemViewType() {
        return ChatMsgTypes.TYPE_MATCHING_CARD;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_matching_card;
    }
}
