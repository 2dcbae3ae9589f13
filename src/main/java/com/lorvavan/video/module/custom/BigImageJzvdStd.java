package com.lorvavan.video.module.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.dratalio.locku.base.view.JZMediaExo;
import com.lorvavan.image_browser.photoview.PhotoView;
import com.lorvavan.video.R;

/**
 * Player view on big_image_jz_layout_std with PhotoView covers; most overrides only add logging or
 * hide l.
 */
public class BigImageJzvdStd extends com.dratalio.locku.base.view.BaseJzvdStd {

    public PhotoView ivCover;
    public PhotoView ivSmallCover;
    public ProgressBar pbLoading;
    public BigImageJzvdStd(Context context) {
        super(context);
    }

    public BigImageJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.big_image_jz_layout_std;
    }

    @Override
    public void v(int widthRatio, int heightRatio) {
        super.v(widthRatio, heightRatio);
    }

    @Override
    public void u(int widthRatio, int heightRatio) {
        super.u(widthRatio, heightRatio);
    }

    @Override
    public void z() {
        super.z();
        Log.i("JZVD", "Auto complete");
    }

    @Override
    public void A() {
        super.A();
    }

    @Override
    public void B() {
        super.B();
    }

    @Override
    public void B0() {
        super.B0();
        Log.i("JZVD", "click blank");
    }

    /**
     * post defers showLoading until after the current message; it is skipped while a is 0, 7 or 8.
     */
    @Override
    public void C() {
        super.C();
        if (a != 0 && a != 8 && a != 7) {
            post(this::showLoading);
        }
    }

    private void showLoading() {
        s.setVisibility(INVISIBLE);
        r.setVisibility(INVISIBLE);
        l.setVisibility(VISIBLE);
        e();
    }

    @Override
    public void D() {
        super.D();
    }

    @Override
    public void E() {
        super.E();
    }

    @Override
    public void b(float percent) {
        super.b(percent);
        Log.i("JZVD", "auto Fullscreen");
    }

    @Override
    public void r() {
        super.r();
        Log.i("JZVD", "quit Fullscreen");
    }

    @Override
    public void p() {
        super.p();
        Log.i("JZVD", "goto Fullscreen");
    }

    /**
     * The three views stay null until this runs, and setUpVideo(url, coverUrl) dereferences
     * ivCover.
     */
    @Override
    public void s(Context context) {
        super.s(context);
        // Static call, so the setting is not limited to this view.
        Jzvd.setVideoImageDisplayType(0);
        s.setVisibility(GONE);
        ivCover = findViewById(R.id.iv_cover);
        ivSmallCover = findViewById(R.id.iv_small_cover);
        pbLoading = findViewById(R.id.loading);
    }

    public void setUpVideo(String url) {
        r3.b_2 dataSource = new r3.b_2(url);
        dataSource.e = true;
        setUp(dataSource, 0, JZMediaExo.class);
    }

    /**
     * Glide loads the cover asynchronously, so it may appear after playback setup.
     */
    public void setUpVideo(String url, String coverUrl) {
        Glide.with(ivCover).load(coverUrl).into(ivCover);
        setUpVideo(url);
    }

    /**
     * Returns with the no_url toast when c is null, c.b is empty or c.d() is null. a of 0 or 7
     * starts, 5 pauses g, 6 resumes g; other values do nothing.
     */
    @Override
    public void i() {
        Log.i("JZVD", "onClick start [" + this.hashCode() + "] ");
        if (c == null || c.b.isEmpty() || c.d() == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        if (a == 0) {
            T();
        } else if (a == 5) {

            Log.d("JZVD", "pauseVideo [" + this.hashCode() + "] ");
            g.pause();
            C();

        } else if (a == 6) {

            g.start();
            D();

        } else if (a == 7) {
            T();
        }
    }

    /**
     * Uses an empty cover URL; R() afterwards also hides l.
     */
    public void startWithUrl(String url) {
        setUpVideo(url, "");
        R();
    }

    @Override
    public void l0() {
        super.l0();

    }

    public PhotoView getIvCover() {
        return ivCover;
    }

    public PhotoView getIvSmallCover() {
        return ivSmallCover;
    }

    public ProgressBar getPbLoading() {
        return pbLoading;
    }

    @Override
    public void k0() {
        super.k0();
        l.setVisibility(VISIBLE);
    }

    /**
     * Unlike the other hiding overrides, this also hides the cover image.
     */
    @Override
    public void m0() {
        super.m0();
        l.setVisibility(INVISIBLE);
        ivCover.setVisibility(INVISIBLE);
    }

    @Override
    public void n0() {
        super.n0();
        l.setVisibility(INVISIBLE);
    }

    @Override
    public void g0() {
        super.g0();

    }

    @Override
    public void R() {
        super.R();
        l.setVisibility(INVISIBLE);
    }

    @Override
    public void h0() {
        super.h0();
        l.setVisibility(INVISIBLE);
    }

    @Override
    public void i0() {
        super.i0();
        l.setVisibility(INVISIBLE);
    }

    @Override
    public void j0() {
        super.j0();
        l.setVisibility(INVISIBLE);
    }

    @Override
    public void T() {
        super.T();
        Log.i("JZVD", "startVideo");
    }

    /**
     * super.onClick is not called: the fullscreen button only logs, and the start/surface branch
     * mirrors i() without its URL check.
     */
    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == R.id.fullscreen) {
            Log.i("JZVD", "onClick: fullscreen button");
        } else if (i == R.id.surface_container || i == R.id.start) {
            Log.i("JZVD", "onClick: surface_container button");
            if (a == 0) {
                T();
            } else if (a == 5) {

                Log.d("JZVD", "pauseVideo [" + this.hashCode() + "] ");
                g.pause();
                C();

            } else if (a == 6) {

                g.start();
                D();

            } else if (a == 7) {
                T();
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        Log.i("JZVD", "Seek position ");
    }

    /**
     * The result of super.onTouch is discarded; false always reports the event as not consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        super.onTouch(v, event);

        return false;
    }

}
