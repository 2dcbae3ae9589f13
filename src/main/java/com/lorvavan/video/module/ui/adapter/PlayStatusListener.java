/*
 * Links AudioPlayer callbacks to one feed row: each callback sets the post's playStatus and asks
 * the adapter for a partial rebind with R.id.play_status, which DynamicsAdapter's payload convert
 * turns into a play or pause icon.
 */
package com.lorvavan.video.module.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.locku.base.beans.responsebean.DynamicsListBean;
import com.lorvavan.video.R;

import util.AudioPlayer;

public class PlayStatusListener implements AudioPlayer.AudioPlayerListener {

    private final DynamicsAdapter adapter;
    private final DynamicsListBean bean;
    /**
     * The holder's position is read at each callback, not when the listener is created.
     */
    private final BaseViewHolder holder;

    public PlayStatusListener(DynamicsAdapter adapter, DynamicsListBean bean, BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onProgress(long mediaId, long duration) {
        // Runs on each progress report, so every report sends one more partial rebind.
        bean.playStatus = true;
        adapter.notifyItemChanged(holder.getPosition(), R.id.play_status);
    }

    @Override
    public void onCompletion(long mediaId) {
        // Completion clears the flag so the next bind shows the play icon.
        bean.playStatus = false;
        adapter.notifyItemChanged(holder.getPosition(), R.id.play_status);
    }
}
