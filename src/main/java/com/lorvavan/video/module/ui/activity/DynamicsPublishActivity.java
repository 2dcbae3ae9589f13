/*
 * Builds a post from typed text, an optional mention of one user, and either one recorded file or
 * up to nine images or one video, then uploads it to the server as a form. Media from the gallery,
 * the camera or the recorder updates either the adapter list or mediaFile, together with feedType
 * and maxSelectCount, and updateFooterVisibility keeps the add tile in step with the list. The
 * mention dialog rewrites the edit text and stores the chosen id and the text around the mention.
 * collectAndPublish is the one path to the upload: it picks the files and the type, checks that
 * something was entered, then calls publish. setupRecycler has to run in onCreate before anything
 * reads adapter.
 */
package com.lorvavan.video.module.ui.activity;

import api.ServerApi;

import callback.ApiCallback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import androidx.annotation.Nullable;

import app.binding.DynamicsPublishBinding;

import org.greenrobot.eventbus.EventBus;

import app.common.GlideImageLoader;

import app.dialogs.RecentUsersDialog;
import dialogs.RecordDialog;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.ui.adapter.PlazePublishPicsAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import event.CommentSentEvent;

import util.AudioPlayer;
import util.ToastUtils;

import app.common.GridSpacingDecoration;

public class DynamicsPublishActivity extends BaseActivity<DynamicsPublishBinding> {

    /**
     * Post type sent as feedType: 0 for images or text only, 1 when the first picked item is a
     * video, 2 for a recorded file.
     */
    public int feedType = 0;
    /**
     * Id passed back by the mention dialog and sent as appointUserStringId; publish clears it when
     * the mention text is no longer in the box.
     */
    public String appointUserId;
    /**
     * Text before and after the current mention, filled by splitting the edit text around "@" +
     * mentionTag.
     */
    public String prefixText = "";
    public String contentText = "";
    /**
     * Name of the mention inserted last; it stays null until the first selection.
     */
    public String mentionTag;
    public long categoryId;

    public RecordDialog recordDialog;
    /**
     * Cap used by updateFooterVisibility: 9 for images, lowered to 1 once a video is picked.
     */
    public int maxSelectCount = 9;
    /**
     * Add tile shown after the media cells; tapping it opens the gallery.
     */
    public View footerView;
    public PlazePublishPicsAdapter adapter;

    /**
     * File from RecordDialog; while it is non-null it takes priority over the picked media in
     * collectAndPublish.
     */
    public File mediaFile;

    /**
     * The extra key must match the one read in onCreate, where a missing extra gives category 0.
     */
    public static void start(Context context, long categoryId) {
        Intent intent = new Intent(context, DynamicsPublishActivity.class);
        intent.putExtra("currentCategoryId", categoryId);
        context.startActivity(intent);
    }

