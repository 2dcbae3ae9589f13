/*
 * Shows image messages as a list of full images, taking the picture source from whichever of three
 * attachment types a message carries. Any tap on an image goes to one shared listener, which is
 * not told which item was tapped.
 */
package com.dratalio.lockuchat.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.attach.PrivatePhotoAttachment;
import com.dratalio.lockuchat.attach.StrategyImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.binding.ItemScanImageBinding;

import api.ImageLoader;

import org.jetbrains.annotations.NotNull;

import res.R;

public class ScanImageAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder> {

    public interface ClickListener {
        void onClick();
    }

    /**
     * While this is null, taps are ignored. It is public, so it can be set directly or through
     * setClickListener.
     */
    public ClickListener clickListener;

    private void dispatchClick(View x) {
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    public ScanImageAdapter() {
        super(R.layout.item_scan_image);
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage item) {
        ItemScanImageBinding binding = ItemScanImageBinding.bind(helper.itemView);
        if(item.getAttachment() instanceof ImageAttachment) {
            // Uses the attachment's local file path first. It falls back to the remote URL only
            // when the path is null, so an empty path string is still used.
            String path = ((ImageAttachment)item.getAttachment()).getPath();
            if (path == null) {
                path = ((ImageAttachment)item.getAttachment()).getUrl();
            }

            ImageLoader.loadImage(binding.image, path, -1, -1);
        }else if(item.getAttachment() instanceof PrivatePhotoAttachment){
            String path = ((PrivatePhotoAttachment)item.getAttachment()).getUrl();
            ImageLoader.loadImage(binding.image, path, -1, -1);
        }else if(item.getAttachment() instanceof StrategyImageAttachment){
            String path = ((StrategyImageAttachment)item.getAttachment()).getImage();
            ImageLoader.loadImage(binding.image, path, -1, -1);
        }


        // This is set on every bind, so a recycled row simply replaces its listener with the same
        // dispatcher.
        binding.image.setOnClickListener(this::dispatchClick);

    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
