/*
 * Shows a list of images, each item being the string passed to ImageLoader, and forwards any image
 * tap to one listener.
 */
package com.dratalio.lockuchat.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.binding.ItemScanImageBinding;

import api.ImageLoader;

import org.jetbrains.annotations.NotNull;

import com.lorvavan.video.R;

public class ScanImage4StrAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OnImageClickListener listener;

    /**
     * The callback carries no position or view, so a receiver cannot tell which image was tapped.
     */
    public interface OnImageClickListener {
        void onClick();
    }

    public ScanImage4StrAdapter() {
        super(R.layout.item_scan_image);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {
        ItemScanImageBinding binding = ItemScanImageBinding.bind(helper.itemView);
        ImageLoader.loadImage(binding.image, item, -1, -1);
        // The click handler is set again on each bind, and with no listener set a tap does
        // nothing.
        binding.image.setOnClickListener(this::onImageClick);
    }

    private void onImageClick(View view) {
        if (listener != null) {
            listener.onClick();
        }
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

}
