/*
 * Binds system notifications as a formatted timestamp and a rich-text message with tappable links.
 * Only a link named vip reacts, by opening the VIP purchase screen.
 */
package com.lorvavan.video.module.ui.adapter;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import api.RichTextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.activity.BuyMemberVipActivity;

import app.bean.CategoryBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class SystemMsgAdapter extends BaseQuickAdapter<CategoryBean.CategoryItemBean, BaseViewHolder> {

    public SystemMsgAdapter() {
        super(R.layout.item_system_notification);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CategoryBean.CategoryItemBean item) {

        helper.setText(R.id.tv_time, formatTime(item.time));

        helper.setText(R.id.tv_msg, RichTextUtils.parse(item.message, new RichTextUtils.LinkClickListener() {
            @Override
            public void onLinkClick(String link) {
                // The link text "vip" is matched ignoring case; every other link is ignored.
                if ("vip".equalsIgnoreCase(link)) {
                    BuyMemberVipActivity.start(getContext());
                }
            }
        }));

        TextView textView = (TextView) helper.getView(R.id.tv_msg);
        // Clickable spans in a TextView respond to taps only through LinkMovementMethod; without
        // it the parsed links render but do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * item.time is read as epoch milliseconds and printed in the default time zone and locale. A
     * new SimpleDateFormat is built on each call, so no formatter is shared between rows.
     */
    public final String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").
                format(new Date(time));
    }
}
