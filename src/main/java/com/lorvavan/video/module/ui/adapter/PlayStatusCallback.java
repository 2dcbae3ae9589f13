/*
 * Passes shared AudioPlayer events to one post in MyDynamicsAdapter. Each progress event marks the
 * post as playing and completion marks it as stopped; both then request a partial refresh with the
 * play_status id, which the adapter's payload convert uses to redraw only the icon.
 */
package com.lorvavan.video.module.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.locku.base.beans.responsebean.DynamicsListBean;
import com.lorvavan.video.R;

import util.AudioPlayer;

public class PlayStatusCallback implements AudioPlayer.AudioPlayerListener {

    private final com.lorvavan.video.module.ui.adapter.MyDynamicsAdapter adapter;

    private final DynamicsListBean bean;

    private final BaseViewHolder holder;

    public PlayStatusCallback(com.lorvavan.video.module.ui.adapter.MyDynamicsAdapter adapter, DynamicsListBean bean, BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onProgress(long currentTime, long duration) {
        // Set on every progress event, so each event posts another notifyItemChanged.
        bean.playStatus = true;
        // The payload is the view id that the adapter's payload convert compares with play_status.
        adapter.notifyItemChanged(holder.getPosition(), R.id.play_status);
    }

    @Override
    public void onCompletion(long currentTime) {
        bean.playStatus = false;
        adapter.notifyItemChanged(holder.getPosition(), R.id.play_status);
    }

}
