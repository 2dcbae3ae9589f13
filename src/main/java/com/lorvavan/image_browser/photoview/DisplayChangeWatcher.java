/*
 * Forwards display-change events from the system DisplayManager to one optional callback,
 * delivered on the main thread. register attaches the listener with a main-looper Handler and
 * stores the callback; unregister detaches the listener and clears the callback. Added and removed
 * displays are only logged.
 */
package com.lorvavan.image_browser.photoview;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class DisplayChangeWatcher {

    public interface DisplayChangeCallback {
        void onDisplayChanged2();
    }


    public DisplayChangeCallback callback;


    public DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            Log.i("mDisplayListener", "Display #" + displayId + " added.");
        }

        @Override
        public void onDisplayChanged(int displayId) {
            Log.i("mDisplayListener", "Display #" + displayId + " changed.");
            // The callback is null before register and after unregister; in those cases a change
            // is only logged.
            if (callback != null) {
                callback.onDisplayChanged2();
            }
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            Log.i("mDisplayListener", "Display #" + displayId + " removed.");
        }
    };

    public DisplayManager displayManager;


    public DisplayChangeWatcher(Context context) {
        displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    }


    public void register(DisplayChangeCallback callback) {
        // Passing a main-looper Handler means every listener method, and so the callback, runs on
        // the UI thread.
        displayManager.registerDisplayListener(displayListener, new Handler(Looper.getMainLooper()));
        this.callback = callback;
    }


    public void unregister() {
        displayManager.unregisterDisplayListener(displayListener);
        this.callback = null;
    }

    /**
     * Returns null when no callback is registered.
     */
    public static DisplayChangeCallback getCallback(DisplayChangeWatcher watcher) {
        return watcher.callback;
    }
}
