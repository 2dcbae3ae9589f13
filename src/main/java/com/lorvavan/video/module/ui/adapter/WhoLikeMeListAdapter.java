/*
 * Binds each UserInfo row to its photo, name and age in item_who_like_me; click handling is left
 * to the screen.
 */
package com.lorvavan.video.module.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.locku.base.beans.UserInfo;
import com.lorvavan.video.R;

import api.ImageLoader;

/**
 * One user who liked me: photo, name and age, and the like-back button.
 */
public class WhoLikeMeListAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public WhoLikeMeListAdapter() {
        super(R.layout.item_who_like_me);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserInfo item) {
        // middleAvatar is used when present, with avatar as the fallback. Age at 823 is printed as
        // stored.
        ImageLoader.load(getContext(), item.middleAvatar != null ? item.middleAvatar : item.avatar,
                (ImageView) holder.getView(R.id.iv_avatar), R.mipmap.ic_female_portrait_placeholder);
        holder.setText(R.id.tv_name, item.name);
        holder.setText(R.id.tv_age, String.valueOf(item.age));
    }
}
