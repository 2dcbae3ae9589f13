/*
 * Lists report reasons as rows that allow one selection. convert compares each row's text with
 * selectedContent to choose the highlighted background and the check mark. setSelectedContent
 * swaps the choice and rebinds every row.
 */
package com.lorvavan.video.module.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

import app.binding.ReportContentItemBinding;

import org.jetbrains.annotations.NotNull;

public class ReportAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Text of the chosen reason. It starts empty and is matched against row text by exact,
     * case-sensitive equality.
     */
    public String selectedContent = "";

    public ReportAdapter() {
        super(R.layout.item_report_content);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {
        ReportContentItemBinding binding = ReportContentItemBinding.bind(helper.itemView);

        binding.tvContent.setText(item);

        if (item.equals(selectedContent)) {
            binding.layoutContent.setBackgroundResource(R.drawable.shape_cff4a52_c18);
            binding.ivCheck.setVisibility(View.VISIBLE);
        } else {
            binding.layoutContent.setBackgroundResource(R.drawable.shape_c1aff4a52_c18);
            binding.ivCheck.setVisibility(View.GONE);
        }
    }

    public String getSelectedContent() {
        return selectedContent;
    }

    public void setSelectedContent(String content) {
        this.selectedContent = content;
        notifyDataSetChanged();
    }
}
