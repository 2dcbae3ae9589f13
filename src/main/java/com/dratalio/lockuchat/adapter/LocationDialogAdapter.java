/*
 * Lists places by name and address for a picker dialog. The row at selectedPosition is marked
 * selected on both the row and its select image.
 */
package com.dratalio.lockuchat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratalio.locku.base.adapter.BaseViewHolderEx;
import com.dratalio.lockuchat.bean.PlaceEntity;

import app.chat.binding.ItemDialogLocationBinding;

import org.jetbrains.annotations.NotNull;

import com.lorvavan.video.R;

public class LocationDialogAdapter extends BaseQuickAdapter<PlaceEntity, BaseViewHolderEx> {
    public int selectedPosition = 0;

    public LocationDialogAdapter(boolean isDeselectFirstItem) {
        super(R.layout.item_dialog_location);
        // Starts with the first place selected unless the caller asks for none; in that case -1
        // matches no row, so nothing is selected until setSelectedPosition is called.
        if (isDeselectFirstItem) {
            selectedPosition = -1;
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolderEx helper, PlaceEntity item) {
        ItemDialogLocationBinding binding = ItemDialogLocationBinding.bind(helper.getRootView());
        binding.rootLayout.setSelected(selectedPosition == helper.getHolderPosition());
        binding.selectImage.setSelected(selectedPosition == helper.getHolderPosition());
        binding.titleText.setText(item.name);
        binding.descText.setText(item.address);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws every row so only the new position stays selected.
        notifyDataSetChanged();
    }
}
