/*
 * Shows each PageItemBean as a tag row with its name and its count.
 */
package com.lorvavan.video.module.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

import app.binding.SheTagItemBinding;

import app.bean.PageBean;

import org.jetbrains.annotations.NotNull;

public class SheTagAdapter extends BaseQuickAdapter<PageBean.PageItemBean, BaseViewHolder> {

    public SheTagAdapter() {
        super(R.layout.item_she_tag);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, PageBean.PageItemBean item) {
        SheTagItemBinding binding = SheTagItemBinding.bind(helper.itemView);
        binding.tvName.setText(item.name);
        // String.valueOf turns count into text, so setText never takes the number as a string
        // resource id.
        binding.tvCount.setText(String.valueOf(item.count));
    }
}
