/*
 * Binds each SheDetailGiftBean to its icon, a count and a badge. The buteNumber field drives both
 * the count text and the badge.
 */
package com.lorvavan.video.module.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.locku.base.beans.responsebean.SheDetailGiftBean;
import com.lorvavan.video.R;

import api.ImageLoader;

import app.binding.SheGiftItemBinding;

import text.CountdownTextFormatter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SheGiftAdapter extends BaseQuickAdapter<SheDetailGiftBean, BaseViewHolder> {

    public SheGiftAdapter(List<SheDetailGiftBean> data) {
        super(R.layout.item_she_gift, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SheDetailGiftBean item) {
        SheGiftItemBinding binding = SheGiftItemBinding.bind(helper.itemView);
        // The icon loads without a placeholder argument.
        ImageLoader.loadImage(getContext(), item.tbuteIcon, binding.ivIcon);

        // The count is written to tvCount through CountdownTextFormatter, with a new StringBuilder
        // and an empty string argument.
        CountdownTextFormatter.format(new StringBuilder(), item.buteNumber, "", binding.tvCount);

        // The badge shows only for a positive count; zero or a negative value hides it. Visibility
        // is set on every bind, so a recycled row follows its new item.
        binding.ivBadge.setVisibility(item.buteNumber > 0 ? View.VISIBLE : View.GONE);
    }
}
