/*
 * Renders a level table in which row 0 is a header and later rows show a level and its diamond
 * cost. Each row's background depends on its position: a rounded top for the first row, a rounded
 * bottom for the last, and alternating colours between them.
 */
package com.lorvavan.video.module.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

import app.binding.ItemRvLevelBinding;

import app.bean.SizeBean;

import text.CountdownTextFormatter;

import org.jetbrains.annotations.NotNull;

public class LevelAdapter extends BaseQuickAdapter<SizeBean, BaseViewHolder> {
    public LevelAdapter() {
        super(R.layout.item_rv_level);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SizeBean item) {
        ItemRvLevelBinding itemRvLevelBinding = ItemRvLevelBinding.bind(helper.itemView);
        // The position comes from the item's place in the data, not from the holder.
        int position = getItemPosition(item);
        if (position == 0) {
            itemRvLevelBinding.bgView.setBackgroundResource(R.drawable.shape_item_rv_bg_level_top);
        } else if (position == getData().size() - 1) {
            itemRvLevelBinding.bgView.setBackgroundResource(R.drawable.shape_item_rv_bg_level_bottom);
        } else {
            // Middle rows alternate: even positions such as 2 get color_1d1a4d, and odd ones such
            // as 1 or 3 get color_07FFFFFF.
            if (position % 2 == 0) {
                itemRvLevelBinding.bgView.setBackgroundResource(R.color.color_1d1a4d);
            } else {
                itemRvLevelBinding.bgView.setBackgroundResource(R.color.color_07FFFFFF);
            }
        }

        // the first row is the table header
        if (position == 0) {
            itemRvLevelBinding.tvLevel.setTextSize(14);
            itemRvLevelBinding.tvDiamond.setTextSize(14);
            itemRvLevelBinding.tvDiamond.setText(R.string.DiamondConsumption);
            itemRvLevelBinding.tvLevel.setText(R.string.Level);
        } else {
            itemRvLevelBinding.tvLevel.setTextSize(12);
            itemRvLevelBinding.tvDiamond.setTextSize(12);
            itemRvLevelBinding.tvLevel.setText(getContext().getResources().getString(R.string.Lv) + item.level);
            // tvDiamond gets no setText in this branch; the formatter call receives that view
            // together with item.cost.
            CountdownTextFormatter.format(new StringBuilder(), item.cost, "", itemRvLevelBinding.tvDiamond);
        }
    }
}
