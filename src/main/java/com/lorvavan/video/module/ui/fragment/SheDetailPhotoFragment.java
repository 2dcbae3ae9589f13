/*
 * Shows one photo or video on a detail page. It shares an activity-scoped SheDetailViewModel:
 * visibleState tells the fragment when it is shown, which lets a video start, and the next, last
 * and exit buttons post their choices back to the view model. A placeholder covers the view until
 * the cover or photo has loaded. Photos load either through ImageLoader or through Glide with a
 * fixed size, chosen by the result that LoadImageUtils passes back. The position-0 fragment also
 * watches the activity lifecycle to release the player on destroy.
 */
package com.lorvavan.video.module.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import api.ImageLoader;

import base.BaseBindingFragment;

import app.binding.SheDetailImageItemBinding;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.dratalio.locku.base.beans.responsebean.CardPhotos;
import com.lorvavan.image_browser.glide.LoadImageUtils;
import com.lorvavan.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.request.target.Target;

import viewmodel.SheDetailViewModel;

public class SheDetailPhotoFragment extends BaseBindingFragment<SheDetailImageItemBinding> {

    /**
     * Argument keys written by newInstance and read in onCreate.
     */
    public static final String ARG_PHOTO = "swipe_photo";
    public static final String ARG_POSITION = "swipe_photo_position";
    public static final String ARG_FROM_CARD = "from_card";

    public CardPhotos photo;
    public int position;
    public boolean fromCard;

