/*
 * Shows one browser item as two stacked PhotoViews: a thumbnail view that holds a cached or cover
 * drawable, and a full view that receives the loaded image, with alpha and visibility deciding
 * which one shows. onViewCreated builds the views through the abstract factories, picks the first
 * drawable, requests the cover and the full image through NetworkHelper, binds click listeners and
 * observes view-model events. Load results are posted to rootView and end in applyDrawable. It
 * either starts a scale-and-fade animation built by animateToFullSize or swaps the views directly,
 * then calls applyTransitionState. The inherited loaded, canLoad and loadingShown flags decide
 * what onResume, prepareTransition and getTransitionView do.
 */
package com.lorvavan.image_browser;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvavan.image_browser.enums.MediaType;
import com.lorvavan.image_browser.photoview.PhotoView;

import androidx.core.view.ViewCompat;

import util.ScreenUtils;

import provider.ImageLoadCallback;
import provider.OnImageClickListener;
import provider.OnImageLongClickListener;

/**
 * Base fragment that shows an image: a thumbnail or cover image first,
 * then the full image once it has been loaded.
 */
public abstract  class BasePhotoFragment<T extends View> extends BaseBrowserFragment {

    /**
     * Shows the cached or cover drawable first. Once the full image takes over, it is hidden with
     * visibility GONE or alpha 0.
     */
    public PhotoView thumbView;
    /**
     * Receives the loaded image, or the placeholder or thumbnail drawable when loading fails. It
     * is the only view that can zoom, and only for MediaType.IMAGE.
     */
    public PhotoView fullView;
    public T loadingView;
    public View overlayView;

    /**
     * Set in onViewCreated only when the cover drawable's width/height ratio exactly equals the
     * item's. Only then does updateScale consider animating the thumbnail instead of swapping
     * views at once.
     */
    public boolean fitted;

    /**
     * Returns the view that shows the thumbnail or cover image before the full image is loaded.
     */
    public abstract PhotoView createThumbView();

    /**
     * Returns the view that shows the full image once it is loaded.
     */
    public abstract PhotoView createFullView();

    /**
     * Returns the view shown while the image is loading.
     */
    public abstract T createLoadingView();

    /**
     * Returns an additional view that receives the click listeners, or null.
     */
    public abstract View createOverlayView();

    /**
     * Applies the transition state; applyEnd is true when the full image was loaded.
     */
    public abstract void applyTransitionState(boolean applyEnd);

    /**
     * Called by VisibilityObserver with the observed value.
     */
    public static void onShowPhotoChanged(BasePhotoFragment fragment, Boolean p0) {
       fragment.showPhoto(p0);
    }

    public static void setTransitionState(BasePhotoFragment fragment, boolean applyEnd) {
       fragment.setTransitionState(applyEnd);
    }

    /**
     * This handler and the other three event handlers ignore their payload. Each one only
     * reapplies bindListeners with the current listener lists.
     */
    private void onInfoAChanged(String p0) {
       refreshClickListeners();
    }

    private void onScaleChanged(String p0) {
       refreshClickListeners();
    }


   /**
    * Ends the loading state and leaves only the full view visible, then applies the end transition
    * state.
    */
   private void showPhoto(Boolean  p0){
       hideView(loadingView);
       thumbView.setVisibility(View.GONE);
       thumbView.setAlpha(0F);
       fullView.setAlpha(1F);
       setTransitionState(true);
   }

