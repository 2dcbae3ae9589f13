package com.lorvavan.image_browser;

import android.animation.AnimatorSet;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.lorvavan.image_browser.beans.ImageBrowserUrl;
import com.lorvavan.image_browser.enums.MediaType;

import java.util.ArrayList;
import java.util.List;

import provider.OnImageClickListener;
import provider.OnImageLongClickListener;

/**
 * One page of the image browser. The browser fills the fields before the page is added: the item
 * with the size of its thumbnail in the list, the thumbnail's drawable as cover, the page's
 * index among count pages and the browser's listener lists (shared by all pages). showing is true
 * while the page is the pager's current one.
 */
public abstract class BaseBrowserFragment extends Fragment {
    public Item item;
    public int index;
    public int count;
    public boolean showing;
    public boolean loaded;
    public boolean canLoad;
    public boolean loadingShown;
    public boolean transitionPending;
    public AnimatorSet animatorSet;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    public List<OnImageClickListener> clickListeners = new ArrayList<>();
    public List<OnImageLongClickListener> longClickListeners = new ArrayList<>();
    public Drawable cachedDrawable;
    public String cachedPath;
    public Drawable coverDrawable;
    public boolean hasCover = true;
    public int placeholderRes;
    /** When set, a tap on a page without click listeners does not close the browser. */
    public boolean exitOnEmptyClick;
    /** How far the page was dragged towards closing, 1 = not dragged. */
    public float exitFloat = 1F;
    /** Current alpha of the page's background while it is dragged towards closing. */
    public float alpha = 1F;
    public View noneClickView;
    public View rootView;
    public BrowserViewModel viewModel;
    /** Set true when the page becomes the current one. */
    public final MutableLiveData<Boolean> shownEvent = new MutableLiveData<>();

    /**
     * The view that flies back to the thumbnail when the browser closes.
     */
    public abstract View getTransitionView();

    /**
     * Called when the page is on screen as the current page: after the opening zoom, or when the
     * user pages to it.
     */
    public abstract void prepareTransition();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(BrowserViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        rootView = view;
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Runs observer (with true) once the page has become the current one.
     */
    public void runWhenReady(Observer observer) {
        shownEvent.observe(getViewLifecycleOwner(), observer);
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
        if (showing) {
            shownEvent.setValue(true);
        }
    }

    /**
     * Closes the browser, flying this page back to its thumbnail.
     */
    public void exit() {
        if (getActivity() instanceof ImageBrowserActivity) {
            ((ImageBrowserActivity) getActivity()).exit();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * The page is being dragged towards closing; alpha is the background's alpha.
     */
    public void changeAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * The drag was let go without closing.
     */
    public void restoreAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * A browser item with the pixel size of its thumbnail (0 when it had none).
     */
    public static class Item implements ImageBrowserUrl {
        public final ImageBrowserUrl url;
        public int width;
        public int height;

        public Item(ImageBrowserUrl url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        @Override
        public String getImageUrl() {
            return url.getImageUrl();
        }

        @Override
        public String getCoverImageUrl() {
            return url.getCoverImageUrl();
        }

        @Override
        public String getVideoUrl() {
            return url.getVideoUrl();
        }

        @Override
        public MediaType getType() {
            return url.getType();
        }
    }
}
