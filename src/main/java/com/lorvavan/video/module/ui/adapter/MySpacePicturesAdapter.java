/*
 * Binds TimedStatusBean entries into a picture grid; an entry flagged addButton shows
 * ivPictureMove instead of a loaded picture.
 */
package com.lorvavan.video.module.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

import api.ImageLoader;

import app.bean.TimedStatusBean;
import app.binding.PictureItemBinding;

import org.jetbrains.annotations.NotNull;

public class MySpacePicturesAdapter extends BaseQuickAdapter<TimedStatusBean, BaseViewHolder> {

    public MySpacePicturesAdapter() {
        super(R.layout.item_my_space_picture);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, TimedStatusBean item) {
        PictureItemBinding binding = PictureItemBinding.bind(helper.itemView);

        // Each bind shows exactly one of the two image views, so a recycled cell switches cleanly
        // between the add entry and a picture.
        if (item.addButton) {
            binding.ivPictureMove.setVisibility(View.VISIBLE);
            binding.ivPictureStatic.setVisibility(View.GONE);
        } else {
            binding.ivPictureMove.setVisibility(View.GONE);
            binding.ivPictureStatic.setVisibility(View.VISIBLE);
            // Only non-button entries load their url, with the album placeholder shown while
            // loading.
            ImageLoader.loadPicture(getContext(),
                    item.url,
                    binding.ivPictureStatic,
                    R.mipmap.ic_album_placeholder);
        }

    }

}