   /**
    * Runs on the UI thread through showDrawable. When fitted, updateScale either builds the scale
    * animation, which is started here if the page is showing, or swaps the views. When the page is
    * not showing, the views are swapped here directly and the pending transition is cleared.
    */
   private void applyDrawable(Drawable drawable,String path) {
       fullView.setImageDrawable(drawable);
       fullView.setImageFilePath(path);
       int width = drawable.getIntrinsicWidth();
       int height = drawable.getIntrinsicHeight();
       if (fitted) {
           updateScale(width, height, true);
           if (showing && animatorSet != null) {
               animatorSet.start();
           } else if (!showing) {
               thumbView.setVisibility(View.GONE);
               thumbView.setAlpha(0F);
               fullView.setAlpha(1F);
               transitionPending = false;
               setTransitionState(true);
           } else {
               // Showing but no animation exists: updateScale already swapped the views.
               transitionPending = false;
               setTransitionState(true);
           }

       } else {
           // Not fitted: the swap goes through VisibilityObserver, which reaches showPhoto. The
           // observer goes to runWhenReady only while the full view is still transparent, the
           // scale type is CENTER_INSIDE or CENTER and the page isn't showing. Otherwise it runs
           // immediately.
           VisibilityObserver observer = new VisibilityObserver(this);
           if (fullView.getAlpha() == 0F && (
                   scaleType == ImageView.ScaleType.CENTER_INSIDE || scaleType == ImageView.ScaleType.CENTER
           ) && !showing) {
               runWhenReady(observer);
           } else {
               observer.onChanged(showing);
           }
       }
       // With loaded set, onResume skips reloading and prepareTransition can start the stored
       // animation if a transition is pending.
       loaded = true;
       canLoad = true;
       ImageBrowserManager.getInstance().onImageLoaded(item.getImageUrl());
   }

   private void dispatchClick(View v) {
       for (OnImageClickListener l : clickListeners) {
           l.onImageClick(this, index, count);
       }
   }

   /**
    * Returning true consumes the long press, so the click listener doesn't also fire for it.
    */
   private boolean dispatchLongClick(View v) {
       for (OnImageLongClickListener l : longClickListeners) {
           l.onImageLongClick(this, index, count);
       }
      return  true;
   }


   private void handleExitClick(View view) {
       exit();
   }
   private void onDisplayChanged2(String integer) {
       refreshClickListeners();
   }

   private void onPageChanged2(String integer) {
       refreshClickListeners();
   }

   /**
    * When the image and cover URLs match, a cached drawable already is the full image, so it is
    * shown without a network request.
    */
   public void loadImage() {
       // check cached
       if (TextUtils.equals(item.getImageUrl(), item.getCoverImageUrl())) {
           final Drawable cachedDrawable = this.cachedDrawable;
           if (cachedDrawable != null) {
               showDrawable(cachedDrawable,cachedPath);
               return;
           }
       }
       NetworkHelper helper = NetworkHelper.INSTANCE;
       Context context = requireContext();
       String url = item.getImageUrl();
       helper.loadDrawable(context, url, new ImageLoadCallback() {
           @Override
           public void onLoadFailed() {
               // Posted to rootView so the view changes run on its UI thread. Setting loaded to
               // false with canLoad true lets prepareTransition and onResume fall back or retry
               // later.
               rootView.post(
                       () -> {
                           if (showing) {
                               showCoverOrPlaceholder();
                           }
                           loaded = false;
                           canLoad = true;
                       }
               );
           }
           @Override
           public void onLoadSuccess(Drawable result,String path) {
               showDrawable(result,path);
           }
       }, getViewLifecycleOwner());
   }


    public final void setTransitionState(boolean applyEnd) {
        applyTransitionState(applyEnd);
    }

    /**
     * Loads a separate cover only when it differs from the image URL and hasCover is set. The
     * result fills the thumbnail only while the full image hasn't loaded, so a late cover can't
     * hide it.
     */
    public void loadCoverImage() {
        if (!TextUtils.equals(item.getImageUrl(), item.getCoverImageUrl()) && hasCover) {
            NetworkHelper.INSTANCE.loadDrawable(requireContext(), item.getCoverImageUrl(), new ImageLoadCallback() {
                @Override
                public void onLoadFailed() {

                }
                @Override
                public void onLoadSuccess(Drawable result, String path) {
                    if (!loaded) {
                        thumbView.setAlpha(1F);
                        fullView.setAlpha(0F);
                        thumbView.setImageDrawable(result);
                    }
                }
            }, getViewLifecycleOwner());
        }

    }

    /**
     * Always posts, even when already on the UI thread, so applyDrawable runs later rather than
     * inline.
     */
    public void showDrawable(final Drawable drawable,String path) {
        rootView.post(() -> applyDrawable(drawable,path));
    }

