/*
 * Opens a centred delete-confirmation popup when a tile in MySpacePicturesFragment's grid is
 * long-pressed. It wires the popup's cancel and confirm buttons to CancelDeleteListener and
 * ConfirmDeleteListener, passing them the built dialog and the pressed position.
 */
package com.lorvavan.video.module.ui.fragment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import base.DialogBuilder;

import databinding.DeleteDialogBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lorvavan.video.R;

public class ImageLongClickListener implements OnItemLongClickListener {
    public final MySpacePicturesFragment fragment;

    public ImageLongClickListener(MySpacePicturesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Position 0 is the "add picture" tile and cannot be deleted
        if (position != 0) {
            Context ctx = fragment.getContext();
            DialogBuilder builder = new DialogBuilder(ctx);
            builder.layoutId = R.layout.layout_delete_picture;
            builder.cancelable = true;
            builder.outsideTouchable = true;
            DialogBuilder dialog = builder.build();

            // Binds to the built dialog's content view so the buttons of layout_delete_picture can
            // be reached.
            DeleteDialogBinding binding = DeleteDialogBinding.bind(dialog.getContentView());

            // Anchored on the fragment's root view and centred with no offset.
            dialog.showAtLocation(fragment.binding.rootView, Gravity.CENTER, 0, 0);

            binding.cancelButton.setOnClickListener(new CancelDeleteListener(this, dialog));
            binding.confirmButton.setOnClickListener(new ConfirmDeleteListener(this, position, dialog));
        }
        // Consumes the long press at every position, including the add tile, which gets no popup.
        return true;
    }
}
