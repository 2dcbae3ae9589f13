/*
 * Drives the profile-editing screen: it loads the user's detail record, shows its fields and a
 * grid of up to nine photos, scores how complete the profile is, and saves the profile and then
 * the photo order and new files. onViewCreated seeds userInfo from the cached user and starts
 * loadSheDetail, which replaces userInfo with the fetched detail, builds the grid and attaches the
 * edit listeners. Each dialog setter writes into userInfo, updates its text view and calls
 * refreshCompletion. While fewer than nine photos exist, the grid ends with a placeholder item
 * (photoId -1), which the picker listener, delete handler, preview and upload all skip. Saving
 * runs saveUserInfo, then uploadPhotos on success, then finishes the activity.
 */
package com.lorvavan.video.module.ui.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import api.ImageLoader;
import api.ServerApi;
import api.UserManager;

import callback.ApiCallback;

import base.BaseBindingFragment;

import app.binding.EditInfoFragmentBinding;
import app.common.GlideImageEngine;
import app.dialog.InputDialog;
import app.dialog.LimitedInputDialog;
import app.dialog.NumberPickerDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.locku.base.beans.responsebean.CardPhotos;
import com.dratalio.locku.base.beans.responsebean.SheDetailResponse;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.InjectResourceSource;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.lorvavan.image_browser.ImageBrowser;
import com.lorvavan.image_browser.beans.ImageBrowserUrl;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.activity.EditInfoMeetActivity;
import com.lorvavan.video.module.ui.activity.SheDetailActivity;
import com.lorvavan.video.module.ui.activity.UploadAvatarActivity;
import com.lorvavan.video.module.ui.adapter.EditInfoPicsAdapter;
import com.lorvavan.video.module.ui.pop.LabelDialog;

import app.common.GridSpacingDecoration;

import viewmodel.EditInfoViewModel;

import text.CountdownTextFormatter;

import model.Greeting;
import model.PhotoSortItem;

import event.UserEditEvent;

import util.DisplayUtils;
import util.ToastUtils;

import ui.support.ItemTouchCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for editing user basic information
 * <p>
 * This fragment is responsible for displaying user's basic information
 * (avatar, gender, nickname, age, height, weight, profession and signature)
 * and providing edit entry (such as nickname, age, height, weight, profession)
 */
public class EditInfoFragment extends BaseBindingFragment<EditInfoFragmentBinding> {

    /**
     * Taken from the activity scope, so the host's back and submit events reach this fragment; it
     * also carries the exit and photo-pick tracking calls.
     */
    public EditInfoViewModel viewModel;
    /**
     * Created in setupPhotoList, so it is null until the first detail load succeeds, which is why
     * several methods check it before use.
     */
    public EditInfoPicsAdapter photoAdapter; // Photo list adapter
    /**
     * Starts as the cached user, is replaced by the fetched detail's sD, and is changed in place
     * by every edit setter; this object is what saveUserInfo sends.
     */
    public UserInfo userInfo; // Current user info
    /**
     * Null until loadSheDetail succeeds; preview requests are ignored while it is null.
     */
    public SheDetailResponse sheDetail; // Detailed info
    /**
     * Created on the first refreshCompletion and reused afterwards, so later recounts cancel and
     * retarget it instead of creating new animators.
     */
    public ObjectAnimator progressAnimator; // Progress bar animator

    /**
     * Set by every refreshCompletion and by drag reordering, and cleared when the initial load
     * finishes; together with submitted it decides what exitPage does.
     */
    public boolean dirty; // Whether there are unsaved changes
    /**
     * True once exitPage has fired trackExit for the current edits, so the next back finishes the
     * activity; any later edit resets it through refreshCompletion.
     */
    public boolean submitted; // Whether save has been submitted

    /**
     * Photo selection result listener
     */
    public static class PhotoPickListener implements OnResultCallbackListener<LocalMedia> {
        /**
         * Held so the picker result can edit the fragment's adapter data and rescore completion.
         */
        private final EditInfoFragment fragment;

