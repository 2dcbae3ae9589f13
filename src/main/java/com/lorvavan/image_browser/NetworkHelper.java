package com.lorvavan.image_browser;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import provider.ImageLoadCallback;

/**
 * Loads a browser image through Glide's disk cache: the file is downloaded, decoded to a drawable and
 * handed over with its local path (the path feeds tiled decoding). Results arriving after the owner
 * is destroyed are dropped.
 */
public enum NetworkHelper {
    INSTANCE;

    public void loadDrawable(Context context, String url, ImageLoadCallback callback, LifecycleOwner owner) {
        Glide.with(context).downloadOnly().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                Drawable drawable = Drawable.createFromPath(resource.getPath());
                if (drawable == null) {
                    callback.onLoadFailed();
                } else {
                    callback.onLoadSuccess(drawable, resource.getPath());
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    callback.onLoadFailed();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
