/*
 * A base video player view built on Jzvd that keeps the Wi-Fi warning from appearing and stops the
 * progress timer when the owning screen is destroyed. init sets the shared Wi-Fi flag and, when
 * the context is a LifecycleOwner, registers onLifecycleEvent so ON_DESTROY cancels the timer.
 * startProgressTimer replaces any running timer with one whose task samples position and duration
 * every 300 ms and posts the result to the UI thread. reset tears down dialogs, the render
 * surface, audio focus and the keep-screen-on flag before releasing the media engine.
 */
package com.dratalio.locku.base.view;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import cn.jzvd.Jzvd;

import java.util.Timer;

import cn.jzvd.JZUtils;

public abstract class BaseJzvd extends Jzvd {
    public BaseJzvd(Context context) {
        super(context);
    }

    public BaseJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Left empty so no Wi-Fi prompt is shown by this view.
     */
    @Override
    public void showWifiDialog() {

    }

    /**
     * 绑定的Activity销毁时停止进度更新任务
     *
     * @param source 生命周期拥有者
     * @param event  生命周期事件
     */
    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        // Only destruction matters here, and any exception from cancelling is swallowed so
        // lifecycle dispatch is not interrupted.
        if (event == Lifecycle.Event.ON_DESTROY) {
            try {
                cancelProgressTimer();
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // This flag is static, so setting it affects every Jzvd instance in the process, not just
        // this one.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        // 绑定销毁事件
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) this::onLifecycleEvent);
        }
    }

    @Override
    public void reset() {
        // 释放播放器
        cancelProgressTimer();
        // The dialogs are dismissed before onStateNormal so no gesture overlay outlives the reset.
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();
        onStateNormal();
        // Removing the container's children drops the surface the video was drawn on.
        textureViewContainer.removeAllViews();
        AudioManager mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        // Gives up audio focus using the listener shared by all Jzvd views.
        mAudioManager.abandonAudioFocus(Jzvd.onAudioFocusChangeListener);
        JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // mediaInterface is released only when it is non-null.
        if (mediaInterface != null)
            mediaInterface.release();
    }

    @Override
    public void startProgressTimer() {
        Log.i("JZVD", "startProgressTimer:  [" + this.hashCode() + "] ");
        // 先释放之前的任务
        cancelProgressTimer();
        // A fresh Timer is created each start because a cancelled Timer cannot schedule again.
        UPDATE_PROGRESS_TIMER = new Timer();
        mProgressTimerTask = new BaseJzvd.ProgressTimerTask();
        // 每300毫秒更新一次进度
        UPDATE_PROGRESS_TIMER.schedule(mProgressTimerTask, 0, 300);
    }

    public class ProgressTimerTask extends Jzvd.ProgressTimerTask {
        @Override
        public void run() {
            // Progress is sampled only while playing, paused or preparing to play. In any other
            // state the timer tick leaves the UI unchanged.
            if (state == STATE_PLAYING || state == STATE_PAUSE || state == STATE_PREPARING_PLAYING) {
                final long position = getCurrentPositionWhenPlaying();
                final long duration = getDuration();
                // Converts to a percentage with integer division, e.g. position 15000 and duration
                // 60000 give 1500000 / 60000 = 25; a zero duration divides by 1 instead of
                // throwing.
                final int progress = (int) (position * 100 / (duration == 0 ? 1 : duration));
                // Timer tasks run off the main thread, so the UI callback is posted to the view's
                // thread.
                post(() -> onProgress(progress, position, duration));
            }
        }
    }
}