    /**
     * Refuses to post only when all three sources are empty (no text, no recording and no picked
     * media), and shows the hint toast in that case.
     */
    public final boolean checkContentNotEmpty() {
        if (TextUtils.isEmpty(binding.contentEdit.getText().toString()) && mediaFile == null && adapter.getData().size() == 0) {
            ToastUtils.show(getResources().getString(R.string.publish_hint), Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * Converts dp using densityDpi against the 160 dpi baseline and rounds by adding 0.5 before
     * truncating; for example, 15 dp at 480 dpi gives 3 × 15 + 0.5 = 45.5, so 45 px.
     */
    public final int dpToPx(float dp) {
        return (int) (getResources().getDisplayMetrics().densityDpi / 160.0F * dp + 0.5F);
    }

    /**
     * Keeps at most one add tile: it is added when the list is below the cap and no footer is
     * shown, and it is removed when the list reaches the cap exactly. With a video the cap is 1,
     * so one video hides the tile; nine images hide it too.
     */
    public void updateFooterVisibility() {
        int count = adapter.getData().size();
        int footerViewCount = adapter.getFooterLayoutCount();

        if (count < maxSelectCount && footerViewCount == 0) {
            adapter.addFooterView(footerView);
        }

        if (count == maxSelectCount && footerViewCount == 1) {
            adapter.removeFooterView(footerView);
        }
    }

    /**
     * Does nothing before a recording exists. Otherwise it starts playback, then sets a listener
     * that shows the pause icon while progress is reported and the play icon on completion.
     */
    private void onPlayClicked(View v) {
        if (mediaFile == null) {
            return;
        }
        AudioPlayer.getInstance().play(mediaFile.getAbsolutePath());
        AudioPlayer.getInstance().setListener(new AudioPlayer.AudioPlayerListener() {
            @Override
            public void onProgress(long duration, long remain) {
                binding.playButton.setImageResource(R.drawable.icon_pause_anim);
            }

            @Override
            public void onCompletion(long playPosition) {
                binding.playButton.setImageResource(R.drawable.icon_play_anim);
            }
        });
    }

    public final void setupPlayButton() {
        binding.playButton.setImageResource(R.drawable.icon_play_anim);
        binding.playButton.setOnClickListener(this::onPlayClicked);
    }

    private void onSubmitClicked(View v) {
        collectAndPublish();
    }

    /**
     * Switches the screen to recorded-file mode: the preview is shown, text editing is locked, and
     * the record row becomes INVISIBLE, so it keeps its space. The duration is shown in whole
     * seconds by integer division, so 4500 ms displays as 4.
     */
    private void onRecordFinished(File file, long duration) {
        mediaFile = file;
        feedType = 2;
        binding.previewLayout.setVisibility(View.VISIBLE);
        binding.contentEdit.setEnabled(false);
        binding.durationText.setText((duration / 1000) + "");
        binding.recordLayout.setVisibility(View.INVISIBLE);
        recordDialog.dismiss();
    }

    /**
     * Each tap creates a new dialog, and the finish callback is attached after show.
     */
    private void onRecordClicked(View v) {
        recordDialog = new RecordDialog();
        recordDialog.show(getSupportFragmentManager(), DynamicsPublishActivity.class.toString());
        recordDialog.setOnRecordFinishedListener(this::onRecordFinished);
    }

    public final void setupListeners() {
        binding.publishButton.setOnClickListener(v -> collectAndPublish());
        binding.recordButton.setOnClickListener(this::onRecordClicked);
        binding.galleryButton.setOnClickListener(v -> openGallery2());
        binding.cameraButton.setOnClickListener(this::onCameraClicked);
        binding.mentionButton.setOnClickListener(this::onMentionClicked);
        // Re-colours every @word in the box whenever the text length changes, and updates the
        // counter shown against 500.
        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            public int before = 0;
            public int index = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Length and cursor position are saved before the edit, so afterTextChanged can
                // detect a real change and put the cursor back.
                before = s.length();
                index = binding.contentEdit.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The setText below re-enters this watcher with an unchanged length, so this check
                // is what stops the re-colouring from looping.
                if (before != s.toString().length()) {
                    String mentionText = s.toString();
                    SpannableString spannableString = new SpannableString(mentionText);
                    // A mention runs from @ up to the next whitespace, so in "@Ann Lee" only
                    // "@Ann" is coloured.
                    Pattern pattern = Pattern.compile("@\\S+");
                    Matcher matcher = pattern.matcher(mentionText);
                    while (matcher.find())  //find()方法是部分匹配，是查找输入串中与模式匹配的子串，如果该匹配的串有组还可以使用group()函数。
                    {
                        int start = matcher.start();//获取组开始
                        int end = matcher.end();//获取组结束
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4B8EF2")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    binding.contentEdit.setText(spannableString);
                    // setText moves the cursor, so it is put back at the position saved before the
                    // edit.
                    Selection.setSelection(binding.contentEdit.getText(), index);
                }
                binding.counterText.setText(s.toString().length() + "/" + 500);
            }
        });
        binding.removeButton.setOnClickListener(this::onRemoveMediaClicked);
        binding.backButton.setOnClickListener(v -> finish());
    }

    /**
     * Takes a photo, replaces the whole media list with the result, then sets the cap and the type
     * from the first item.
     */
    private void onCameraClicked(View v) {
        PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        int oldSize = adapter.getData().size();
                        // The old items are reported as removed before the clear, and the new ones
                        // as inserted after the add, so the grid redraws from the new list.
                        adapter.notifyItemRangeRemoved(0, oldSize);
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                        adapter.getData().addAll(result);
                        adapter.notifyItemRangeInserted(0, result.size());
                        maxSelectCount = PictureMimeType.isHasVideo(result.get(0).getMimeType()) ? 1 : 9;
                        feedType = PictureMimeType.isHasVideo(result.get(0).getMimeType()) ? 1 : 0;
                        updateFooterVisibility();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void onMentionSelected(RecentUsersDialog dialog, String stringId, String text) {
        appointUserId = stringId;
        if (binding.contentEdit.getText().toString().contains("@" + mentionTag)) {
            String[] contentStrArr = binding.contentEdit.getText().toString().split(Pattern.quote("@" + mentionTag), -1);
            prefixText = contentStrArr[0];
            contentText = contentStrArr[1];
        } else {
            prefixText = binding.contentEdit.getText().toString();
            contentText = "";
        }
        String editText = prefixText + "@" + text + " " + contentText;
        binding.contentEdit.setText(editText);
        mentionTag = text;
        binding.contentEdit.setSelection(editText.length());
        dialog.dismiss();
    }

    private void onMentionClicked(View v) {
        RecentUsersDialog mentionDialog = new RecentUsersDialog();
        mentionDialog.show(getSupportFragmentManager(), DynamicsPublishActivity.class.toString());
        // The listener is set after show and captures this dialog, so it can dismiss the dialog on
        // selection.
        mentionDialog.listener = (stringId, text) -> onMentionSelected(mentionDialog, stringId, text);
    }

    /**
     * Leaves recorded-file mode and turns editing back on. feedType is left as it is because
     * collectAndPublish recomputes it.
     */
    private void onRemoveMediaClicked(View v) {
        mediaFile = null;
        binding.previewLayout.setVisibility(View.GONE);
        binding.recordLayout.setVisibility(View.VISIBLE);
        binding.mediaRecycler.setVisibility(View.VISIBLE);
        binding.contentEdit.setEnabled(true);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Sets up a three-column grid with 15 dp spacing, the adapter and the add tile footer. Change
     * animations are turned off, so item updates redraw without a cross-fade. Deleting a cell
     * rechecks whether the add tile should come back.
     */
    public final void setupRecycler() {
        binding.mediaRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.mediaRecycler.addItemDecoration(new GridSpacingDecoration(3, dpToPx(15), dpToPx(15)));
        RecyclerView.ItemAnimator animator = binding.mediaRecycler.getItemAnimator();
        if (animator != null) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }

        adapter = new PlazePublishPicsAdapter();
        binding.mediaRecycler.setAdapter(adapter);

        footerView = View.inflate(this, R.layout.publish_add_layout, null);
        footerView.findViewById(R.id.iv_add).setOnClickListener(v -> openGallery2());
        adapter.setFooterView(footerView);
        adapter.setFooterViewAsFlow(true);
        adapter.setOnDeleteListener(position -> updateFooterVisibility());
    }

    private void onGalleryClicked(View v) {
        openGallery2();
    }

    /**
     * Handles the gallery result the same way as the camera result. The list is replaced rather
     * than appended to, which keeps earlier picks because openGallery2 passes the current list as
     * the preselection.
     */
    private void onMediaSelected(ArrayList<LocalMedia> mediaList) {
        int oldSize = adapter.getData().size();
        adapter.notifyItemRangeRemoved(0, oldSize);
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        adapter.getData().addAll(mediaList);
        adapter.notifyItemRangeInserted(0, mediaList.size());

        maxSelectCount = PictureMimeType.isHasVideo(mediaList.get(0).getMimeType()) ? 1 : 9;
        feedType = PictureMimeType.isHasVideo(mediaList.get(0).getMimeType()) ? 1 : 0;

        updateFooterVisibility();
    }

    /**
     * Opens the picker for up to nine images or one video, not mixed, keeping only videos of 3 to
     * 20 seconds, with the current list preselected. The result comes back through
     * onActivityResult under CHOOSE_REQUEST.
     */
    public final void openGallery2() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideImageLoader.getInstance())
                .setMaxSelectNum(9)
                .setMaxVideoSelectNum(1)
                .isDisplayCamera(true)
                .isWithSelectVideoImage(false)
                .setFilterVideoMaxSecond(20)
                .setFilterVideoMinSecond(3)
                .isMaxSelectEnabledMask(true)
                .setSelectedData(adapter.getData())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Chooses what to upload in priority order: the recorded file (type 2), else the real path of
     * every picked item (type 1 or 0, from the first item), else no files (type 0). The upload
     * starts only after checkContentNotEmpty passes.
     */
    public final void collectAndPublish() {
        List<String> files = new ArrayList<>();
        if (mediaFile != null) {
            files.add(mediaFile.getAbsolutePath());
            feedType = 2;
        } else if (adapter.getData().size() != 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                files.add(adapter.getData().get(i).getRealPath());
            }
            feedType = PictureMimeType.isHasVideo(adapter.getData().get(0).getMimeType()) ? 1 : 0;
        } else {
            feedType = 0;
        }
        if (checkContentNotEmpty()) {
            publish(files);
        }
    }

