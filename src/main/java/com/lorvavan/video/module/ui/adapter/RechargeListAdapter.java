/*
 * Lists OrderInfo records with the order code, the memo followed by the seller text, and a time
 * formatted from orderMoney.
 */
package com.lorvavan.video.module.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

import androidx.annotation.NonNull;

import app.binding.RechargeItemBinding;

import app.bean.OrderInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RechargeListAdapter extends BaseQuickAdapter<OrderInfo, BaseViewHolder> {
    public RechargeListAdapter() {
        super(R.layout.item_recharge);
    }

    /**
     * Builds a new SimpleDateFormat on each call, using the default locale and time zone; time is
     * read as epoch milliseconds.
     */
    public static String formatDate(String dateFormat, long time) {
        return new SimpleDateFormat(dateFormat).format(new Date(time));
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OrderInfo item) {
        RechargeItemBinding binding = RechargeItemBinding.bind(helper.itemView);

        binding.rechargeOrder.setText(item.orderCode);
        // orderMemo and orderSeller are joined with no separator.
        binding.rechargePrice.setText(item.orderMemo + item.orderSeller);
        // orderMoney is passed as epoch milliseconds, so the text takes the form year-month-day
        // hours:minutes.
        binding.rechargeTime.setText(formatDate("yyyy-MM-dd HH:mm", item.orderMoney));


    }
}
