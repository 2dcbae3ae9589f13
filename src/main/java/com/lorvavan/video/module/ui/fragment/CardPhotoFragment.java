/*
 * Shows one extra photo or video of a card, built from values packed into the fragment arguments.
 * Videos start on their own only when autoPlay is set and this is card position 0, and they wait
 * for the fragment to be resumed. After that, the shared Jzvd player is paused and resumed along
 * with the fragment. An observer on the activity lifecycle releases all videos when the activity
 * is destroyed, but only for the fragment at position 0.
 */
package com.lorvavan.video.module.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import api.ImageLoader;

import base.BaseBindingFragment;

import app.binding.CardPhotoBinding;

import cn.jzvd.Jzvd;

import com.dratalio.locku.base.beans.responsebean.CardPhotos;
import com.lorvavan.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 卡片的附加照片
 */
public class CardPhotoFragment extends BaseBindingFragment<CardPhotoBinding> {

    /**
     * Argument keys; newInstance writes them and onCreate reads them back.
     */
    public static final String ARG_PHOTO = "swipe_photo";
    public static final String ARG_PLAY = "swipe_photo_play";
    public static final String ARG_POSITION = "swipe_photo_position";
    public static final String ARG_CARD_POSITION = "swipe_photo_card_position";
    public static final String ARG_UID = "swipe_photo_uid";

    public CardPhotos photo;
    public boolean autoPlay;
    public String uid;
    public int position;
    public int cardPosition;

    /**
     * Values go through the arguments Bundle, which the framework restores when it recreates the
     * fragment, rather than through a constructor.
     */
    public static CardPhotoFragment newInstance(CardPhotos photo,
                                                int position,
                                                int cardPosition,
                                                boolean autoPlay,
                                                String uid) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_PHOTO, photo);
        bundle.putInt(ARG_POSITION, position);
        bundle.putInt(ARG_CARD_POSITION, cardPosition);
        bundle.putBoolean(ARG_PLAY, autoPlay);
        bundle.putString(ARG_UID, uid);

        CardPhotoFragment fragment = new CardPhotoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            photo = (CardPhotos) bundle.getSerializable(ARG_PHOTO);
            // Missing entries fall back to position 0, card position 0, no autoplay and an empty
            // uid; those defaults make tryStartPlayback's position check pass.
            position = bundle.getInt(ARG_POSITION, 0);
            cardPosition = bundle.getInt(ARG_CARD_POSITION, 0);
            autoPlay = bundle.getBoolean(ARG_PLAY, false);
            uid = bundle.getString(ARG_UID, "");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPhoto();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = CardPhotoBinding.inflate(inflater, container, false);
        return binding.root;
    }

    /**
     * True once playback has started or is scheduled. It gates the Jzvd pause and resume calls and
     * is reset on each view setup.
     */
    public boolean started;
    /**
     * Held in a field so that the same instance added in setupPhoto can be removed in
     * onDestroyView; a new lambda on each call could not be removed.
     */
    private final LifecycleEventObserver activityObserver = (source,
                                            event) -> onLifecycleEvent(source, event);
    public void setupPhoto() {
        // This observer sits on the activity lifecycle, not the fragment's. It is added each time
        // the view is created and removed when the view is destroyed.
        requireActivity().getLifecycle().addObserver(activityObserver);
        started = false;
        // Type 1 takes the video path and the player gets the photo and cover URLs; any other type
        // loads an image with a placeholder, and the two views' visibility is switched to match.
        if (photo.photoType == 1) {
            binding.video.setUpVideo(photo.photoUrl, photo.coverUrl);
            tryStartPlayback();
        } else {
            ImageLoader.loadImage(requireActivity(),
                    photo.photoUrl, binding.photo,
                    R.drawable.img_swipe_placeholder);
        }
        binding.video.setVisibility(photo.photoType == 1 ? View.VISIBLE : View.GONE);
        binding.photo.setVisibility(photo.photoType == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Case trace: autoPlay true, cardPosition 0, not resumed adds a one-shot observer that starts
     * playback on ON_RESUME. cardPosition 2 returns early and leaves started false, so pause and
     * resume never touch the player.
     */
    public void tryStartPlayback() {
        if (!autoPlay) return;
        if (started) return;
        if (cardPosition != 0) {
            return;
        }
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            startPlayback();
        } else {
            getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        startPlayback();
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
        // Set even when playback is only scheduled, so later calls cannot add a second observer.
        started = true;
    }

    public void startPlayback() {
        binding.video.startVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Jzvd's static calls act on the player it currently tracks, which need not be this
        // fragment's view.
        if (started) Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (started) Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onDestroyView() {
        // Removed before super so the activity stops calling back into a fragment whose view is
        // gone.
        requireActivity().getLifecycle().removeObserver(activityObserver);
        super.onDestroyView();
    }

    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Only the position-0 fragment releases, so an activity holding several of these
            // fragments releases the players once.
            if (position == 0) Jzvd.releaseAllVideos();
        }
    }
}