    /**
     * Shows the loading indicator, builds the form, and uploads the files under "resourceList".
     */
    public final void publish(List<String> files) {
        showLoading();
        // With no recording, the text is split again around the current mention, so edits made
        // after choosing it are included. If the mention was deleted, the prefix and the user id
        // are cleared and the whole text is sent as content. With a recording, the values kept
        // from the last mention selection are used as they are.
        if (mediaFile == null) {
            if (binding.contentEdit.getText().toString().contains("@" + mentionTag)) {
                String[] contentStrArr = binding.contentEdit.getText().toString().split(Pattern.quote("@" + mentionTag), -1);
                prefixText = contentStrArr[0];
                contentText = contentStrArr[1];
            } else {
                prefixText = "";
                appointUserId = null;
                contentText = binding.contentEdit.getText().toString();
            }

        }
        // Optional fields are added only when non-empty; feedType and feedCategory are always
        // sent.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(prefixText)) {
            map.put("prefixText", prefixText);
        }
        if (!TextUtils.isEmpty(appointUserId)) {
            map.put("appointUserStringId", appointUserId);
        }
        if (!TextUtils.isEmpty(contentText)) {
            map.put("textContent", contentText);
        }
        map.put("feedType", String.valueOf(feedType));
        map.put("feedCategory", String.valueOf(categoryId));
        ServerApi.getInstance().uploadForm(this, map, "resourceList", files, new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void result, String message) {
                hideLoading();
                ToastUtils.show(R.string.upload_image_success, Toast.LENGTH_SHORT);
                // Posts CommentSentEvent to notify subscribers before this screen closes. On error
                // the screen stays open, so the user can try again.
                EventBus.getDefault().post(new CommentSentEvent());
                finish();
            }

            @Override
            public void onError(int code, int subCode, String message, Void result) {
                hideLoading();
                ToastUtils.show(R.string.upload_image_error, Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DynamicsPublishBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The category comes from start(). setupRecycler must run before the listener setup and
        // before anything that reads adapter.
        categoryId = getIntent().getLongExtra("currentCategoryId", 0L);
        setupRecycler();
        setupListeners();
        setupPlayButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Accepts the gallery request code and also 909; a missing or empty result is ignored.
            if (requestCode == PictureConfig.CHOOSE_REQUEST || requestCode == 909) {
                if (data == null) {
                    return;
                }
                ArrayList<LocalMedia> mediaList = PictureSelector.obtainSelectorList(data);
                if (mediaList == null || mediaList.size() == 0) {
                    return;
                }

                // The list update is posted to the UI thread before it touches the adapter.
                runOnUiThread(() -> {
                    onMediaSelected(mediaList);
                });
            }
        }
    }
}
