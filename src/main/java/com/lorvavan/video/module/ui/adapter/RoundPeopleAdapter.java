/*
 * Binds each UserInfo into a card with avatar, status icon, age, gender icon and name. The
 * fragment from the constructor is passed to each avatar load.
 */
package com.lorvavan.video.module.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.locku.base.beans.UserInfo;
import com.lorvavan.video.R;

import api.ImageLoader;

import app.binding.RoundPeopleItemBinding;

import text.CountdownTextFormatter;

import org.jetbrains.annotations.NotNull;

public class RoundPeopleAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public Fragment fragment;

    public RoundPeopleAdapter(Fragment fragment) {
        super(R.layout.item_rv_round);

        this.fragment = fragment;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, UserInfo item) {
        RoundPeopleItemBinding binding = RoundPeopleItemBinding.bind(helper.itemView);

        ImageLoader.loadAvatar(fragment,
                item.smallAvatar,
                binding.ivAvatar,
                R.mipmap.ic_female_portrait_placeholder);

        // The status icon shows when the user is online or busy, and is hidden only when both
        // flags are false.
        if (item.online || item.busy) {
            binding.ivStatus.setVisibility(View.VISIBLE);
        } else {
            binding.ivStatus.setVisibility(View.GONE);
        }

        // Age is written to tvAge through CountdownTextFormatter, with a new StringBuilder and an
        // empty string argument.
        CountdownTextFormatter.format(new StringBuilder(), item.age, "", binding.tvAge);

        // Only a userGender of exactly "1" picks the man icon; any other value, including null,
        // shows the woman icon.
        binding.ivGender.setImageResource(
                TextUtils.equals("1", item.userGender)
                        ? R.drawable.ic_card_man
                        : R.drawable.ic_card_woman);

        binding.tvName.setText(item.name);
    }
}