    /**
     * CENTER_CROP and FIT_XY size the thumbnail to the item's width and height. FIT_CENTER,
     * FIT_START and FIT_END all become FIT_CENTER. Any other scale type leaves the thumbnail
     * unchanged.
     */
    public void applyScaleType() {
        ViewGroup.LayoutParams params = thumbView.getLayoutParams();
        if (scaleType == ImageView.ScaleType.CENTER_CROP || scaleType == ImageView.ScaleType.FIT_XY) {
            params.width = item.width;
            params.height = item.height;

            thumbView.setLayoutParams(params);
            thumbView.setScaleType(scaleType);
        } else if (scaleType == ImageView.ScaleType.CENTER) {
            thumbView.setScaleType(scaleType);
        } else if (scaleType == ImageView.ScaleType.FIT_CENTER ||
                scaleType == ImageView.ScaleType.FIT_START || scaleType == ImageView.ScaleType.FIT_END) {
            thumbView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    /**
     * There are three outcomes. A placeholder resource replaces the full image. Otherwise the
     * thumbnail's drawable is copied to the full view and scaled, animated if an animator exists.
     * Failing both, the full view is simply revealed. Each path ends in transition state false.
     */
    public void showCoverOrPlaceholder() {
        hideView(loadingView);
        if (placeholderRes != 0) {
            thumbView.setVisibility(View.GONE);
            fullView.setImageResource(placeholderRes);
            fullView.setAlpha(1F);
            setTransitionState(false);
        } else {
            Drawable drawable = thumbView.getDrawable();
            if (drawable != null) {
                fullView.setImageDrawable(drawable);
                updateScale(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), false);
                if (animatorSet != null) {
                    animatorSet.start();
                } else {
                    setTransitionState(false);
                }

            } else {
                thumbView.setVisibility(View.GONE);
                fullView.setAlpha(1F);
                setTransitionState(false);
            }
        }
    }


    public void refreshClickListeners() {
        if (overlayView != null) {
            bindListeners(overlayView);
        }
        if (fullView != null) {
            bindListeners(fullView);
        }
        if (thumbView != null) {
            bindListeners(thumbView);
        }
    }

    /**
     * If listeners are registered, this view dispatches to every one of them with this page's
     * index and count. If none are, click and long click are cleared.
     */
    public final void bindListeners(View view) {
        boolean click = false;
        if (clickListeners.size() > 0) {
            view.setOnClickListener(this::dispatchClick);
            click = true;
        } else {
            view.setOnClickListener(null);
        }
        if (longClickListeners.size() > 0) {
            view.setOnLongClickListener(this::dispatchLongClick);
        } else {
            view.setOnLongClickListener(null);
        }
        // without click listeners a click closes the browser
        if (!exitOnEmptyClick && !click) {
            view.setOnClickListener(this::handleExitClick);
        }
    }

    public void showLoading(T loadingView) {
        loadingView.setVisibility(View.VISIBLE);
        loadingShown = true;
    }


    /**
     * The observers are bound to the view lifecycle, so they are removed with the view and added
     * again on the next onViewCreated.
     */
    public final void observeLiveData(){
        viewModel.displayEvent.observe(getViewLifecycleOwner(), this::onDisplayChanged2);
        viewModel.pageEvent.observe(getViewLifecycleOwner(), this::onPageChanged2);
        viewModel.infoEvent.observe(getViewLifecycleOwner(), this::onInfoAChanged);

        viewModel.scaleEvent.observe(getViewLifecycleOwner(), this::onScaleChanged);
    }


    /**
     * Puts both views in exit mode, then picks the view to animate. That is the full view once
     * loaded, made visible and opaque first. Otherwise it is the thumbnail if fully visible, and
     * the full view as the last resort.
     */
    @Override
    public View getTransitionView() {
        thumbView.setExitMode(true);
        fullView.setExitMode(true);

        thumbView.setExitFloat(exitFloat);
        fullView.setExitFloat(exitFloat);
        if (loaded) {
            thumbView.setVisibility(View.GONE);
            fullView.setVisibility(View.VISIBLE);
            fullView.setAlpha(1F);
            return fullView;
        } else if (thumbView.getVisibility() == View.VISIBLE && thumbView.getAlpha() == 1F) {
            return thumbView;
        }
        return fullView;
    }

    @Override
    public void prepareTransition() {
        // Starts the stored animation only when the image is loaded and a transition is still
        // pending. An unfinished or failed load with canLoad set falls back to the cover or
        // placeholder.
        if (canLoad && animatorSet != null && loaded && transitionPending) {
            animatorSet.start();
        } else if (canLoad && !loaded) {
            showCoverOrPlaceholder();
        }
        // loadingShown can be true while the view is GONE (see onViewCreated), so the view is made
        // visible here.
        if (loadingShown) {
            loadingView.setVisibility(View.VISIBLE);
        }
        ViewCompat.setTransitionName(fullView,"");
        thumbView.setTransitionName("");
    }

    /**
     * Builds an animation that scales the thumbnail to the screen width and then fades it out.
     */
    public void animateToFullSize(int measuredWidth, int measuredHeight, boolean showBackground) {
        // sx and sy are the height/width ratios of the item and of the measured drawable. Example:
        // item 100×200 (sx 2), drawable 1000×500 (sy 0.5), screen width 1080. CENTER_CROP takes
        // the else branch, giving nsy 540 and nsx 270, so both scales are 2.7. Other types give
        // 1080×540, so the scales are 10.8 and 2.7.
        final float sx = item.height * 1.0F / item.width;
        final float sy = measuredHeight * 1.0F / measuredWidth;
        final float nsx;
        final float nsy;
        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            if (sy > sx) {
                nsx = ScreenUtils.getScreenWidth(requireContext());
                nsy = nsx * sx;
            } else {
                nsy = ScreenUtils.getScreenWidth(requireContext()) * sy;
                nsx = nsy / sx;
            }

        } else {
            nsx = ScreenUtils.getScreenWidth(requireContext());
            nsy = nsx * sy;
        }
       // Dividing by item.width and item.height relies on updateScale, which calls this only when
       // both are nonzero.
       ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(thumbView, "scaleX", 1F , nsx * 1.0F / item.width);
       ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(thumbView, "scaleY", 1F , nsy * 1.0F / item.height);
       ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(thumbView, "alpha", 1F , 0F);
       // Keeps the full view opaque during the fade, so the thumbnail fades out over it.
       ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(fullView, "alpha", 1F , 1F);
       AnimatorSet animatorSet1 = new AnimatorSet();
       animatorSet1.setDuration(100);
       animatorSet1.playTogether(objectAnimator1, objectAnimator2);

       AnimatorSet animatorSet2 = new AnimatorSet();
       animatorSet2.playTogether(objectAnimator3, objectAnimator4);
       animatorSet2.setDuration(100);

       // Runs the scale for 100 ms and then the fade for 100 ms. The animation is only built here,
       // and callers start it.
       animatorSet = new AnimatorSet();
       animatorSet.playSequentially(animatorSet1, animatorSet2);
       animatorSet.addListener(new Animator.AnimatorListener() {
           @Override
           public void onAnimationStart(Animator animation) {

           }

           @Override
           public void onAnimationEnd(Animator animation) {
              // showBackground is true when reached from a loaded image and false from the cover
              // fallback.
              setTransitionState(showBackground);
           }


           @Override
           public void onAnimationCancel(Animator animation) {

           }

           @Override
           public void onAnimationRepeat(Animator animation) {

           }
       });
    }


