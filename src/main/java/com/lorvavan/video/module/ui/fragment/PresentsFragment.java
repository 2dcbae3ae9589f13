/*
 * Shows a two-column grid of gift records, either sent or received as chosen by the action
 * argument. It sends no request itself: it observes the activity-scoped GiftsViewModel, and each
 * loaded response fills the adapter and switches the loading, empty and error overlays. It must be
 * created through newInstance, since onActivityCreated reads the action from the arguments.
 */
package com.lorvavan.video.module.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import base.BaseBindingFragment;

import com.dratalio.lockuchat.bean.rsp.GiftsResponse;
import com.lorvavan.video.module.ui.adapter.PresentsAdapter;

import app.binding.MyGiftsBinding;

import app.common.GridSpacingDecoration;

import viewmodel.GiftsViewModel;

/**
 * 礼物
 */
public class PresentsFragment extends BaseBindingFragment<MyGiftsBinding> {
    /**
     * Values for the action argument; any value other than TYPE_RECEIVED is handled the same as
     * TYPE_SENT.
     */
    public static final int TYPE_SENT = 1;
    public static final int TYPE_RECEIVED = 2;
    public static final String ARG_ACTION = "action";

    public PresentsAdapter adapter;
    public int action;

    public static PresentsFragment newInstance(int action) {
        PresentsFragment fragment = new PresentsFragment();
        Bundle bundle = new Bundle();
        // Stored as a boxed Integer through putSerializable; getInt reads it back because the
        // stored object is an Integer.
        bundle.putSerializable(ARG_ACTION, action);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
        binding = MyGiftsBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated() {
        super.onActivityCreated();

        // Falls back to TYPE_SENT when the key is missing.
        action = getArguments().getInt(ARG_ACTION, TYPE_SENT);

        adapter = new PresentsAdapter();
        final GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        binding.rvGift.setLayoutManager(layoutManager);
        binding.rvGift.setAdapter(adapter);
        binding.rvGift.addItemDecoration(new GridSpacingDecoration(2, 10, 10));

        // Activity scope means sibling fragments in the same activity get this same model instance
        // and the same response.
        GiftsViewModel viewModel = new ViewModelProvider(requireActivity()).get(GiftsViewModel.class);
        // The loading overlay stays visible until a response arrives; showLoadError does not hide
        // it.
        binding.flLoading.getRoot().setVisibility(View.VISIBLE);
        viewModel.getGiftsResponse().observe(getViewLifecycleOwner(), this::onGiftsLoaded);
        viewModel.getLoadError().observe(getViewLifecycleOwner(), this::showLoadError);
    }

    private void onGiftsLoaded(final GiftsResponse giftsResponse) {
        // TYPE_RECEIVED takes its list from sendffdetail and any other action takes receiveRecord.
        // A non-empty list hides all three overlays; an empty one shows only the empty overlay.
        if (action == TYPE_RECEIVED) {
            adapter.setNewInstance(giftsResponse.sendffdetail.mPresentsSubBean);
            if (giftsResponse.sendffdetail.mPresentsSubBean.size() > 0) {
                binding.flEmpty.getRoot().setVisibility(View.GONE);
                binding.flError.getRoot().setVisibility(View.GONE);
                binding.flLoading.getRoot().setVisibility(View.GONE);
            } else {
                binding.flEmpty.getRoot().setVisibility(View.VISIBLE);
                binding.flError.getRoot().setVisibility(View.GONE);
                binding.flLoading.getRoot().setVisibility(View.GONE);
            }
        } else {
            adapter.setNewInstance(giftsResponse.receiveRecord.mPresentsSubBean);
            if (giftsResponse.receiveRecord.mPresentsSubBean.size() > 0) {
                binding.flEmpty.getRoot().setVisibility(View.GONE);
                binding.flError.getRoot().setVisibility(View.GONE);
                binding.flLoading.getRoot().setVisibility(View.GONE);
            } else {
                binding.flEmpty.getRoot().setVisibility(View.VISIBLE);
                binding.flError.getRoot().setVisibility(View.GONE);
                binding.flLoading.getRoot().setVisibility(View.GONE);
            }
        }
    }

    private void showLoadError(Integer status) {
        binding.flError.getRoot().setVisibility(View.VISIBLE);
    }
}