    /**
     * fromCard only controls whether the exit button is shown.
     */
    public static SheDetailPhotoFragment newInstance(CardPhotos photo,
                                                     int position,
                                                     boolean fromCard) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_PHOTO, photo);
        bundle.putInt(ARG_POSITION, position);
        bundle.putBoolean(ARG_FROM_CARD, fromCard);


        SheDetailPhotoFragment fragment = new SheDetailPhotoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            photo = (CardPhotos) bundle.getSerializable(ARG_PHOTO);
            position = bundle.getInt(ARG_POSITION, 0);
            fromCard = bundle.getBoolean(ARG_FROM_CARD, false);

        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindPhoto();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = SheDetailImageItemBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    /**
     * True once video playback has started or is scheduled. It stops repeat starts and gates the
     * Jzvd pause and resume calls.
     */
    public boolean videoStarted;
    public void bindPhoto() {
        videoStarted = false;
        // The lambda calls a static method and captures no fragment state. It is never removed, so
        // each bindPhoto call at position 0 adds another observer to the activity.
        if (position == 0) {
            requireActivity().getLifecycle().addObserver((LifecycleEventObserver) (source,
                                                event) -> onLifecycleEvent(source, event));
        }
        // The view model is scoped to the activity, so every page fragment and the host share the
        // same LiveData instances.
        SheDetailViewModel viewModel = new ViewModelProvider(requireActivity())
                .get(SheDetailViewModel.class);
        // Tied to the view lifecycle owner, so the observer is dropped with the view. Each value
        // updates visibleNow and, for videos, retries the start.
        viewModel.visibleState.observe(getViewLifecycleOwner(),
                (selected) -> {
                    visibleNow = selected;
                    if (photo.photoType == 1) {
                        tryStartVideo();
                    }
                });
        // postValue hands the value to the main thread; true means next, false means previous.
        binding.nextView.setOnClickListener(v ->
                viewModel.optionState.postValue(true));
        binding.lastView.setOnClickListener(v ->
                viewModel.optionState.postValue(false));
        binding.exitView.setOnClickListener(v ->
                viewModel.optionThreeState.postValue(true));
        binding.exitView.setVisibility(fromCard ? View.VISIBLE : View.GONE);
        videoStarted = false;
        // The placeholder stays visible until a load succeeds, so a failed load leaves it in
        // place.
        binding.photoPlaceholder.setImageResource(R.drawable.img_avatar_she_detail_photo_placeholder);
        binding.photoPlaceholder.setVisibility(View.VISIBLE);
        if (photo.photoType == 1) {
            // The cover is loaded separately into the player's cover view, which is only done when
            // the player provides one.
            if (binding.video.getIvCover() != null) {
                ImageLoader.loadImageWithListener(this,
                        photo.coverUrl, binding.video.getIvCover(),
                        Integer.MIN_VALUE, Integer.MIN_VALUE,
                        new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e,
                                             Object model,
                                             Target<Drawable> target,
                                             boolean isFirstResource) {
                                // Returning false lets Glide carry on with its default handling of
                                // the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource,
                                             Object model,
                                             Target<Drawable> target,
                                             DataSource dataSource,
                                             boolean isFirstResource) {
                                binding.photoPlaceholder.setVisibility(View.GONE);
                                return false;
                            }
                        });
            }
            // This call passes only the video URL; the cover reaches the player only through the
            // load above.
            binding.video.setUpVideo(photo.photoUrl);
            tryStartVideo();
        } else {
            // The callback gives back a path, a size array and a flag; loadPhoto uses the flag to
            // choose the loading path.
            LoadImageUtils.INSTANCE.loadImageForSize(requireContext(), photo.photoUrl,
                    (path, size, needLoadWithImageLoader) ->
                            loadPhoto(path, size, needLoadWithImageLoader));
        }
        binding.video.setVisibility(photo.photoType == 1 ? View.VISIBLE : View.GONE);
        binding.photo.setVisibility(photo.photoType == 1 ? View.GONE : View.VISIBLE);
    }

    public boolean visibleNow;
    /**
     * Case trace: if visibleNow is false, the method returns without setting videoStarted, so a
     * later true from visibleState retries. Once started, later values, including false, change
     * nothing.
     */
    public void tryStartVideo() {
        if (videoStarted) return;
        if (!visibleNow) {
            return;
        }
        // If the fragment is not yet resumed, a one-shot observer starts the video on the next
        // ON_RESUME and then removes itself.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            startVideo();
        } else {
            getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        startVideo();
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
        videoStarted = true;
    }

    public void startVideo() {
        binding.video.startVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoStarted) Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoStarted) Jzvd.goOnPlayOnPause();
    }

    // Releases the player only when it belongs to the destroyed owner
    private static void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The observer is attached to the activity lifecycle, so source is the activity, and
            // the player's context is compared with it by identity.
            View current = Jzvd.CURRENT_JZVD;
            if (current != null &&
                    current.getContext() == source) {
                Jzvd.releaseAllVideos();
            }
        }
    }

    private void loadPhoto(String imagePath, int[] size, boolean needLoadWithImageLoader) {
        // The flag chooses ImageLoader with its own sizing; otherwise Glide loads the photo at the
        // given size.
        if (needLoadWithImageLoader) {
            ImageLoader.loadImageWithListener(this,
                    photo.photoUrl, binding.photo,
                    Integer.MIN_VALUE, Integer.MIN_VALUE,
                    new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e,
                                         Object model,
                                         Target<Drawable> target,
                                         boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource,
                                         Object model,
                                         Target<Drawable> target,
                                         DataSource dataSource,
                                         boolean isFirstResource) {

                            binding.photoPlaceholder.setVisibility(View.GONE);
                            return false;
                        }
                    });
        } else {
            // size must hold at least two entries, width then height. ALL caches both the original
            // and the resized data on disk.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .override(size[0], size[1]);
            Glide.with(this)
                    .load(photo.photoUrl)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e,
                                         Object model,
                                         Target<Drawable> target,
                                         boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource,
                                         Object model,
                                         Target<Drawable> target,
                                         DataSource dataSource,
                                         boolean isFirstResource) {
                            // Hiding the placeholder here means it only goes away after a
                            // successful load.
                            binding.photoPlaceholder.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(binding.photo);
        }
    }

}
