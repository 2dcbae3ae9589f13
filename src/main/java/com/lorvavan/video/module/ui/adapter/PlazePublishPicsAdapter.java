/*
 * Shows picked media (LocalMedia) as rounded thumbnails and marks videos with a play tag. When a
 * delete listener is set, tapping an item's delete icon removes it from the data and reports the
 * position to the listener.
 */
package com.lorvavan.video.module.ui.adapter;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvavan.video.R;

import api.ImageLoader;

import app.binding.PublishPicItemBinding;

import org.jetbrains.annotations.NotNull;

public class PlazePublishPicsAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    /**
     * Null until setOnDeleteListener is called; while it is null, binds leave the delete icon
     * without a click listener.
     */
    public OnDeleteListener deleteListener;

    public PlazePublishPicsAdapter() {
        super(R.layout.plaze_publish_pic_item);

    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, LocalMedia item) {
        PublishPicItemBinding binding = PublishPicItemBinding.bind(helper.itemView);
        // The choose model is compared with SelectMimeType.ofAudio(), and audio selections get no
        // thumbnail.
        int mimeType = item.getChooseModel();
        String path = item.getAvailablePath();
        binding.ivTagPlay.setVisibility(PictureMimeType.isHasVideo(item.getMimeType()) ? View.VISIBLE : View.GONE);

        if (mimeType != SelectMimeType.ofAudio()) {
            // Content paths that were neither cropped nor compressed are parsed as a Uri and
            // turned back into a string before loading.
            if (PictureMimeType.isContent(path) && !item.isCut() && !item.isCompressed()) {
                path = String.valueOf(Uri.parse(path));
            }
            ImageLoader.loadRounded(getContext(), path, binding.ivPic, R.mipmap.normal_placeholder, 5);
        }
        // A listener set after a row was bound only reaches that row's delete icon once the row
        // binds again.
        if (deleteListener != null) {
            binding.ivDel.setOnClickListener(v -> onDeleteClick(helper, v));
        }
    }

    //删除当前子项
    private void onDeleteClick(BaseViewHolder helper, View view) {
        // The absolute position is read at click time, so it reflects earlier deletions.
        int position = helper.getAbsoluteAdapterPosition();
        // Skips removal for NO_POSITION or an index past the end of the data.
        if (position != RecyclerView.NO_POSITION
                && getData().size() > position) {
            getData().remove(position);
            notifyItemRemoved(position);
            // Rows from the removed index onward are rebound, using the remaining size as the
            // count; for example, removing index 1 of 4 notifies 3 items starting at index 1.
            notifyItemRangeChanged(position, getData().size());
        }
        // Called even when the guard skipped removal, so the listener can receive NO_POSITION
        // (-1).
        deleteListener.onDelete(position);
    }

    //删除回调
    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public void setOnDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
