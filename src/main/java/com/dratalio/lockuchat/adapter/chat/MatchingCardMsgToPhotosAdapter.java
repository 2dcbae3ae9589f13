/*
 * Shows a target user's photos as rounded thumbnails in a matching card. A tap on any photo opens
 * the membership page instead of the photo.
 */
package com.dratalio.lockuchat.adapter.chat;

import android.app.Activity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.bean.rsp.User;

import androidx.annotation.Nullable;

import app.chat.binding.MatchingCardPhotoItemBinding;

import java.util.List;

import util.DisplayUtils;
import api.ImageLoader;

import app.membership.MemberPayManager;

import org.jetbrains.annotations.NotNull;

import res.R;

public class MatchingCardMsgToPhotosAdapter extends BaseQuickAdapter<String, BaseViewHolder> {



    public User selfUser;
    public User targetUser;

    public MatchingCardMsgToPhotosAdapter(User selfUser, User targetUser, @Nullable List<String> data) {
        super(R.layout.item_matching_card_msg_to_photos_item, data);
        this.selfUser = selfUser;
        this.targetUser = targetUser;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {
        MatchingCardPhotoItemBinding binding = MatchingCardPhotoItemBinding.bind(helper.itemView);
        // The 6 dp corner radius is converted to pixels for the current screen density before
        // loading, so the rounding is the same physical size on any screen.
        ImageLoader.loadRoundedImage(binding.rootView, item, DisplayUtils.DisplayHelper.getInstance().dpToPx(getContext(), 6), -1, -1);
        binding.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires the adapter context to be an Activity; the tapped photo is not passed
                // on.
                MemberPayManager.SingletonHolder.getInstance().getService().openMemberPage((Activity) getContext());
            }
        });
    }
}
