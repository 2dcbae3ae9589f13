package com.lorvavan.image_browser;

import androidx.lifecycle.MutableLiveData;

import provider.FragmentProvider;

/**
 * App-wide settings of the image browser: the default provider of video pages (set once by the
 * application) and the URL of the last image a page finished loading, which an open browser observes
 * to start its postponed enter transition.
 */
public class ImageBrowserManager {
    private static final ImageBrowserManager INSTANCE = new ImageBrowserManager();

    public FragmentProvider openImpl;
    public final MutableLiveData<String> imageLoaded = new MutableLiveData<>();

    public static ImageBrowserManager getInstance() {
        return INSTANCE;
    }

    public void setOpenImpl(FragmentProvider openImpl) {
        this.openImpl = openImpl;
    }

    public FragmentProvider getOpenImpl() {
        return openImpl;
    }

    /**
     * Called on the main thread by a page once its full image is shown.
     */
    public void onImageLoaded(String url) {
        imageLoaded.setValue(url);
    }
}
