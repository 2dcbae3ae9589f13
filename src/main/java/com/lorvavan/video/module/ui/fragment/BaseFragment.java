/*
 * Adds an isFullScreen hook to binding fragments that returns false unless a subclass overrides
 * it.
 */
package com.lorvavan.video.module.ui.fragment;

import androidx.viewbinding.ViewBinding;

import base.BaseBindingFragment;

public abstract class BaseFragment<BD extends ViewBinding> extends BaseBindingFragment<BD> {

    public boolean isFullScreen() {
        return false;
    }
}
