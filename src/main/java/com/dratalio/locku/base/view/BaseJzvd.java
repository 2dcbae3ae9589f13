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

import r3.t_2;

public abstract class BaseJzvd extends Jzvd {
    public BaseJzvd(Context context) {
        super(context);
    }

    public BaseJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void O() {

    }

    /**
     * 绑定的Activity销毁时停止进度更新任务
     *
     * @param source 生命周期拥有者
     * @param event  生命周期事件
     */
    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Exceptions during cleanup are swallowed so the owner's destruction is not
            // interrupted.
            try {
                e();
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public void s(Context context) {
        super.s(context);
        Jzvd.Q0 = true;
        // 绑定销毁事件
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) this::onLifecycleEvent);
        }
    }

    @Override
    public void J() {
        // 释放播放器
        e();
        k();
        l();
        m();
        B();
        q.removeAllViews();
        AudioManager mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.abandonAudioFocus(Jzvd.W0);
        t_2.m(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // g is released only when it is non-null.
        if (g != null)
            g.release();
    }

    @Override
    public void S() {
        Log.i("JZVD", "startProgressTimer:  [" + this.hashCode() + "] ");
        // 先释放之前的任务
        e();
        x = new Timer();
        B = new BaseJzvd.ProgressTimerTask();
        // 每300毫秒更新一次进度
        x.schedule(B, 0, 300);
    }

    public class ProgressTimerTask extends Jzvd.c_2 {
        @Override
        public void run() {
            // Progress is sampled only while a is 3, 5 or 6. In any other state the timer tick
            // leaves the UI unchanged.
            if (a == 5 || a == 6 || a == 3) {
                final long position = getCurrentPositionWhenPlaying();
                final long duration = getDuration();
                // Integer percentage, with a zero duration replaced by 1 to avoid division by
                // zero. For example, a position of 45000 and a duration of 180000 give 25.
                final int progress = (int) (position * 100 / (duration == 0 ? 1 : duration));
                // The Timer runs on its own thread, so the update is posted back to the view's
                // thread.
                post(() -> x(progress, position, duration));
            }
        }
    }
}
