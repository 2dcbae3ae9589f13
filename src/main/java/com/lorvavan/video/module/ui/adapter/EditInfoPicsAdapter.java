/*
 * Shows profile photos and videos in an editable grid that can be reordered by dragging. An item
 * with photoId -1 is the add tile: it shows a plus icon and no delete icon, cannot be dragged and
 * refuses to be a drop target. Only a real item at position 0 shows the cover label. During a
 * drag, onItemMove moves that label between the two visible holders, notifies the move, reorders
 * the backing list the same way and calls the order-change listener.
 */
package com.lorvavan.video.module.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.locku.base.beans.responsebean.CardPhotos;
import com.lorvavan.video.R;

import androidx.annotation.NonNull;

import api.UserManager;
import api.ImageLoader;

import app.binding.ModifyPicsItemBinding;

import ui.support.ItemDragListener;

import java.util.List;

public class EditInfoPicsAdapter extends BaseQuickAdapter<CardPhotos, BaseViewHolder> implements ItemDragListener {

    /**
     * Filled only by the two-argument constructor; the no-argument one leaves it null.
     */
    public UserInfo userInfo;
    public OnOrderChangeListener orderChangeListener;

    public EditInfoPicsAdapter() {
        super(R.layout.modify_pics_adapter_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CardPhotos data) {
        ModifyPicsItemBinding binding = ModifyPicsItemBinding.bind(holder.itemView);
        // The cover label marks the first real item; the add tile never gets it, even at position
        // 0.
        if (holder.getAdapterPosition() == 0 && data.photoId != -1) {
            binding.coverText.setVisibility(View.VISIBLE);
        } else {
            binding.coverText.setVisibility(View.GONE);
        }

        if (data.photoId == -1) {
            binding.photoIcon.setImageResource(R.drawable.ic_add_edit_info_big);
            binding.videoIcon.setVisibility(View.GONE);
            binding.deleteIcon.setVisibility(View.GONE);
        } else {
            binding.deleteIcon.setVisibility(View.VISIBLE);
            // photoType 1 is a video, shown by its middleCoverUrl thumbnail with the video icon;
            // any other type loads photoUrl. Both use an 8 radius.
            if (data.photoType == 1) {
                binding.videoIcon.setVisibility(View.VISIBLE);
                ImageLoader.loadWithRadius(getContext(), data.middleCoverUrl, binding.photoIcon,
                        R.drawable.img_avatar_edit_placeholder, 8);
            } else {
                binding.videoIcon.setVisibility(View.GONE);
                ImageLoader.loadWithRadius(getContext(), data.photoUrl, binding.photoIcon,
                        R.drawable.img_avatar_edit_placeholder, 8);
            }
        }
    }

    @Override
    public void onDragStarted(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1.1f);
        holder.itemView.setScaleY(1.1f);
    }

    @Override
    public boolean onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        CardPhotos moveTarget = getItem(target.getAdapterPosition());
        CardPhotos moveSource = getItem(source.getAdapterPosition());
        // Dropping onto the add tile is refused by returning false, so it stays last and nothing
        // moves.
        if (moveTarget.photoId == -1) {
            return false;
        }
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();

        // The cover label is swapped directly on the two visible holders when either end of the
        // move is position 0; moving 0 to 1 gives the label to the target item, which becomes
        // first.
        if (from == (0)) {
            ModifyPicsItemBinding fromBinding = ModifyPicsItemBinding.bind(target.itemView);
            ModifyPicsItemBinding toBinding = ModifyPicsItemBinding.bind(source.itemView);
            fromBinding.coverText.setVisibility(View.VISIBLE);
            toBinding.coverText.setVisibility(View.GONE);
        } else if (to == (0)) {
            ModifyPicsItemBinding fromBinding = ModifyPicsItemBinding.bind(target.itemView);
            ModifyPicsItemBinding toBinding = ModifyPicsItemBinding.bind(source.itemView);
            fromBinding.coverText.setVisibility(View.GONE);
            toBinding.coverText.setVisibility(View.VISIBLE);
        }

        // Both indexes must be inside the list before moving; remove then add shifts the items in
        // between, so moving 3 to 1 turns [a,b,c,d] into [a,d,b,c].
        if (from < getData().size() && to < getData().size()) {
            notifyItemMoved(from, to);
            List<CardPhotos> genreList = getData();
            CardPhotos item = genreList.get(from);
            genreList.remove(from);
            genreList.add(to, item);
            if (orderChangeListener != null) {
                orderChangeListener.onOrderChanged();
            }
        }
        // The scale is reset after every step of the move.
        onDragCleared(source);
        return true;
    }

    @Override
    public void onDragCleared(RecyclerView.ViewHolder holder) {
        holder.itemView.setScaleX(1.0f);
        holder.itemView.setScaleY(1.0f);
    }

    @Override
    public boolean canDragItem(RecyclerView.ViewHolder holder) {
        CardPhotos moveTarget = getItem(holder.getBindingAdapterPosition());
        // Only the add tile is blocked from dragging; every real photo or video can be dragged.
        return moveTarget.photoId != -1;
    }

    public void setOnOrderChangeListener(OnOrderChangeListener l) {
        orderChangeListener = l;
    }

    public EditInfoPicsAdapter(List<CardPhotos> list, Context context) {
        super(R.layout.modify_pics_adapter_item, list);
        // Reads the current user's info from UserManager when the list is passed in.
        userInfo = UserManager.getInstance().getUserInfo();
    }

    /**
     * Callback for a reordered backing list, called once for each step of a drag.
     */
    public interface OnOrderChangeListener {
        void onOrderChanged();
    }

}
