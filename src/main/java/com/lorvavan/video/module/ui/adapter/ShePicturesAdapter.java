/*
 * Binds feed entries to rounded thumbnails in iv_image. The image URL is picked from the entry's
 * resourceType.
 */
package com.lorvavan.video.module.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.locku.base.beans.responsebean.SheDetailFeed;
import com.lorvavan.video.R;

import api.ImageLoader;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public class ShePicturesAdapter extends BaseQuickAdapter<SheDetailFeed, BaseViewHolder> {

    public ShePicturesAdapter(@Nullable List<SheDetailFeed> data) {
        super(R.layout.item_she_detail_picture, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SheDetailFeed item) {
        // 视频资源显示封面，其余显示原图
        if (item.resourceType == 1) {
            // resourceType 1 uses coverUrl; every other value, including unknown types, falls to
            // the branch that uses url.
            ImageLoader.loadRoundedImage(getContext(),
                    item.coverUrl, 8,
                    helper.getView(R.id.iv_image),
                    R.drawable.img_avatar_she_detail_feed_placeholder);
        } else {
            // Both branches pass corner value 8 and the same placeholder, so the URL is the only
            // difference between them.
            ImageLoader.loadRoundedImage(getContext(),
                    item.url, 8,
                    helper.getView(R.id.iv_image),
                    R.drawable.img_avatar_she_detail_feed_placeholder);
        }
    }
}
