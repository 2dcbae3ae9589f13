/*
 * Shows the my-space layout, inflated into binding, with no data, listeners or view models
 * attached. onViewCreated only defers to the base class, so the fragment displays the static
 * layout as inflated.
 */
package com.lorvavan.video.module.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import base.BaseBindingFragment;

import app.binding.MySpaceFragmentBinding;

public class EmptyFragment extends BaseBindingFragment<MySpaceFragmentBinding> {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = MySpaceFragmentBinding.inflate(inflater, container, false);
        return binding.rootView;
    }
}
