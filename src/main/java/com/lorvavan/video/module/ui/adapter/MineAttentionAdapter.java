/*
 * Lists users with their avatar, name and signature, and shows either a follow or a followed
 * marker depending on each user's followed flag. Exactly one of the two markers is made visible on
 * every bind, so recycled rows never keep the previous user's state.
 */
package com.lorvavan.video.module.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.locku.base.beans.UserInfo;
import com.lorvavan.video.R;

import api.ImageLoader;

import app.binding.ItemMineAttentionBinding;

import org.jetbrains.annotations.NotNull;

public class MineAttentionAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {
    public MineAttentionAdapter() {
        super(R.layout.item_mine_attention);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, UserInfo item) {
        ItemMineAttentionBinding binding = ItemMineAttentionBinding.bind(helper.itemView);
        ImageLoader.loadAvatar(getContext(), item.avatar,  binding.ivAvatar, R.drawable.img_avatar_placeholder);
        binding.tvName.setText(item.name);
        // A null or empty signature becomes an empty string, so the recycled row's old text is
        // cleared.
        binding.tvSignature.setText(TextUtils.isEmpty(item.signature) ? "" : item.signature);

        // Both views are set in each branch so that only one marker shows.
        if (item.followed) {
            binding.tvFollow.setVisibility(View.GONE);
            binding.tvFollowed.setVisibility(View.VISIBLE);
        } else {
            if (!item.followed) {
                binding.tvFollow.setVisibility(View.VISIBLE);
                binding.tvFollowed.setVisibility(View.GONE);
            }
        }
    }
}
