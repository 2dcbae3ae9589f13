/*
 * Receives the outcome of a picture delete started by ConfirmDeleteListener. In both cases it
 * first hides the fragment's loading view. On failure it only shows an error toast. On success it
 * removes the pressed item from the adapter, refreshes the grid and shows a success toast.
 */
package com.lorvavan.video.module.ui.fragment;

import app.bean.TimedStatusBean;

import callback.ApiCallback;

import util.ToastUtils;

import com.lorvavan.video.R;

public class DeleteImageCallback extends ApiCallback<Void> {
    public final ConfirmDeleteListener listener;

    public DeleteImageCallback(ConfirmDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int status, int code, String msg, Void result) {
        MySpacePicturesFragment.hideLoadingOf(listener.listener.fragment);
        ToastUtils.show(R.string.delete_image_failed, 0);
    }

    @Override
    public void onSuccess(Void result, String msg) {
        MySpacePicturesFragment.hideLoadingOf(listener.listener.fragment);
        // The item is looked up by the position captured when the tile was long-pressed, reached
        // through ConfirmDeleteListener and ImageLongClickListener.
        listener.listener.fragment.adapter.remove((TimedStatusBean) listener.listener.fragment.adapter.getItem(listener.position));
        listener.listener.fragment.adapter.notifyDataSetChanged();
        ToastUtils.show(R.string.delete_image_success, 0);
    }
}
