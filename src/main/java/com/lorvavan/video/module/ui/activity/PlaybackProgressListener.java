/*
 * Swaps the audio play icon on DynamicsCommentActivity: every progress tick shows the pause icon,
 * and completion restores the play icon.
 */
package com.lorvavan.video.module.ui.activity;

import com.lorvavan.video.R;

import util.AudioPlayer;

public class PlaybackProgressListener implements AudioPlayer.AudioPlayerListener {
    private final DynamicsCommentActivity activity;

    public PlaybackProgressListener(DynamicsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long currentPosition, long totalDuration) {
        // Runs on every progress callback, so the same pause image is set again on each tick.
        activity.getBinding().includeAudio.playStatus.setImageResource(R.drawable.icon_pause_anim);
    }

    @Override
    public void onCompletion(long audioId) {
        activity.getBinding().includeAudio.playStatus.setImageResource(R.drawable.icon_play_anim);
    }
}
