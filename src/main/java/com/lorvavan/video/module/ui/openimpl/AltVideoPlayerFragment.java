/*
 * Same video page as its parent but inflated from a different layout, with the player taken from
 * jzvdPlayer. It sets the same fields the parent's lifecycle and transition code read, so all
 * other behaviour is inherited.
 */
package com.lorvavan.video.module.ui.openimpl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.VideoPlayerPlazeBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AltVideoPlayerFragment extends VideoPlayerFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        VideoPlayerPlazeBinding binding = VideoPlayerPlazeBinding.inflate(inflater, container, false);
        rootView = binding.rootView;
        videoPlayer = binding.jzvdPlayer;
        smallCoverView = videoPlayer.getIvSmallCover();
        coverView = videoPlayer.getIvCover();
        loadingBar = videoPlayer.getPbLoading();
        return binding.rootView;
    }
}
