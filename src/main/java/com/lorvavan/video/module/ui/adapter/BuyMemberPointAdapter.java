package com.lorvavan.video.module.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

/**
 * The page indicator under BuyMemberDialog's VIP banner: one dot per banner page, the current one
 * selected; tapping a dot moves the banner there.
 */
public class BuyMemberPointAdapter extends BaseQuickAdapter<BuyMemberAnimatorAdapter.Page, BaseViewHolder> {
    public int selectedIndex;

    public BuyMemberPointAdapter() {
        super(R.layout.item_buy_member_point);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BuyMemberAnimatorAdapter.Page item) {
        holder.getView(R.id.point).setSelected(getItemPosition(item) == selectedIndex);
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
