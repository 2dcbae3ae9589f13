/*
 * Shows the report option strings supplied at construction in a popup item layout, writing each
 * string into tv_report.
 */
package com.lorvavan.video.module.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

import androidx.annotation.NonNull;

import java.util.List;

public class ReportPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ReportPopAdapter(List<String> list) {
        super(R.layout.item_pop_report, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_report, item);
    }
}
