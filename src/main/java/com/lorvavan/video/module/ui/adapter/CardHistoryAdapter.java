/*
 * Binds each UserInfo row to its photo, name and age in item_card_history; click handling is left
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
 * One user of the like or pass history grid: photo, name and age, and the gift button.
 */
public class CardHistoryAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public CardHistoryAdapter() {
        super(R.layout.item_card_history);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, UserInfo item) {
        // middleAvatar is used when present, with avatar as the fallback.
        ImageLoader.load(getContext(), item.middleAvatar != null ? item.middleAvatar : item.avatar,
                (ImageView) holder.getView(R.id.iv_avatar), R.mipmap.ic_female_portrait_placeholder);
        holder.setText(R.id.tv_name, item.name);
        // Age is printed as stored, so 0 shows "0".
        holder.setText(R.id.tv_age, String.valueOf(item.age));
    }
}
