/*
 * Binds each image URL to a preview row, loading it through Glide into a custom target while a
 * progress view is shown. Before each load, convert clears any target left on the recycled
 * ImageView's tag, so an earlier, slower load cannot overwrite the new image. The new target is
 * then stored on that same tag for the next bind. The selected position is only held here, for
 * callers to read and set.
 */
package com.lorvavan.video.module.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

import org.jetbrains.annotations.NotNull;

public class ImagePreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at -1, before any call to setSelectedPosition.
     */
    public int selectedPosition = -1;

    public ImagePreviewAdapter() {
        super(R.layout.item_image_preview);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, final String item) {
        final ImageView imageView = helper.getView(R.id.iv_image);
        // The tag keyed by the view's own id holds the Glide target from the last bind of this
        // recycled view.
        Object previousTarget = imageView.getTag(R.id.iv_image);
        if (previousTarget instanceof CustomTarget) {
            Glide.with(getContext()).clear((CustomTarget<?>) previousTarget);
        }
        // Passing false to setGone makes the progress view visible until onResourceReady hides it.
        helper.setGone(R.id.progress, false);
        CustomTarget<Drawable> target = Glide.with(getContext()).asDrawable().load(item).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                imageView.setImageDrawable(drawable);
                // the image is ready: hide the loading indicator
                helper.setGone(R.id.progress, true);
                helper.setVisible(R.id.iv_image, true);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                imageView.setImageDrawable(placeholder);
            }
        });
        // Storing the target here is what lets the next bind of this view cancel it.
        imageView.setTag(R.id.iv_image, target);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
