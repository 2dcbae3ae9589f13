/*
 * An image-browser page that plays a video. It takes the cover, thumbnail and loading views from
 * the player widget and hands them to the base fragment's create methods, so the base transition
 * animates them while changeAlpha and restoreAlpha hide and show the player surface. Playback
 * starts once the base class's showing flag and visibleToUser, which applyTransitionState sets,
 * are both true, whether the trigger is applyTransitionState or prepareTransition. If the fragment
 * is not yet resumed, playback waits for ON_RESUME. The started flag keeps the start to a single
 * request and decides whether pause and resume are passed on to the player.
 */
package com.lorvavan.video.module.ui.openimpl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.binding.VideoPlayerBinding;

import cn.jzvd.Jzvd;

import com.lorvavan.image_browser.BasePhotoFragment;
import com.lorvavan.image_browser.photoview.PhotoView;
import com.lorvavan.video.R;
import com.lorvavan.video.module.custom.BigImageJzvdStd;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VideoPlayerFragment extends BasePhotoFragment<ProgressBar> {
    /**
     * Set in onCreateView; a subclass that inflates another layout must set all five view fields
     * itself.
     */
    public BigImageJzvdStd videoPlayer;
    public View rootView;
    public PhotoView smallCoverView;
    public PhotoView coverView;
    public ProgressBar loadingBar;
    /**
     * True once playback has been requested, either at once or deferred until resume.
     */
    public boolean started;
    public View surfaceContainer;
    /**
     * Set only by applyTransitionState and never reset in this class.
     */
    public boolean visibleToUser;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        VideoPlayerBinding binding = VideoPlayerBinding.inflate(inflater, container, false);
        rootView = binding.root;
        videoPlayer = binding.videoPlayer;
        smallCoverView = videoPlayer.getIvSmallCover();
        coverView = videoPlayer.getIvCover();
        loadingBar = videoPlayer.getPbLoading();
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the page with index 0 registers the activity observer, so it is added by one page
        // rather than by every page.
        if (index == 0) {
            requireActivity().getLifecycle().addObserver((LifecycleEventObserver) VideoPlayerFragment::releaseOnDestroy);
        }

        surfaceContainer = videoPlayer.findViewById(R.id.surface_container);
        // Prepares the video without playing it; started is reset so that a recreated view can
        // start again.
        videoPlayer.setUpVideo(item.getVideoUrl());

        started = false;
    }

    @Override
    public ProgressBar createLoadingView() {
        return loadingBar;
    }

    @Override
    public PhotoView createFullView() {
        return coverView;
    }

    @Override
    public PhotoView createThumbView() {
        return smallCoverView;
    }

    @Override
    public View createOverlayView() {
        return null;
    }

    @Override
    public void showLoading(ProgressBar progress) {
        super.showLoading(progress);
    }

    @Override
    public void hideView(ProgressBar progress) {
        super.hideView(progress);
    }

    /**
     * Hides the player surface during the transition; the null check covers calls made before
     * onViewCreated finds the container.
     */
    @Override
    public void changeAlpha(float alpha) {
        this.alpha = alpha;
        if (surfaceContainer != null) {
            surfaceContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void restoreAlpha(float alpha) {
        this.alpha = alpha;
        if (surfaceContainer != null) {
            surfaceContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void applyTransitionState(boolean imageReady) {
        visibleToUser = true;
        startPlayIfReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pause and resume are passed to the player only after playback was started, so an
        // unstarted page does not resume another page's video.
        if (started) {
            Jzvd.goOnPlayOnResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (started) {
            Jzvd.goOnPlayOnPause();
        }
    }

    // Releases the player when the activity that owns it is destroyed.
    public static void releaseOnDestroy(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            View currentJzvd = Jzvd.CURRENT_JZVD;
            // Comparing the context with the owner limits the release to a player created in the
            // activity being destroyed.
            if (currentJzvd != null && currentJzvd.getContext() == owner) {
                Jzvd.releaseAllVideos();
            }
        }
    }

    @Override
    public void prepareTransition() {
        super.prepareTransition();
        startPlayIfReady();
    }

    public void startPlayIfReady() {
        // Both the base showing flag and visibleToUser must be set before playback can start.
        if (!showing || !visibleToUser) {
            return;
        }
        if (started) {
            return;
        }
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            startPlayback();
        } else {
            // Wait for the fragment to resume before starting playback.
            getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        startPlayback();
                        // Removing itself makes the deferred start run at most once.
                        owner.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
        // Set in both branches, so a second call before resume does not add another observer.
        started = true;
    }

    public void startPlayback() {
        videoPlayer.startVideo();
    }
}
