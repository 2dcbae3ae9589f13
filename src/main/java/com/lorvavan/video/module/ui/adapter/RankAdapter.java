/*
 * Shows ranking rows from ProfileData: each row is numbered from 4, the score field depends on
 * rankType, and a level icon appears only for users with a positive level.
 */
package com.lorvavan.video.module.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.fragment.RankFragment;

import api.ImageLoader;

import app.bean.ProfileData;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public class RankAdapter extends BaseQuickAdapter<ProfileData, BaseViewHolder> {
    /**
     * Compared with RankFragment.TYPE_SECOND: that type shows profileFans, and any other value
     * shows profileFollow.
     */
    public int rankType;

    public RankAdapter(@Nullable List<ProfileData> data, int type) {
        super(R.layout.item_charts, data);
        this.rankType = type;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ProfileData item) {

        // the first three entries are shown elsewhere, so numbering starts at 4
        helper.setText(R.id.tv_number, (helper.getAdapterPosition() + 4) + "");
        // tv_nickname is filled from profileGender, and tv_country from profileVisits and
        // profileCover joined by three spaces.
        helper.setText(R.id.tv_nickname, item.profileGender);
        if(rankType == RankFragment.TYPE_SECOND){
            // The score is turned into a String so setText gets text rather than an int.
            helper.setText(R.id.tv_score, new StringBuilder().append(item.profileFans).toString());
        }else{
            helper.setText(R.id.tv_score, new StringBuilder().append(item.profileFollow).toString());
        }
        helper.setText(R.id.tv_country, item.profileVisits + "   " + item.profileCover);
        // The avatar and flag are loaded from profileMotto and profileTag, each with its own
        // placeholder.
        ImageLoader.loadIcon(getContext(), item.profileMotto, helper.getView(R.id.iv_headimg), R.mipmap.img_charts_head_small);
        ImageLoader.loadIcon(getContext(), item.profileTag, helper.getView(R.id.iv_country), R.mipmap.country_placeholder);

        // A null profileLevelData, or a level of 0 or below, hides iv_level; otherwise LevelIcon
        // is loaded into it.
        if (item.profileLevelData != null && item.profileLevelData.myLevel > 0) {
            helper.getView(R.id.iv_level).setVisibility(View.VISIBLE);
            ImageLoader.load(getContext(), item.profileLevelData.LevelIcon, helper.getView(R.id.iv_level));
        } else {
            helper.getView(R.id.iv_level).setVisibility(View.GONE);
        }

    }
}
