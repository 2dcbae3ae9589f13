package com.lorvavan.image_browser;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State one open browser shares with its pages: the builder it was opened with, and events after
 * which the pages bind their click listeners again (display changed, page changed, overlay
 * changed, zoom changed).
 */
public class BrowserViewModel extends ViewModel {
    public ImageBrowser browser;
    public final MutableLiveData<String> displayEvent = new MutableLiveData<>();
    public final MutableLiveData<String> pageEvent = new MutableLiveData<>();
    public final MutableLiveData<String> infoEvent = new MutableLiveData<>();
    public final MutableLiveData<String> scaleEvent = new MutableLiveData<>();
}
