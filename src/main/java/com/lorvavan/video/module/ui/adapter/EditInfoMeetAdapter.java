/*
 * Single-choice list of strings: tapping a row stores its position and rebinds every row, so only
 * the text view at selectedPosition is drawn selected.
 */
package com.lorvavan.video.module.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

import androidx.annotation.NonNull;

import app.binding.EditInfoMeetItemBinding;

public class EditInfoMeetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first option is preselected.
     */
    public int selectedPosition = 0;

    public EditInfoMeetAdapter() {
        super(R.layout.edit_info_meet_item);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String data) {
        EditInfoMeetItemBinding binding = EditInfoMeetItemBinding.bind(holder.itemView);
        binding.textView.setText(data);
        if (holder.getPosition() == selectedPosition) {
            binding.textView.setSelected(true);
        } else {
            binding.textView.setSelected(false);
        }
        // The listener is set again on each bind and reads the holder's position only when tapped,
        // so it follows the row after it is recycled.
        binding.rootView.setOnClickListener((view) -> onItemClicked(holder, view));
    }

    private void onItemClicked(BaseViewHolder holder, View v) {
        // The position is read at tap time, and notifyDataSetChanged redraws both the old and the
        // new selected rows.
        selectedPosition = holder.getPosition();
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Unlike a tap, this setter does not notify, so the list shows the new selection only after
     * the caller refreshes it.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

}
