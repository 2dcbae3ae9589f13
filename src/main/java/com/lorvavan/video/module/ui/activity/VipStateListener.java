/*
 * Reacts to a VIP status reply by turning row swiping on only for status 1 and rebinding the list
 * so every row redraws for the new state.
 */
package com.lorvavan.video.module.ui.activity;

import state.AppStateHolder;

public class VipStateListener implements AppStateHolder.StatusListener {
    private final WhoLikeMeActivity activity;

    public VipStateListener(WhoLikeMeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatusChanged(int status) {
        activity.swipeHelper.setSwipeEnabled(status == 1);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed() {

    }
}
