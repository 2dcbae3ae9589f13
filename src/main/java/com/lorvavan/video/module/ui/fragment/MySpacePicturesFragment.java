/*
 * Shows the user's own pictures in a three-column grid whose first tile is an add button created
 * locally. initViews creates the adapter and calls loadPhotos, which fetches the list, puts the
 * add tile in front and rebinds the item listeners. Tapping the add tile requests permissions and,
 * once they are granted, launches the picker. The picker's result arrives in onActivityResult; the
 * first file is uploaded, and after a successful upload the list is fetched again. Tapping any
 * other tile opens ImagePreviewActivity, and long-pressing one starts the delete flow in
 * ImageLongClickListener, which calls back into the adapter and loading helpers here.
 */
package com.lorvavan.video.module.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.ServerApi;

import base.BaseBindingFragment;

import app.bean.TimedStatusBean;

import callback.ApiCallback;

import app.binding.MySpaceFragmentBinding;

import functions.Consumer;

import permission.PermissionRequester;

import picker.PhotoPicker;

import util.ToastUtils;
import utils.MediaFileUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.basic.PictureSelector;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.activity.ImagePreviewActivity;
import com.lorvavan.video.module.ui.adapter.MySpacePicturesAdapter;

import model.Coordinates;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MySpacePicturesFragment extends BaseBindingFragment<MySpaceFragmentBinding> {
    public static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Chosen in the constructor by SDK level: on API 33 (TIRAMISU) and above, camera plus the
     * media read permissions; below that, external storage read/write plus camera.
     */
    public String[] permissions;
    public List<String> imagePaths;
    public MySpacePicturesAdapter adapter;
    public PermissionRequester permissionHelper;
    /**
     * Created in onViewCreated and cleared in onDestroyView, so a permission result that arrives
     * after the view is gone does nothing.
     */
    public PermissionCallback cameraCallback;


    public MySpacePicturesFragment() {
        // Required empty public constructor
        permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO} :
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    }

    /**
     * Needs onViewCreated to have run first, since cameraCallback is only created there; a new
     * requester is built on each tap.
     */
    public void requestPermissionsAndPick() {
        permissionHelper = new PermissionRequester(this);
        permissionHelper.withPermissions(permissions).request(cameraCallback);
    }

    public static void onCameraPermissionGranted(MySpacePicturesFragment fragment) {
        fragment.launchPicker();
    }

    /**
     * Shows the loading view and uploads the file; on success it fetches the whole list again. The
     * loading view is hidden only when that refetch ends or when the upload fails.
     */
    public final void uploadImage(File file) {
        showLoadingView();
        ServerApi.getInstance().addPicture(this, "image", new File(file.getAbsolutePath()), new ApiCallback<Void>() {
            @Override
            public void onError(int status, int code, String msg, Void result) {
                ToastUtils.show(R.string.upload_image_error, 0);
                hideLoadingOf(MySpacePicturesFragment.this);
            }

            @Override
            public void onSuccess(Void result, String msg) {
                ToastUtils.show(R.string.upload_image_success, 0);
                // Uses the same Coordinates arguments as loadPhotos, so both paths fetch the list
                // the same way.
                Coordinates coordinates = new Coordinates(50, 1);
                ServerApi.getInstance().fetchMyPictures(MySpacePicturesFragment.this, coordinates, new ApiCallback<List<TimedStatusBean>>() {
                    @Override
                    public void onError(int status, int code, String msg, List<TimedStatusBean> result) {
                        // At this point the upload has succeeded and only the refresh failed.
                        ToastUtils.show(R.string.upload_photo_failed, 0);
                        hideLoadingOf(MySpacePicturesFragment.this);
                    }

                    @Override
                    public void onSuccess(List<TimedStatusBean> result, String msg) {
                        // The first tile is the "add picture" button
                        TimedStatusBean addButton = new TimedStatusBean();
                        addButton.addButton = true;
                        // Putting the add tile at index 0 shifts every picture by one, so adapter
                        // position n shows result item n - 1 from the server.
                        result.add(0, addButton);
                        adapter.setNewInstance(result);
                        // The click listener captures this exact list, so it has to be rebound
                        // whenever the list is replaced.
                        bindItemListenersOf(MySpacePicturesFragment.this, result);
                        hideLoadingView();
                    }
                });
            }
        });
    }

    public static void bindItemListenersOf(MySpacePicturesFragment fragment, List<TimedStatusBean> items) {
        fragment.setItemListeners(items);
    }

    public static void hideLoadingOf(MySpacePicturesFragment fragment) {
        fragment.hideLoadingView();
    }

    public static void showLoadingOf(MySpacePicturesFragment fragment) {
        fragment.showLoadingView();
    }

    public final void loadPhotos() {
        Coordinates coordinates = new Coordinates(50, 1);
        showLoadingView();
        ServerApi.getInstance().fetchMyPictures(this, coordinates, new ApiCallback<List<TimedStatusBean>>() {
            @Override
            public void onError(int status, int code, String msg, List<TimedStatusBean> result) {
                hideLoadingOf(MySpacePicturesFragment.this);
                // On failure the error view replaces the grid; tapping it calls onRetryClick,
                // which loads again.
                binding.networkError.root.setVisibility(View.VISIBLE);
                binding.mySpaceList.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(List<TimedStatusBean> result, String msg) {
                hideLoadingOf(MySpacePicturesFragment.this);
                // The first tile is the "add picture" button
                TimedStatusBean addButton = new TimedStatusBean();
                addButton.addButton = true;
                result.add(0, addButton);
                adapter.setNewInstance(result);
                bindItemListenersOf(MySpacePicturesFragment.this, result);
                binding.mySpaceList.setVisibility(View.VISIBLE);
                binding.networkError.root.setVisibility(View.GONE);
            }
        });
    }

    public final void setItemListeners(List<TimedStatusBean> items) {
        // The listener captures items, so the preview paths always come from the list most
        // recently set.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Collects every path except index 0, the add tile. Example: items [add, A, B] and
                // a tap at position 2 give paths [A, B] and start index 1, which is B.
                ArrayList<String> imagePaths = new ArrayList<>();
                int i = 1;
                while (i < items.size()) {
                    imagePaths.add(items.get(i).imagePath);
                    i++;
                }

                if (position == 0) {
                    requestPermissionsAndPick();
                } else {
                    ImagePreviewActivity.start(contextOf(MySpacePicturesFragment.this), imagePaths, position - 1);
                }
            }
        });
        // A new long-click handler is set on each rebind, replacing the previous one.
        adapter.setOnItemLongClickListener(new ImageLongClickListener(this));
    }

    public static Context contextOf(MySpacePicturesFragment f) {
        return f.context;
    }

    public final void launchPicker() {
        PhotoPicker.launch(this);
    }

    public final void showLoadingView() {
        binding.progress.root.setVisibility(View.VISIBLE);
    }

    public final void hideLoadingView() {
        binding.progress.root.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 188 with RESULT_OK is handled; a cancelled pick or any other request
        // code is ignored without a message.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK) {
            List<File> files = MediaFileUtils.toFiles(PictureSelector.obtainSelectorList(data), getActivity().getContentResolver());
            // Only the first selected file is uploaded; a null or empty conversion result shows
            // the upload error toast instead.
            if (files != null && files.size() > 0) {
                uploadImage(files.get(0));
            } else {
                ToastUtils.show(R.string.upload_image_error, 0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (cameraCallback != null) {
            // Cleared before super.onDestroyView so a late permission result finds no fragment.
            cameraCallback.clearReference();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cameraCallback = new PermissionCallback(this);
        // Three columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        binding.mySpaceList.setLayoutManager(gridLayoutManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = MySpaceFragmentBinding.inflate(inflater, container, false);
        return binding.rootView;
    }

    @Override
    public void initViews() {
        super.initViews();

        // The adapter must exist before loadPhotos, because its callbacks write to it.
        this.adapter = new MySpacePicturesAdapter();
        binding.mySpaceList.setAdapter(this.adapter);
        binding.networkError.root.setOnClickListener(this::onRetryClick);
        loadPhotos();
        // The background colour is applied in a posted Runnable, which runs on the UI thread after
        // the work already queued.
        binding.progress.root.post(new Runnable() {
            @Override
            public void run() {
                binding.progress.root.setBackgroundColor(getResources().getColor(R.color.color_5016143c));
            }
        });
    }

    private void onRetryClick(View view) {
        loadPhotos();
    }

    /**
     * Receives the permission result while holding the fragment only through a WeakReference, so a
     * pending request does not keep the fragment alive.
     */
    public static class PermissionCallback implements Consumer<Boolean> {
        public WeakReference<MySpacePicturesFragment> fragmentRef;

        public PermissionCallback(MySpacePicturesFragment fragment) {
            this.fragmentRef = new WeakReference(fragment);
        }

        @Override
        public void accept(Boolean granted) throws Throwable {
            // A cleared or collected reference yields null, and the result is then dropped.
            MySpacePicturesFragment fragment = this.fragmentRef != null ? (MySpacePicturesFragment) this.fragmentRef.get() : null;
            if (fragment == null) {
                return;
            }
            if (granted) {
                onCameraPermissionGranted(fragment);
            } else {
                ToastUtils.show(R.string.no_camera_or_external_storage_permission, 0);
            }
        }

        public void clearReference() {
            if (this.fragmentRef != null) {
                this.fragmentRef.clear();
            }
        }
    }
}
