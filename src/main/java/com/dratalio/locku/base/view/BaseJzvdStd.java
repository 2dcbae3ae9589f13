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
import cn.jzvd.JzvdStd;

import java.util.Timer;

import cn.jzvd.JZUtils;

public class BaseJzvdStd extends JzvdStd {
    public BaseJzvdStd(Context context) {
        super(context);
    }

    public BaseJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty override, so nothing from the superclass's showWifiDialog() runs here.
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
        if (event == Lifecycle.Event.ON_DESTROY) {
            try {
                cancelProgressTimer();
                // Unlike BaseJzvd, destruction also calls cancelDismissControlViewTimer() after the timer cleanup.
                cancelDismissControlViewTimer();
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);


        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;
        // 绑定销毁事件
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) this::onLifecycleEvent);
        }
    }

    @Override
    public void onClickUiToggle() {
        // super.onClickUiToggle() runs only when bottomContainer is not visible and jzDataSource is non-null. Otherwise the call does
        // nothing.
        if (bottomContainer.getVisibility()!=VISIBLE && jzDataSource!=null) {
            super.onClickUiToggle();
        }
    }

    /**
     * registerWifiListener and unregisterWifiListener are overridden empty, so their superclass behaviour never runs here.
     */
    @Override
    public void registerWifiListener(Context context) {

    }

    @Override
    public void unregisterWifiListener(Context context) {

    }

    @Override
    public void reset() {
        // 释放播放器
        cancelProgressTimer();
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();
        onStateNormal();
        textureViewContainer.removeAllViews();
        AudioManager mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.abandonAudioFocus(Jzvd.onAudioFocusChangeListener);
        JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // mediaInterface is released only when it is non-null.
        if (mediaInterface != null)
            mediaInterface.release();
        // cancelDismissControlViewTimer() runs last, after mediaInterface has been released.
        cancelDismissControlViewTimer();
    }

    @Override
    public void startProgressTimer() {
        Log.i("JZVD", "startProgressTimer:  [" + this.hashCode() + "] ");
        // 先释放之前的任务
        cancelProgressTimer();
        UPDATE_PROGRESS_TIMER = new Timer();
        mProgressTimerTask = new BaseJzvdStd.ProgressTimerTask();
        // 每300毫秒更新一次进度
        UPDATE_PROGRESS_TIMER.schedule(mProgressTimerTask, 0, 300);
    }





    public class ProgressTimerTask extends Jzvd.ProgressTimerTask {
        @Override
        public void run() {
            // Progress is sampled only while playing, paused or preparing to play. In any other
            // state the tick does nothing.
            if (state == STATE_PLAYING || state == STATE_PAUSE || state == STATE_PREPARING_PLAYING) {
                final long position = getCurrentPositionWhenPlaying();
                final long duration = getDuration();
                // Integer percentage, with a zero duration treated as 1. For example, 30000 of
                // 120000 gives 25.
                final int progress = (int) (position * 100 / (duration == 0 ? 1 : duration));
                // Timer thread result is posted to the view's thread.
                post(() -> onProgress(progress, position, duration));
            }
        }
    }
}
