package com.dratalio.locku.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * BaseRecyclerViewAdapterHelper's holder with its row view as rootView and its adapter position
 * as getHolderPosition().
 */
public class BaseViewHolderEx extends BaseViewHolder {
    public final View rootView;

    public BaseViewHolderEx(@NonNull View view) {
        super(view);
        this.rootView = view;
    }

    public View getRootView() {
        return rootView;
    }

    public int getHolderPosition() {
        return getAdapterPosition();
    }
}