        PhotoPickListener(EditInfoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // This is the adapter's live list, so removing through its iterator edits the grid
            // data directly; notifyDataSetChanged below then redraws it.
            List<CardPhotos> data = fragment.photoAdapter.getData();
            // Remove deselected photos
            for (Iterator<CardPhotos> iterator = data.iterator(); iterator.hasNext(); ) {
                CardPhotos photos = iterator.next();
                // The placeholder is skipped. isPhotoRemoved is true only for locally picked items
                // whose path is missing from the new result, so items without a LocalMedia, such
                // as loaded ones, always stay.
                if (photos.photoId != -1) {
                    boolean removed = fragment.isPhotoRemoved(result, photos);
                    if (removed) {
                        iterator.remove();
                    }
                }
            }
            fragment.photoAdapter.notifyDataSetChanged();

            List<CardPhotos> addList = new ArrayList<>();

            // Collect newly selected photos
            for (LocalMedia media : result) {
                // Items already in the grid were passed in as preselected and came back unchanged;
                // only paths not yet present become new grid items.
                if (!fragment.containsMedia(data, media)) {
                    CardPhotos photos;
                    // A video gets type 1 with its real path in both path arguments; an image gets
                    // type 0 with null as the second path. Both pass true as the last argument.
                    if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        photos = new CardPhotos(1, media.getRealPath(), media.getRealPath(), true);
                    } else {
                        photos = new CardPhotos(0, media.getRealPath(), null, true);
                    }
                    // Keeping the LocalMedia lets containsMedia and isPhotoRemoved match this item
                    // by path, and lets the next picker session preselect it.
                    photos.localMedia = media;
                    addList.add(photos);
                }
            }

            // Remove placeholder option
            for (CardPhotos photo : data) {
                // The placeholder is removed before the new items are appended so it can be
                // re-added at the end; the break works because at most one placeholder exists.
                if (photo.photoId == -1L) {
                    fragment.photoAdapter.remove(photo);
                    break;
                }
            }

            if (null != fragment.photoAdapter) {
                fragment.photoAdapter.addData(addList);
            }

            // Example: 4 kept photos plus 3 new ones make 7 items, which is under 9, so the
            // placeholder is appended; at 9 items it is left off.
            if (null != fragment.photoAdapter && fragment.photoAdapter.getData().size() < 9) {
                fragment.photoAdapter.addData(new CardPhotos(-1L));
            }

            // Recounts photos and moves the progress bar; this also marks the page dirty.
            fragment.refreshCompletion();
        }

