/*
 * Shows SettingInfo values as tags, with settingDirty choosing between the two background shapes.
 */
package com.lorvavan.video.module.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

import app.binding.TagItemBinding;

import app.bean.SettingInfo;

import org.jetbrains.annotations.NotNull;

public class RatingTagAdapter extends BaseQuickAdapter<SettingInfo, BaseViewHolder> {

    public RatingTagAdapter() {
        super(R.layout.item_tag);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SettingInfo item) {
        TagItemBinding binding = TagItemBinding.bind(helper.itemView);
        // false gives the shape_c4a4871_c15 background and true the shape_cff4a52_c15 one; one of
        // them is set on every bind, so recycled tags update.
        if (!item.settingDirty)
            binding.tag.setBackgroundResource(R.drawable.shape_c4a4871_c15);
        else
            binding.tag.setBackgroundResource(R.drawable.shape_cff4a52_c15);
        binding.tag.setText(item.settingValue);
    }
}