    @Override
    public void onResume() {
        // loadingShown is already true after onViewCreated. This branch therefore reloads only
        // after a failure path called hideView with loaded still false and canLoad set.
        super.onResume();  if (!loadingShown && !loaded && canLoad) {
            showLoading(loadingView);
            NetworkHelper.INSTANCE.loadDrawable(requireContext(), item.getImageUrl(), new ImageLoadCallback() {
                // On failure, the full view shows the placeholder if one is set, or else the
                // thumbnail's drawable if it has one. Otherwise it keeps what it already has.
                @Override
                public void onLoadFailed() {
                    rootView.post(() -> {
                        hideView(loadingView);
                        if (placeholderRes != 0) {
                            fullView.setImageResource(placeholderRes);
                        } else {
                            Drawable thumbDrawable = thumbView.getDrawable();
                            if (thumbDrawable != null) {
                                fullView.setImageDrawable(thumbDrawable);
                            }
                        }

                        thumbView.setVisibility(View.GONE);
                        fullView.setAlpha(1F);
                        setTransitionState(false);

                        loaded = false;
                        canLoad = true;
                    });

                }

                @Override
                public void onLoadSuccess(final Drawable result,String path) {
                    rootView.post(() -> {
                        fullView.setImageDrawable(result);
                        fullView.setImageFilePath(path);
                        setTransitionState(true);
                        hideView(loadingView);
                        loaded = true;
                        canLoad = true;
                        ImageBrowserManager.getInstance().onImageLoaded(item.getImageUrl());
                    });
                }
            }, getViewLifecycleOwner());
        } else if (loadingShown && showing) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The thumb, full and loading factories must return non-null views. overlayView may be
        // null, which refreshClickListeners allows.
        thumbView = createThumbView();
        fullView = createFullView();
        loadingView = createLoadingView();
        overlayView = createOverlayView();

        thumbView.setSrcScaleType(scaleType);
        fullView.setSrcScaleType(scaleType);
        fullView.setStartWidth(item.width);
        fullView.setStartHeight(item.height);
        thumbView.setStartWidth(item.width);
        thumbView.setStartHeight(item.height);

        thumbView.setZoomable(false);
        // The thumbnail never zooms, and the full view zooms only for images.
        fullView.setZoomable(item.getType() == MediaType.IMAGE);

       fullView.setNoneClickView(noneClickView);
       thumbView.setNoneClickView(noneClickView);
        // Showing and then hiding leaves loadingShown true while the spinner is hidden. onResume
        // and prepareTransition reveal it later.
        showLoading(loadingView);
        loadingView.setVisibility(View.GONE);
        boolean showCover = false;
        // A cached drawable goes to the full view when it is the image itself, and to the
        // thumbnail otherwise. A cover drawable goes to the thumbnail. With neither, a separate
        // cover is requested.
        if (cachedDrawable != null) {
            if (TextUtils.equals(item.getImageUrl(), item.getCoverImageUrl())) {
                thumbView.setAlpha(0F);
                fullView.setAlpha(1F);
                fullView.setImageDrawable(cachedDrawable);
                fullView.setImageFilePath(cachedPath);
            } else {
                thumbView.setAlpha(1F);
                fullView.setAlpha(0F);
                thumbView.setImageDrawable(cachedDrawable);
            }
        } else if (coverDrawable != null) {
            // originRatio stays 0 unless both item sizes are positive. Example: item 400×300 and
            // cover 800×600 both give about 1.333, so the scale type is applied and fitted is set.
            float originRatio = 0F;
            if (item.width > 0 && item.height > 0) {
                originRatio = item.width * 1.0F / item.height;
            }
            float targetRatio = coverDrawable.getIntrinsicWidth() * 1.0F / coverDrawable.getIntrinsicHeight();
            thumbView.setAlpha(1F);
            fullView.setAlpha(0F);
            thumbView.setImageDrawable(coverDrawable);
            if (targetRatio == originRatio) {
                applyScaleType();
                fitted = true;
            }
        } else {
            showCover = true;
            thumbView.setAlpha(0F);
            fullView.setAlpha(1F);
        }
        if (showCover) {
            loadCoverImage();
        }
        // The full image is always requested, even when a cached or cover image is already shown.
        loadImage();
        refreshClickListeners();
        observeLiveData();
    }



    /**
     * Also clears loadingShown, the flag onResume checks before reloading.
     */
    public void hideView(T loadingView) {
        loadingView.setVisibility(View.GONE);
        loadingShown = false;
    }


    /**
     * Animates only when fitted, the scale type is CENTER_CROP or FIT_XY and the item's size is
     * nonzero. In that case the views keep their state until the animation runs. Otherwise the
     * thumbnail is hidden and the full view shown at once. Loading is hidden either way.
     */
    public void updateScale(int measureWidth , int measureHeight, boolean showBackground) {
        if (fitted) {
            if ((scaleType == ImageView.ScaleType.CENTER_CROP || scaleType == ImageView.ScaleType.FIT_XY)
                    && item.width != 0 && item.height != 0) {
                animateToFullSize(measureWidth, measureHeight, showBackground);
            } else {
                thumbView.setVisibility(View.GONE);
                fullView.setAlpha(1F);
            }
        } else {
            thumbView.setVisibility(View.GONE);
            fullView.setAlpha(1F);
        }
        hideView(loadingView);
    }

}
