/*
 * Closes the delete-picture confirmation popup without deleting anything when its cancel button is
 * tapped.
 */
package com.lorvavan.video.module.ui.fragment;

import android.view.View;

import base.DialogBuilder;

public class CancelDeleteListener implements View.OnClickListener {
    public final ImageLongClickListener listener;
    public final DialogBuilder dialog;

    public CancelDeleteListener(ImageLongClickListener listener, DialogBuilder dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only the popup is closed; the grid, the adapter and the loading view are left as they
        // are.
        dialog.dismiss();
    }
}
