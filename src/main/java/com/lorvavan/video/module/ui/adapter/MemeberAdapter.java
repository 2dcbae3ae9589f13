/*
 * Binds each membership package to a row showing its price, its per-month text, an optional
 * discount label and, when giftCount is 1, a first-period price. Setting selectedPosition stores
 * the index and redraws every row.
 */
package com.lorvavan.video.module.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

import app.binding.MemberItemBinding;

import app.bean.GiftInfo;

import org.jetbrains.annotations.NotNull;

public class MemeberAdapter extends BaseQuickAdapter<GiftInfo, BaseViewHolder> {
    /**
     * Starts at 0, the first package.
     */
    public int selectedPosition = 0;

    public MemeberAdapter() {
        super(R.layout.item_member);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GiftInfo item) {
        MemberItemBinding memberBinding = MemberItemBinding.bind(helper.itemView);
        memberBinding.vipMoney.setText(item.giftPrice);
        memberBinding.vipMoneyMonth.setText(item.giftImage);
        if (!TextUtils.isEmpty(item.giftType)) {
            memberBinding.discountLabel.setText(item.giftType);
            memberBinding.discountLabel.setVisibility(View.VISIBLE);
        } else {
            memberBinding.discountLabel.setVisibility(View.GONE);
        }

        // Only giftCount values 0 and 1 change firstVipTime; for other values it keeps whatever
        // visibility the recycled view had.
        if (item.giftCount == 0) {
            memberBinding.firstVipTime.setVisibility(View.GONE);
        } else if (item.giftCount == 1) {
            memberBinding.firstVipTime.setVisibility(View.VISIBLE);
            memberBinding.firstVipTime.setText(item.giftUnit + item.giftCover);
        }
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws every row after the stored position changes.
        notifyDataSetChanged();
    }

}
