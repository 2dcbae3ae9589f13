/*
 * Binds each CommentListBean to its author avatar and name, the comment text, and a relative time
 * formatted by DynamicsAdapter.formatRelativeTime.
 */
package com.lorvavan.video.module.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.locku.base.beans.responsebean.CommentListBean;
import com.lorvavan.video.R;

import api.ImageLoader;

/**
 * The comments of one post (DynamicsCommentActivity, CommentDialog): author's avatar and name,
 * the comment and how long ago it was written.
 */
public class CommentsAdapter extends BaseQuickAdapter<CommentListBean, BaseViewHolder> {

    public CommentsAdapter() {
        super(R.layout.item_comment);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CommentListBean item) {
        // Only userGender "1" counts as male and selects the male placeholder. A missing user
        // falls back to the female placeholder and an empty name.
        boolean male = item.user != null && "1".equals(item.user.userGender);
        ImageLoader.loadAvatar(getContext(), item.user == null ? null : item.user.smallAvatar,
                (ImageView) holder.getView(R.id.iv_avatar),
                male ? R.mipmap.ic_male_portrait_placeholder : R.mipmap.ic_female_portrait_placeholder);
        holder.setText(R.id.tv_name, item.user == null ? "" : item.user.name);
        holder.setText(R.id.tv_content, item.content);
        holder.setText(R.id.tv_time, DynamicsAdapter.formatRelativeTime(getContext(), item.createTime));
    }
}
