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

import r3.t_2;

public class BaseJzvdStd extends JzvdStd {
    public BaseJzvdStd(Context context) {
        super(context);
    }

    public BaseJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty override, so nothing from the superclass's O() runs here.
     */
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
            try {
                e();
                // Unlike BaseJzvd, destruction also calls c0() after the timer cleanup.
                c0();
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
    public void B0() {
        // super.B0() runs only when s is not visible and c is non-null. Otherwise the call does
        // nothing.
        if (s.getVisibility()!=VISIBLE && c!=null) {
            super.B0();
        }
    }

    /**
     * C0 and E0 are overridden empty, so their superclass behaviour never runs here.
     */
    @Override
    public void C0(Context context) {

    }

    @Override
    public void E0(Context context) {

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
        // c0() runs last, after g has been released.
        c0();
    }

    @Override
    public void S() {
        Log.i("JZVD", "startProgressTimer:  [" + this.hashCode() + "] ");
        // 先释放之前的任务
        e();
        x = new Timer();
        B = new BaseJzvdStd.ProgressTimerTask();
        // 每300毫秒更新一次进度
        x.schedule(B, 0, 300);
    }





    public class ProgressTimerTask extends Jzvd.c_2 {
        @Override
        public void run() {
            // Progress is sampled only while a is 3, 5 or 6. In any other state the tick does
            // nothing.
            if (a == 5 || a == 6 || a == 3) {
                final long position = getCurrentPositionWhenPlaying();
                final long duration = getDuration();
                // Integer percentage, with a zero duration treated as 1. For example, 30000 of
                // 120000 gives 25.
                final int progress = (int) (position * 100 / (duration == 0 ? 1 : duration));
                // Timer thread result is posted to the view's thread.
                post(() -> x(progress, position, duration));
            }
        }
    }
}
