/*
 * Binds each UserInfo to a recommended-anchor row that shows the user's small avatar and name.
 */
package com.lorvavan.video.module.ui.adapter;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.locku.base.beans.UserInfo;
import com.lorvavan.video.R;

import api.ImageLoader;

import app.binding.RecommendAnchorItemBinding;

import org.jetbrains.annotations.NotNull;

public class RecommendAnchorAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    /**
     * Fragment passed to every avatar load; it is set once in the constructor.
     */
    public Fragment fragment;

    public RecommendAnchorAdapter(Fragment fragment) {
        super(R.layout.item_rv_recommend_anchor);

        this.fragment = fragment;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, UserInfo item) {
        // The binding is rebuilt from the holder's itemView on each bind rather than cached on the
        // holder.
        RecommendAnchorItemBinding binding = RecommendAnchorItemBinding.bind(helper.itemView);

        // smallAvatar goes into ivAvatar, with the female portrait placeholder given for every
        // user.
        ImageLoader.loadAvatar(fragment,
                item.smallAvatar,
                binding.ivAvatar,
                R.mipmap.ic_female_portrait_placeholder);

        binding.tvName.setText(item.name);
    }
}
