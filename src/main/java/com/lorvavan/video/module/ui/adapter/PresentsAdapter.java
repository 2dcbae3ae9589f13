/*
 * Binds GiftsSubBean items into cells showing an icon loaded from tbuteIcon, the buteNumber count
 * and gtrbuteName.
 */
package com.lorvavan.video.module.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.bean.rsp.GiftsSubBean;
import com.lorvavan.video.R;

import api.ImageLoader;

import app.binding.PresentsItemBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public class PresentsAdapter extends BaseQuickAdapter<GiftsSubBean, BaseViewHolder> {
    /**
     * The default uses presents_item; the other constructors take a different layout, which must
     * still contain the views PresentsItemBinding binds.
     */
    public PresentsAdapter() {
        super(R.layout.presents_item);
    }

    public PresentsAdapter(int layoutResId, @Nullable List<GiftsSubBean> data) {
        super(layoutResId, data);
    }

    public PresentsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GiftsSubBean item) {
        PresentsItemBinding binding = PresentsItemBinding.bind(helper.itemView);

        ImageLoader.loadImage(getContext(), item.tbuteIcon, binding.present, R.mipmap.ic_picture_placeholder);
        // buteNumber is turned into a String first, so setText gets text rather than an int that
        // would be read as a resource id.
        binding.giftNum.setText(new StringBuilder().append(item.buteNumber).toString());
        binding.name.setText(item.gtrbuteName);
    }
}
