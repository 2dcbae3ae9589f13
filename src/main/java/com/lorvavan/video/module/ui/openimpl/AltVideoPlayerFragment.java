package com.lorvavan.video.module.ui.openimpl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.VideoPlayerPlazeBinding;

import d.n0_2;
import d.p0_2;

public class AltVideoPlayerFragment extends VideoPlayerFragment {
    @p0_2
    @Override
    public View onCreateView(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup container, @p0_2 Bundle savedInstanceState) {
        VideoPlayerPlazeBinding binding = VideoPlayerPlazeBinding.inflate(inflater, container, false);
        rootView = binding.root;
        videoPlayer = binding.jzvdPlayer;
        smallCoverView = videoPlayer.getIvSmallCover();
        coverView = videoPlayer.getIvCover();
        loadingBar = videoPlayer.getPbLoading();
        return binding.root;
    }
}
