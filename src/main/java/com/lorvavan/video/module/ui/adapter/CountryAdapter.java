/*
 * Binds each country's name and marks the one whose code equals the selected code. Setting the
 * selection redraws all rows.
 */
package com.lorvavan.video.module.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

import app.bean.StatusBean;

import java.util.List;

/**
 * The country drawer's list. One country, by code, is marked selected.
 */
public class CountryAdapter extends BaseQuickAdapter<StatusBean, BaseViewHolder> {
    /**
     * Holds a country code, not a position, so it keeps meaning after the list changes.
     */
    public String selected;

    public CountryAdapter(List<StatusBean> data) {
        super(R.layout.item_country, data);
    }

    public void setSelected(String code) {
        selected = code;
        notifyDataSetChanged();
    }

    public String getSelected() {
        return selected;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, StatusBean item) {
        // TextUtils.equals handles nulls, so a null selection marks any item whose code is also
        // null.
        boolean isSelected = TextUtils.equals(selected, item.code);
        holder.setText(R.id.tv_country, item.name);
        holder.itemView.setSelected(isSelected);
        holder.setVisible(R.id.iv_selected, isSelected);
    }
}
