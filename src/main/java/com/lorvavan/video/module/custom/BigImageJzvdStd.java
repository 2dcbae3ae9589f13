/*
 * Video player view with two PhotoView covers and a loading ProgressBar, fed a looping data source
 * that uses JZMediaSystem. A tap on the start button or the surface picks an action by state:
 * normal or auto-complete starts the video, playing pauses the engine, and paused resumes it. Most
 * UI-state overrides let the superclass update the screen first and then hide startButton.
 * Pause-show and the deferred showLoading make it visible again. Showing the playing controls also
 * hides the main cover.
 */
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
import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaSystem;
import com.lorvavan.image_browser.photoview.PhotoView;
import com.lorvavan.video.R;

/**
 * Player view on big_image_jz_layout_std with PhotoView covers; most overrides only add logging or
 * hide startButton.
 */
public class BigImageJzvdStd extends com.dratalio.locku.base.view.BaseJzvdStd {

    /**
     * Looked up by R.id.iv_cover in init; setUpVideo(url, coverUrl) loads the cover into it with
     * Glide.
     */
    public PhotoView ivCover;
    public PhotoView ivSmallCover;
    /**
     * Looked up by R.id.loading in init; this class only stores it and returns it from
     * getPbLoading.
     */
    public ProgressBar pbLoading;
    public BigImageJzvdStd(Context context) {
        super(context);
    }

    public BigImageJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain iv_cover, iv_small_cover and loading, because init looks these
        // views up by id.
        return R.layout.big_image_jz_layout_std;
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        Log.i("JZVD", "Auto complete");
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        Log.i("JZVD", "click blank");
    }

    /**
     * post defers showLoading until after the current message; it is skipped in the normal, auto-complete
     * and error states.
     */
    @Override
    public void onStatePause() {
        super.onStatePause();
        if (state != STATE_NORMAL && state != STATE_ERROR && state != STATE_AUTO_COMPLETE) {
            post(this::showLoading);
        }
    }

    /**
     * Leaves only the play button on screen: it hides both control bars, shows startButton and
     * stops the progress timer.
     */
    private void showLoading() {
        bottomContainer.setVisibility(INVISIBLE);
        topContainer.setVisibility(INVISIBLE);
        startButton.setVisibility(VISIBLE);
        cancelProgressTimer();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
    }

    @Override
    public void autoFullscreen(float percent) {
        super.autoFullscreen(percent);
        Log.i("JZVD", "auto Fullscreen");
    }

    @Override
    public void gotoNormalScreen() {
        super.gotoNormalScreen();
        Log.i("JZVD", "quit Fullscreen");
    }

    @Override
    public void gotoFullscreen() {
        super.gotoFullscreen();
        Log.i("JZVD", "goto Fullscreen");
    }

    @Override
    public void init(Context context) {
        // super.init runs first so the layout from getLayoutId is in place before the lookups
        // below.
        super.init(context);
        // Static call on Jzvd that runs again each time an instance is initialized.
        Jzvd.setVideoImageDisplayType(0);
        // The bottom control bar starts hidden.
        bottomContainer.setVisibility(GONE);
        ivCover = findViewById(R.id.iv_cover);
        ivSmallCover = findViewById(R.id.iv_small_cover);
        pbLoading = findViewById(R.id.loading);
    }

    public void setUpVideo(String url) {
        // Each call builds a new data source with looping turned on.
        JZDataSource dataSource = new JZDataSource(url);
        dataSource.looping = true;
        // Calls setUp with the screen value 0 and JZMediaSystem as the media implementation.
        setUp(dataSource, 0, JZMediaSystem.class);
    }

    public void setUpVideo(String url, String coverUrl) {
        // The cover load starts before the video is set up.
        Glide.with(ivCover).load(coverUrl).into(ivCover);
        setUpVideo(url);
    }

    /**
     * Returns with the no_url toast when jzDataSource is null, its urlsMap is empty or getCurrentUrl() is null. The normal
     * or auto-complete state starts, playing pauses mediaInterface, paused resumes it; other states do nothing.
     */
    @Override
    public void clickStart() {
        // The hashCode in the log shows which player instance was clicked.
        Log.i("JZVD", "onClick start [" + this.hashCode() + "] ");
        if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        if (state == STATE_NORMAL) {
            startVideo();
        } else if (state == STATE_PLAYING) {

            Log.d("JZVD", "pauseVideo [" + this.hashCode() + "] ");
            // Pauses the engine first, then onStatePause runs its state check and may post
            // showLoading.
            mediaInterface.pause();
            onStatePause();

        } else if (state == STATE_PAUSE) {

            // Resumes the existing engine rather than calling startVideo again, then updates the
            // UI through onStatePlaying.
            mediaInterface.start();
            onStatePlaying();

        } else if (state == STATE_AUTO_COMPLETE) {
            // A finished video restarts through startVideo, the same way as the normal state.
            startVideo();
        }
    }

    /**
     * Uses an empty cover URL; startPreloading() afterwards also hides startButton.
     */
    public void startWithUrl(String url) {
        setUpVideo(url, "");
        startPreloading();
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();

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
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        // Runs after super so that the start button stays visible while the paused controls are
        // shown.
        startButton.setVisibility(VISIBLE);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        startButton.setVisibility(INVISIBLE);
        // Only the main cover is hidden once the playing controls are shown; ivSmallCover is left
        // as it is.
        ivCover.setVisibility(INVISIBLE);
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
        // Hidden after super so the button does not show while the video prepares.
        startButton.setVisibility(INVISIBLE);
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();

    }

    @Override
    public void startPreloading() {
        super.startPreloading();
        // Hidden after super so the button stays off screen during preloading.
        startButton.setVisibility(INVISIBLE);
    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
        startButton.setVisibility(INVISIBLE);
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
        // Hidden even in the normal state, so the play button does not show before playback
        // starts.
        startButton.setVisibility(INVISIBLE);
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        startButton.setVisibility(INVISIBLE);
    }

    @Override
    public void startVideo() {
        super.startVideo();
        Log.i("JZVD", "startVideo");
    }

    /**
     * super.onClick is not called: the fullscreen button only logs, and the start/surface branch
     * mirrors clickStart() without its URL check.
     */
    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == R.id.fullscreen) {
            Log.i("JZVD", "onClick: fullscreen button");
        } else if (i == R.id.surface_container || i == R.id.start) {
            Log.i("JZVD", "onClick: surface_container button");
            if (state == STATE_NORMAL) {
                startVideo();
            } else if (state == STATE_PLAYING) {

                // Same pause path as clickStart: the engine pauses, then onStatePause handles the
                // UI.
                Log.d("JZVD", "pauseVideo [" + this.hashCode() + "] ");
                mediaInterface.pause();
                onStatePause();

            } else if (state == STATE_PAUSE) {

                mediaInterface.start();
                onStatePlaying();

            } else if (state == STATE_AUTO_COMPLETE) {
                startVideo();
            }
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        // The log message carries no position value; super handles the seek release itself.
        Log.i("JZVD", "Seek position ");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // super.onTouch still runs, but its result is discarded; returning false leaves the event
        // unconsumed, so the view can still handle it as a click.
        super.onTouch(v, event);

        return false;
    }

}
