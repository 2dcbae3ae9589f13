/*
 * Renders category titles and marks the row whose layout position equals selectedPosition as
 * selected and bold; setSelectedPosition stores a new index and rebinds all rows.
 */
package com.lorvavan.video.module.ui.adapter;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.locku.base.beans.responsebean.DynamicsCategoryBean;
import com.lorvavan.video.R;

import app.binding.ItemDynamicCategoryBinding;

import org.jetbrains.annotations.NotNull;

public class DynamicsCategoryAdapter extends BaseQuickAdapter<DynamicsCategoryBean, BaseViewHolder> {

    /**
     * As an int field it starts at 0, so the first category is highlighted until a selection is
     * made.
     */
    public int selectedPosition;

    public DynamicsCategoryAdapter() {
        super(R.layout.item_dynamic_category);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, DynamicsCategoryBean data) {
        ItemDynamicCategoryBinding binding = ItemDynamicCategoryBinding.bind(holder.itemView);
        binding.titleView.setText(data.title);
        // Selected state and typeface are both set on every bind, so a recycled row loses the bold
        // of an earlier selection.
        binding.titleView.setSelected(holder.getLayoutPosition() == selectedPosition);
        binding.titleView.setTypeface(null, holder.getLayoutPosition() == selectedPosition ? Typeface.BOLD : Typeface.NORMAL);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full rebind is used because both the old and the new selected rows must redraw; an
        // out-of-range index leaves no row highlighted.
        notifyDataSetChanged();
    }

}
