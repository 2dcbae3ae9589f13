package com.lorvavan.video.module.ui.fragment;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import base.BaseBindingFragment;

/**
 * A page fragment that sees the host's back presses first: onBackPressed returns true when it
 * handled the press, false to leave it to the host's default handling.
 */
public abstract class BaseBackPressFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> {

    public abstract boolean onBackPressed();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!BaseBackPressFragment.this.onBackPressed()) {
                    setEnabled(false);
                    requireActivity().onBackPressed();
                    setEnabled(true);
                }
            }
        });
    }
}
