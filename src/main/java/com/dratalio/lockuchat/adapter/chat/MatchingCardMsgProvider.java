package com.dratalio.lockuchat.adapter.chat;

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
    public void convert(@vh.c_2 BaseViewHolder helper, IMMessage item) {
        ChatMatchingCardBinding binding = ChatMatchingCardBinding.bind(helper.itemView);

        MatchingCardAttachment attachment = (MatchingCardAttachment) item.getAttachment();
        binding.nicknameText.setText(attachment.getNickname());
        // Concatenation turns the age into a String so setText takes it as text.
        binding.ageText.setText(attachment.getAnchorAge() + "");
        // The signature must be non-null because it is trimmed. A whitespace-only signature hides
        // its row.
        binding.sign.setVisibility(!TextUtils.isEmpty(attachment.getAnchorSignature().trim()) ? View.VISIBLE : View.GONE);
        binding.signatureText.setText(attachment.getAnchorSignature().trim());

        // With photos, the photo strip is shown and the concept and accept rows are hidden.
        // Without photos, each of those rows shows only if its text is non-empty.
        if (!ListUtils.isEmpty(attachment.getPhotoUrls())) {
            // A new layout manager and adapter are created on every bind.
            binding.photos.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.photos.setAdapter(new MatchingCardMsgToPhotosAdapter(selfUser, peerUser, attachment.getPhotoUrls()));
            binding.photos.setVisibility(View.VISIBLE);

            binding.loveConcept.setVisibility(View.GONE);
            binding.accept.setVisibility(View.GONE);
        } else {
            binding.photos.setVisibility(View.GONE);

            binding.loveConcept.setVisibility(!TextUtils.isEmpty(attachment.getConcept()) ? View.VISIBLE : View.GONE);
            binding.loveConceptText.setText(attachment.getConcept());

            binding.accept.setVisibility(!TextUtils.isEmpty(attachment.getFirstDateAccept()) ? View.VISIBLE : View.GONE);
            binding.acceptText.setText(attachment.getFirstDateAccept());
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
