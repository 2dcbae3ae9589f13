/*
 * Handles the confirm button of the delete-picture popup. It copies the pressed item's length into
 * a Duration and shows the fragment's loading view. It then starts the delete request with a
 * DeleteImageCallback that later updates the grid, and closes the popup.
 */
package com.lorvavan.video.module.ui.fragment;

import android.view.View;

import api.ServerApi;

import base.DialogBuilder;

import model.Duration;

public class ConfirmDeleteListener implements View.OnClickListener {
    public final ImageLongClickListener listener;
    /**
     * Adapter position of the pressed tile, which counts the add tile at 0, so real pictures start
     * at 1.
     */
    public final int position;
    public final DialogBuilder dialog;

    public ConfirmDeleteListener(ImageLongClickListener listener, int position, DialogBuilder dialog) {
        this.listener = listener;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Duration duration = new Duration();
        duration.length = listener.fragment.adapter.getItem(position).length;

        listener.fragment.showLoadingView();

        ServerApi.getInstance().deletePicture(listener.fragment, duration, new DeleteImageCallback(this));

        // The popup closes as soon as the request is sent, and the callback handles the outcome.
        dialog.dismiss();
    }
}
