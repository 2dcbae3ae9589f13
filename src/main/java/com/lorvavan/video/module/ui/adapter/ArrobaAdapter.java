/*
 * Renders recent chat partners with avatar, nick and a check mark. It keeps one selected index,
 * which row clicks change and every row redraws against. The getters read the nick and string id
 * of the row at that index.
 */
package com.lorvavan.video.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.bean.RecentUser;
import com.lorvavan.video.R;

import api.ImageLoader;

/**
 * The @-mention picker's list of recent chat partners (RecentUsersDialog). One row is chosen at a
 * time, the first until the user taps another.
 */
public class ArrobaAdapter extends BaseQuickAdapter<RecentUser, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is checked before any tap. It indexes the current data
     * directly.
     */
    public int selectedPosition;

    public ArrobaAdapter() {
        super(R.layout.item_arroba);
        // Any row click moves the selection and redraws the whole list, so the old check mark
        // clears and the new one appears.
        setOnItemClickListener((adapter, view, position) -> {
            selectedPosition = position;
            notifyDataSetChanged();
        });
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, RecentUser item) {
        ImageLoader.loadAvatar((ImageView) holder.getView(R.id.iv_avatar), item.user.smallUserIcon,
                R.mipmap.ic_female_portrait_placeholder, R.mipmap.ic_female_portrait_placeholder);
        holder.setText(R.id.tv_name, item.user.nick);
        holder.getView(R.id.iv_check).setVisibility(
                getItemPosition(item) == selectedPosition ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Needs a non-empty list: getItem(selectedPosition) reads the row at that index directly.
     */
    public String getSelectedUserId() {
        return getItem(selectedPosition).user.stringId;
    }

    public String getSelectedUserNick() {
        return getItem(selectedPosition).user.nick;
    }
}