        /**
         * Cancelling the picker leaves the grid as it was.
         */
        @Override
        public void onCancel() {
        }
    }

    /**
     * Profession selection listener
     */
    public static class JobListener implements LabelDialog.OnLabelSelectListener {
        /**
         * Held so the chosen job can be written into the fragment's userInfo and label.
         */
        private final EditInfoFragment fragment;

        JobListener(EditInfoFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onJobSelected(String job) {
            // Written into userInfo so saveUserInfo sends it; the label text is what
            // refreshCompletion reads for the job criterion.
            fragment.userInfo.job = job;
            fragment.binding.jobText.setText(job);
            fragment.refreshCompletion();
        }
    }

    /**
     * The result launcher is registered in the constructor because registration has to happen
     * before the fragment is created; the tv1Text click launches it later.
     */
    public EditInfoFragment() {
        // Register Activity Result callback
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> EditInfoFragment.this.onUserEditResult(result));
    }

    /**
     * Starts the step-by-step editor with the current userInfo; its result arrives in
     * onUserEditResult.
     */
    public ActivityResultLauncher<Intent> activityLauncher;

    /**
     * Handle user edit result
     */
    private void onUserEditResult(ActivityResult result) {
        // Any other result code leaves the screen unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent dataIntent = result.getData();
            // Only the views are rebound from the returned user; bindUserInfo returns early if the
            // extra is null.
            UserInfo userInfo = (UserInfo) dataIntent.getSerializableExtra("user");
            bindUserInfo(userInfo);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflate layout
        binding = EditInfoFragmentBinding.inflate(inflater, container, false);
        // The inflated root becomes the fragment's view, and binding stays set for all later view
        // access.
        return binding.rootLayout;
    }

    @Override
    public void onInitData() {
        super.onInitData();
    }

    /**
     * Always reports the back press as handled; exitPage chooses between tracking and finishing.
     */
    public boolean onBackPressed() {
        exitPage();
        return true;
    }

    /**
     * Preview user details
     */
    public void previewDetail() {
        // Nothing can be previewed before the detail load succeeds.
        if (sheDetail == null) {
            return;
        }
        if (photoAdapter != null) {
            ArrayList<CardPhotos> sheDetailPhotos = new ArrayList<>();
            List<CardPhotos> data = this.photoAdapter.getData();
            // Each item is round-tripped through Gson to get a separate copy, so clearing
            // localMedia on the copy leaves the grid's own items intact; the placeholder is left
            // out.
            Gson gson = new Gson();
            for (CardPhotos photos : data) {
                if (photos.photoId != -1L) {
                    String photosJson = gson.toJson(photos);
                    CardPhotos photos1 = gson.fromJson(photosJson, CardPhotos.class);
                    photos1.localMedia = null;
                    sheDetailPhotos.add(photos1);
                }
            }
            // Overwrites the fetched detail's photos and user with the unsaved edits, so the
            // preview shows the current state of the screen.
            sheDetail.mixPhotos = sheDetailPhotos;
        }
        sheDetail.sD = userInfo;
        SheDetailActivity.startPreview(requireContext(), sheDetail);
    }

    /**
     * Bind click listeners for all edit items
     */
    public final void bindClickListeners() {
        // Change avatar
        binding.headImage.setOnClickListener(v -> UploadAvatarActivity.start(requireContext()));

        // Edit nickname
        binding.nickLayout.setOnClickListener(this::showNicknameDialog);

        // Edit signature
        binding.signLayout.setOnClickListener(this::showSignatureDialog);

        // Edit age
        binding.birthdayLayout.setOnClickListener(this::showAgePicker);

        // Edit height
        binding.heightLayout.setOnClickListener(this::showHeightPicker);

        // Edit weight
        binding.weightLayout.setOnClickListener(this::showWeightPicker);

        // Edit profession
        binding.jobLayout.setOnClickListener(this::showJobPicker);

        // Preview profile
        binding.previewText.setOnClickListener(this::onPreviewClick);

        // Step-by-step wizard (EditInfoMeet -> LoveThink -> Birthday -> Height -> Weight -> Job); the
        // Job step ends it with a UserEditEvent, handled by onEditCallback
        binding.tv1Text.setOnClickListener(v -> activityLauncher.launch(
                new Intent(requireContext(), EditInfoMeetActivity.class).putExtra("user", userInfo)));
    }

    /**
     * Update progress indicator position
     */
    public final void updateProgressLabel() {
        // The bar's fill as a fraction from 0 to 1; for example, progress 500 of max 700 gives
        // about 0.714.
        float progress = binding.progressBar.getProgress() * 1.0f / binding.progressBar.getMax();

        RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) binding.progressImage.getLayoutParams();
        // Slides the marker across a 166dp track, shifted left by 10dp; at 0.714 the start margin
        // is about 118.6dp minus 10dp, so roughly 108.6dp, converted to pixels.
        int marginStart = (int) (progress * DisplayUtils.DisplayHelper.getInstance().dp2px(requireContext(), 166f) -
                DisplayUtils.DisplayHelper.getInstance().dp2px(requireContext(), 10f));
        imageParams.setMarginStart(marginStart);
        binding.progressImage.setLayoutParams(imageParams);

        // Rounds to the nearest percent: 0.714 * 100 + 0.5 = 71.9, truncated to 71, and shown as
        // 71%.
        binding.completeProgressText.setText(((int) (progress * 100 + 0.5)) + "%");
    }

    /**
     * Hide loading and error layouts
     */
    public final void hideLoading() {
        // Hides both the spinner and the error layout, leaving the loaded content visible.
        binding.progressLayout.getRoot().setVisibility(View.GONE);
        binding.errorLayout.getRoot().setVisibility(View.GONE);
    }

    /**
     * Show error layout
     */
    public final void showContent() {
        // Hides the spinner and reveals the error layout; its root is the retry button set up in
        // onViewCreated.
        binding.progressLayout.getRoot().setVisibility(View.GONE);
        binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Show loading state
     */
    public final void showLoadingState() {
        // Shown while a detail request is in flight, including retries.
        binding.progressLayout.getRoot().setVisibility(View.VISIBLE);
        binding.errorLayout.getRoot().setVisibility(View.GONE);
    }

    /**
     * Save user info
     */
    public final void saveUserInfo() {
        // A blank nickname stops saving before any request is made; the other fields are sent as
        // they are.
        if (TextUtils.isEmpty(binding.nicknameText.getText().toString())) {
            ToastUtils.show(R.string.nickname_is_empty, 0);
            return;
        }

        showLoading();

        // Profile fields are sent first, and photos are uploaded only after that succeeds, so a
        // failure here saves neither and keeps the page open.
        ServerApi.getInstance().saveUserInfo(getActivity(), userInfo, new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data, String returnMsg) {
                dismissLoading();
                uploadPhotos();
            }

            @Override
            public void onError(int reqCode, int errorCode, String errMsg, Void data) {
                dismissLoading();
                // 45: illegal nickname
                if (errorCode == 45) {
                    ToastUtils.show(R.string.nickNameIllegal, 0);
                } else {
                    ToastUtils.show(getString(R.string.modify_error), 0);
                }
            }
        });
    }

    /**
     * Upload photos
     */
    public final void uploadPhotos() {
        // Loading is shown again because saveUserInfo dismissed it before calling this method.
        showLoading();

        List<PhotoSortItem> updateList = new ArrayList<>();

        List<String> paths = new ArrayList<>();
        List<CardPhotos> data = photoAdapter.getData();
        // Adapter order becomes the saved order: every real item is listed with its id, type and
        // newFile flag, and only items flagged newFile add a file path.
        for (int i = 0; i < data.size(); i++) {
            CardPhotos photos = data.get(i);
            if (photos.photoId != -1L) {
                updateList.add(new PhotoSortItem(photos.photoId, photos.photoType, photos.newFile));
                if (photos.newFile) {
                    paths.add(photos.photoUrl);
                }
            }
        }

        Gson gson = new GsonBuilder().create();
        String photoSortJson = gson.toJson(updateList);

        HashMap<String, String> map = new HashMap<>();
        // The order JSON travels as the photoSorts field, and the new file paths go under the
        // photos key, in a single postFormData call.
        map.put("photoSorts", photoSortJson);
        ServerApi.getInstance().postFormData(this, map, "photos", paths, new ApiCallback<Void>() {

            @Override
            public void onSuccess(Void data, String returnMsg) {
                dismissLoading();
                // Finishing the host activity ends the edit flow once both requests have
                // succeeded.
                requireActivity().finish();
                ToastUtils.show(getString(R.string.modify_success), 0);
            }

            @Override
            public void onError(int reqCode, int errorCode, String errMsg, Void data) {
                dismissLoading();
                ToastUtils.show(R.string.upload_image_error, 0);
            }
        });
    }

    /**
     * Exit page
     */
    public final void exitPage() {
        // First back after an edit: dirty is true and submitted is false, so trackExit fires with
        // a fresh UUID and the page stays open. A second back finds submitted true and finishes.
        // With no edits since the load, dirty is false and the page finishes at once.
        if (dirty && !submitted) {
            viewModel.trackExit.track(UUID.randomUUID().toString());
            submitted = true;
        } else {
            requireActivity().finish();
        }
    }

    /**
     * Calculate completion
     */
    public final void refreshCompletion() {
        // Values are read back from the text views rather than from userInfo, so the score matches
        // what is shown; an empty number field counts as 0.
        String name = binding.nicknameText.getText().toString().trim();
        int height = TextUtils.isEmpty(binding.heightText.getText().toString()) ? 0 :
                Integer.valueOf(binding.heightText.getText().toString());
        int weight = TextUtils.isEmpty(binding.weightText.getText().toString()) ? 0 :
                Integer.valueOf(binding.weightText.getText().toString());
        int age = TextUtils.isEmpty(binding.birthdayText.getText().toString()) ? 0 :
                Integer.valueOf(binding.birthdayText.getText().toString());
        String signature = binding.inputText.getText().toString().trim();

        // Calculate completion
        int completed = 0;
        if (!TextUtils.isEmpty(name)) completed++;
        if (!TextUtils.isEmpty(signature)) completed++;
        if (age != 0) completed++;
        if (height != 0) completed++;
        if (weight != 0) completed++;
        if (!TextUtils.isEmpty(binding.jobText.getText().toString())) completed++;

        boolean hasPhoto = false;
        // photoCount counts every non-placeholder item for the n/9 label, while any count above
        // zero adds just one point.
        int photoCount = 0;
        if (photoAdapter != null) {
            List<CardPhotos> data = photoAdapter.getData();
            for (CardPhotos photos : data) {
                if (photos.photoId != -1L) {
                    photoCount++;
                    hasPhoto = true;
                }
            }
        }
        if (hasPhoto) {
            completed++;
        }

        // Progress animation
        int currentProgress = binding.progressBar.getProgress();
        // Max 700 is 7 criteria times 100, so, for example, 5 points animate the bar toward 500,
        // which updateProgressLabel shows as 71%.
        binding.progressBar.setMax(700);
        int targetProgress = completed * 100;
        String photoProgressText = getResources().getString(R.string.personal_album,
                "(" + photoCount + "/9)");
        binding.photoProgressText.setText(photoProgressText);
        // The animation always runs from the bar's current value, so the bar moves smoothly rather
        // than jumping to the new score.
        if (progressAnimator == null) {
            progressAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress",
                    currentProgress, targetProgress);
            progressAnimator.addUpdateListener(this::onProgressUpdate);
            progressAnimator.setDuration(600);
        } else {
            // Cancelling first stops a running animation so that the retargeted one starts from
            // the bar's present value.
            progressAnimator.cancel();
            progressAnimator.setIntValues(currentProgress, targetProgress);
        }
        progressAnimator.start();

        // Any recount counts as an edit and re-arms exitPage's tracking; loadSheDetail clears
        // dirty right after its own call to this method.
        dirty = true;
        submitted = false;
    }

    /**
     * Check if list contains specified media
     */
    public final boolean containsMedia(List<CardPhotos> data, LocalMedia media) {
        // A null list or a null media item counts as no match.
        if (data == null || media == null) {
            return false;
        }
        for (CardPhotos photos : data) {
            LocalMedia lm = photos.localMedia;
            // Matches by real path only, and only against items that carry a LocalMedia.
            if (lm != null && TextUtils.equals(lm.getRealPath(), media.getRealPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if photo has been removed
     */
    public final boolean isPhotoRemoved(List<LocalMedia> lms, CardPhotos photos) {
        // Items without a LocalMedia are never reported as removed, so they survive any picker
        // result.
        if (lms == null || photos == null || photos.localMedia == null) {
            return false;
        }
        for (LocalMedia media : lms) {
            // A matching path in the new selection means the item was kept.
            if (TextUtils.equals(media.getRealPath(), photos.localMedia.getRealPath())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Load detailed info
     */
    public final void loadSheDetail() {
        // Send request to get detailed info
        ServerApi.getInstance().fetchSheDetail(this, new Greeting(userInfo.stringId), new ApiCallback<SheDetailResponse>() {
            @Override
            public void onSuccess(SheDetailResponse data, String returnMsg) {
                // The order here matters: userInfo must be set before it is bound and cached; the
                // grid must exist before refreshCompletion so photos are counted; and dirty is
                // cleared after refreshCompletion, because that call sets it.
                sheDetail = data;
                userInfo = data.sD;
                bindUserInfo(userInfo);
                // Caches the fetched user so that later screens and visits start from it.
                UserManager.getInstance().saveUserInfo(userInfo);
                setupPhotoList(sheDetail.mixPhotos);
                // Edit listeners are attached only after a successful load, so before that the
                // rows do nothing.
                bindClickListeners();
                refreshCompletion();

                // Initialization complete
                dirty = false;
                hideLoading();
            }

            // On failure the error layout is shown, and tapping it retries the load.
            @Override
            public void onError(int reqCode, int errorCode, String errMsg, SheDetailResponse data) {
                // Failed to load, show retry button
                showContent();
            }
        });
    }

    /**
     * Set photo list
     */
    public final void setupPhotoList(List<CardPhotos> photos) {
        // The placeholder is added to the list that was passed in, so it also ends up in
        // sheDetail.mixPhotos; previewDetail filters it out.
        if (photos.size() < 9) {
            photos.add(new CardPhotos(-1L));
        }

        // Three columns, so nine items fill three rows.
        binding.picsList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.picsList.addItemDecoration(new GridSpacingDecoration(3, 10, 10));
        photoAdapter = new EditInfoPicsAdapter(photos, requireContext());
        binding.picsList.setAdapter(photoAdapter);

        // Delete photo callback
        photoAdapter.addChildClickViewIds(R.id.iv_del);
        photoAdapter.setOnItemChildClickListener(EditInfoFragment.this::onPhotoDeleteClick);
        // Drag reordering marks the page dirty without a recount, because the photo count does not
        // change.
        photoAdapter.setOnOrderChangeListener(() -> dirty = true);

        // Drag and drop callback
        ItemTouchCallback itemTouchCallback = new ItemTouchCallback(photoAdapter);
        // ItemTouchHelper handles drag gestures on the grid through ItemTouchCallback, which is
        // given the adapter.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        itemTouchHelper.attachToRecyclerView(binding.picsList);

        // Item click: pick photos or browse them
        photoAdapter.setOnItemClickListener(this::onPhotoItemClick);
    }

    /**
     * Handle preview button click event
     */
    private void onPreviewClick(View view) {
        if (sheDetail == null) {
            return;
        }
        previewDetail();
    }

    /**
     * Handle progress update
     */
    private void onProgressUpdate(ValueAnimator animator) {
        // Runs on every animation frame, so the marker and the percent text follow the bar.
        updateProgressLabel();
    }

    /**
     * Edit age
     */
    private void showAgePicker(View view) {
        // Edit dialogs do nothing until a user is known.
        if (userInfo == null) {
            return;
        }
        NumberPickerDialog dialog = new NumberPickerDialog();
        // Bounds 18 to 99, seeded with userInfo.age; the suffix is empty, unlike the kg and cm
        // pickers.
        dialog.setPickerArguments(R.string.age, 18, 99, userInfo.age, 20, "");
        dialog.listener = EditInfoFragment.this::setAge;
        dialog.show(getChildFragmentManager(), "selectDialog");
    }

    /**
     * Set age
     */
    private void setAge(int age) {
        // Stored in userInfo for saving and mirrored into the text view that refreshCompletion
        // reads; the score is then recomputed.
        userInfo.age = age;
        binding.birthdayText.setText(age + "");
        refreshCompletion();
    }

    /**
     * Edit profession
     */
    private void showJobPicker(View view) {
        if (userInfo == null) {
            return;
        }
        LabelDialog dialog = new LabelDialog();
        // Offers the jobs_label array titled Job, passing along the current job.
        dialog.putArguments(R.string.Job, userInfo.job, R.array.jobs_label);
        dialog.listener = new JobListener(this);
        dialog.show(getChildFragmentManager(), "labelDialog");
    }

    /**
     * Edit signature
     */
    private void showSignatureDialog(View view) {
        if (userInfo == null) {
            return;
        }
        LimitedInputDialog inputDialog = new LimitedInputDialog();
        // Opens with the current signature; the result comes back through setUserSign.
        inputDialog.putArguments(R.string.Signature, userInfo.userSign);
        inputDialog.listener = EditInfoFragment.this::setUserSign;
        inputDialog.show(getChildFragmentManager(), "inputNumDialog");
    }

    /**
     * Set signature
     */
    private void setUserSign(String sign) {
        // Kept in userInfo for saving, and shown in inputText, which is the field
        // refreshCompletion checks for the signature.
        userInfo.userSign = sign;
        binding.inputText.setText(sign);
        refreshCompletion();
    }

    /**
     * Edit nickname
     */
    private void showNicknameDialog(View view) {
        if (userInfo == null) {
            return;
        }
        InputDialog nicknameDialog = new InputDialog();
        // Opens with the current name; the result comes back through setName.
        nicknameDialog.putArguments(R.string.nickname, userInfo.name);
        nicknameDialog.listener = EditInfoFragment.this::setName;
        nicknameDialog.show(getChildFragmentManager(), "inputDialog");
    }

    /**
     * Set nickname
     */
    private void setName(String name) {
        userInfo.name = name;
        // nicknameText is also what saveUserInfo checks for emptiness before saving.
        binding.nicknameText.setText(name);
        refreshCompletion();
    }

    /**
     * Edit weight
     */
    private void showWeightPicker(View view) {
        if (userInfo == null) {
            return;
        }
        NumberPickerDialog weightDialog = new NumberPickerDialog();
        // Bounds 40 to 100 with a kg suffix, seeded with userInfo.pWeight.
        weightDialog.setPickerArguments(R.string.Weight, 40, 100, userInfo.pWeight, 45, " kg");
        weightDialog.listener = EditInfoFragment.this::setWeight;
        weightDialog.show(getChildFragmentManager(), "selectDialog");
    }

    /**
     * Set weight
     */
    private void setWeight(int weight) {
        // Stored as pWeight and mirrored to weightText for scoring.
        userInfo.pWeight = weight;
        binding.weightText.setText(weight + "");
        refreshCompletion();
    }

    /**
     * Edit height
     */
    private void showHeightPicker(View view) {
        if (userInfo == null) {
            return;
        }
        NumberPickerDialog heightDialog = new NumberPickerDialog();
        // Bounds 120 to 200 with a cm suffix, seeded with userInfo.pHeight.
        heightDialog.setPickerArguments(R.string.Height, 120, 200, userInfo.pHeight, 175, " cm");
        heightDialog.listener = EditInfoFragment.this::setHeight;
        heightDialog.show(getChildFragmentManager(), "selectDialog");
    }

    /**
     * Set height
     */
    private void setHeight(int height) {
        // Stored as pHeight and mirrored to heightText for scoring.
        userInfo.pHeight = height;
        binding.heightText.setText(height + "");
        refreshCompletion();
    }

    /**
     * Handle photo item click event
     */
    private void onPhotoItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // getItemOrNull returns null for a position outside the list, so a stale tap is ignored.
        CardPhotos photos = photoAdapter.getItemOrNull(position);
        if (photos == null) {
            return;
        }
        // Tracked on every tap on a grid item, whether it is the placeholder or a photo.
        viewModel.trackPhotoPick.track(UUID.randomUUID().toString());
        // The placeholder opens the picker; any real item opens the image browser at its position
        // instead.
        if (photos.photoId == -1L) {

            List<CardPhotos> data = photoAdapter.getData();
            int serverPhotos = 0;
            int totalCount = 0;
            List<LocalMedia> previewImages = new ArrayList<>();
            // serverPhotos counts every non-placeholder item; totalCount counts the locally picked
            // ones, which are passed to the picker as preselected.
            for (CardPhotos photo : data) {
                if (photo.photoId != -1L) {
                    serverPhotos += 1;
                }
                if (photo.localMedia != null) {
                    previewImages.add(photo.localMedia);
                    totalCount += 1;
                }
            }

            PictureSelectorStyle pictureStyle = new PictureSelectorStyle();
            // Title bar
            TitleBarStyle titleBarStyle = new TitleBarStyle();
            titleBarStyle.setTitleBarHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    64f, getResources().getDisplayMetrics()));
            titleBarStyle.setHideCancelButton(true); // Hide cancel button
            pictureStyle.setTitleBarStyle(titleBarStyle);

            // Bottom bar
            BottomNavBarStyle bottomNavBarStyle = new BottomNavBarStyle();
            bottomNavBarStyle.setCompleteCountTips(false); // No selected count tips on the complete button
            pictureStyle.setBottomBarStyle(bottomNavBarStyle);

            // Style in the selection state
            SelectMainStyle selectMainStyle = new SelectMainStyle();
            selectMainStyle.setSelectTextColor(Color.WHITE); // Selected text color
            selectMainStyle.setSelectNormalTextColor(Color.WHITE); // Unselected text color
            selectMainStyle.setNavigationBarColor(Color.WHITE); // Navigation bar color
            selectMainStyle.setDarkStatusBarBlack(true); // Dark text on light background
            selectMainStyle.setSelectNumberStyle(true); // Show selection number
            selectMainStyle.setSelectBackground(R.drawable.bg_selector_item_tag);
            selectMainStyle.setAdapterSelectTextSize(8);
            selectMainStyle.setPreviewSelectTextSize(8);
            selectMainStyle.setAdapterItemSpacingSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    7f, getResources().getDisplayMetrics()));
            selectMainStyle.setAdapterItemIncludeEdge(true);
            selectMainStyle.setPreviewSelectNumberStyle(true); // Whether to show selection number style on preview page
            selectMainStyle.setMainListBackgroundColor(Color.WHITE); // List background color
            selectMainStyle.setAdapterDurationBackgroundResources(R.drawable.bg_selector_duration);
            pictureStyle.setSelectMainStyle(selectMainStyle);

            PictureWindowAnimationStyle windowAnimationStyle = new PictureWindowAnimationStyle();
            windowAnimationStyle.setActivityEnterAnimation(R.anim.selector_anim_in);
            windowAnimationStyle.setActivityExitAnimation(R.anim.selector_anim_out);
            pictureStyle.setWindowAnimationStyle(windowAnimationStyle);

            // The limit includes the preselected items. Example: 5 real items, 2 of them local,
            // give 9 - 5 + 2 = 6; the 2 preselected leave 4 new picks, so the grid reaches at most
            // 3 + 6 = 9.
            int remainingSize = 9 - serverPhotos + totalCount;
            // Open PictureSelector
            PictureSelector.create(getActivity())
                    .openGallery(SelectMimeType.ofAll()) // Images and videos
                    .setSelectorUIStyle(pictureStyle) // UI style
                    .setImageEngine(GlideImageEngine.SingletonHolder.INSTANCE) // Image loading engine
                    .setMaxSelectNum(remainingSize) // Maximum number of images to select
                    .setMaxVideoSelectNum(remainingSize)
                    .isDisplayCamera(true) // Show camera item
                    .isWithSelectVideoImage(true) // Allow selecting images and videos at the same time
                    .setSelectMaxFileSize(30 * 1024) // Maximum file size limit. Unit: KB
                    .setImageSpanCount(3) // Number of images per row
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .setSelectedData(previewImages) // Selected data
                    .setInjectLayoutResourceListener((context, resourceSource) -> EditInfoFragment.getPictureLayout(context, resourceSource))
                    .forResult(new PhotoPickListener(this));
        } else {
            List<CardPhotos> data = photoAdapter.getData();
            ImageBrowser browser = ImageBrowser.with(requireActivity());
            browser.scaleType = ImageView.ScaleType.CENTER_CROP;
            browser.zoomEnabled = true;
            // The whole list, placeholder included, is given to the browser so its positions line
            // up with the grid's.
            browser.urls.addAll(data);
            // getPhotoViewId gives the browser each cell's iv_photo view inside picsList.
            ImageBrowser boundBrowser = browser.setRecyclerView(binding.picsList, null, EditInfoFragment::getPhotoViewId);
            boundBrowser.currentPosition = position;
            boundBrowser.initialPosition = position;
            boundBrowser.animateTransition = true;
            boundBrowser.show();
        }
    }

    /**
     * User info updated notification
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditCallback(UserEditEvent userEditEvent) {
        // Delivered on the main thread by EventBus; unlike the activity-result path, it also
        // replaces userInfo before rebinding the views.
        userInfo = userEditEvent.getUserInfo();
        bindUserInfo(userInfo);
    }

    /**
     * Handle photo delete click event
     */
    private void onPhotoDeleteClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int vId = view.getId();
        if (vId == R.id.iv_del) { // Delete photo
            // Removes the tapped item, then rescans the list to decide whether the placeholder has
            // to come back.
            adapter.getData().remove(position);
            adapter.notifyDataSetChanged();

            int count = 0;
            boolean hasPlaceholder = false;
            List<CardPhotos> data = photoAdapter.getData();
            for (CardPhotos photos : data) {
                if (photos.photoId != -1) {
                    count++;
                } else {
                    hasPlaceholder = true;
                }
            }

            // If photo count is less than maximum, add back photo option
            if (count < 9 && !hasPlaceholder) {
                // Example: from 9 photos with no placeholder, deleting one leaves 8, so the
                // placeholder is appended; with fewer photos it is already present and is not
                // duplicated.
                photoAdapter.addData(new CardPhotos(-1L));
            }

            refreshCompletion();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here and unregistered in onDestroyView, so onEditCallback only runs while the
        // view exists.
        EventBus.getDefault().register(this);

        viewModel = new ViewModelProvider(requireActivity()).get(EditInfoViewModel.class);
        viewModel.backEvent.observe(getViewLifecycleOwner(), aVoid -> exitPage()); // Click back button
        viewModel.submitEvent.observe(getViewLifecycleOwner(), aVoid -> saveUserInfo()); // Click submit button

        // The cached user supplies the id for the detail request and seeds the dialogs until the
        // fetch replaces it.
        userInfo = UserManager.getInstance().getUserInfo();
        binding.errorLayout.root.setOnClickListener(this::onRetryClick); // Click retry button
        // The request only starts here; its callbacks run later and hide the loading state that
        // the next line shows.
        loadSheDetail(); // Load detailed info
        showLoadingState(); // Show loading state
    }

    /**
     * Bind user info to interface
     */
    public final void bindUserInfo(UserInfo user) {
        // A null user leaves the views unchanged.
        if (user == null) {
            return;
        }
        binding.nicknameText.setText(user.name);
        binding.inputText.setText(user.userSign);
        // Gender "1" shows male; any other value, including null, shows female.
        if ("1".equals(user.userGender)) {
            binding.sexText.setText(R.string.male);
        } else {
            binding.sexText.setText(R.string.female);
        }
        CountdownTextFormatter.format(new StringBuilder(), user.age, "",
                binding.birthdayText);
        CountdownTextFormatter.format(new StringBuilder(), user.pHeight, "",
                binding.heightText);
        CountdownTextFormatter.format(new StringBuilder(), user.pWeight, "",
                binding.weightText);
        binding.jobText.setText(user.job);

        // The placeholder avatar follows the same gender rule as the label.
        if ("1".equals(user.userGender)) {
            ImageLoader.load(getContext(), user.smallAvatar, binding.headImage,
                    R.mipmap.ic_male_portrait_placeholder);
        } else {
            ImageLoader.load(getContext(), user.smallAvatar, binding.headImage,
                    R.mipmap.ic_female_portrait_placeholder);
        }
    }

    /**
     * Supplies custom layouts for the picker's selector and preview screens; any other resource
     * source gets 0.
     */
    public static int getPictureLayout(Context context, int resourceSource) {
        int v = 0;
        switch (resourceSource) {
            case InjectResourceSource.MAIN_SELECTOR_LAYOUT_RESOURCE:
                v = R.layout.ps_custom_fragment_selector;
                break;
            case InjectResourceSource.PREVIEW_LAYOUT_RESOURCE:
                v = R.layout.ps_custom_fragment_preview;
                break;
        }
        return v;
    }

    /**
     * Handle retry button click event
     */
    private void onRetryClick(View view) {
        // Shows the spinner again and repeats the full load, which also rebuilds the grid.
        showLoadingState();
        loadSheDetail();
    }

    /**
     * Returns the same view id for every item, whatever the url or position.
     */
    public static int getPhotoViewId(ImageBrowserUrl imageBrowserUrl, int position) {
        return R.id.iv_photo;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are cleared and the animation cancelled so that no further frame calls
        // updateProgressLabel after the view is destroyed.
        if (null != progressAnimator) {
            progressAnimator.removeAllListeners();
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.cancel();
        }
        EventBus.getDefault().unregister(this);
    }
}
