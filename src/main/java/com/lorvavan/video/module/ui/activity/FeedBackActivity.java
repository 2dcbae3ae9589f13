/*
 * Collects a feedback message, an optional contact email, a type flag and at most one picked
 * image, then submits them as a form upload. The handlers share the activity's fields: the check
 * box sets feedbackType, the picker fills imagePaths and imageFile and shows a preview, and the
 * text watcher keeps a live character counter. Submitting only checks that the message is
 * non-empty, and SubmitCallback handles the server's answer.
 */
package com.lorvavan.video.module.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import api.ImageLoader;
import api.ServerApi;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;

import app.binding.FeedBackBinding;
import app.common.GlideImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.ToastUtils;

public class FeedBackActivity extends BaseActivity<FeedBackBinding> {

    /**
     * Holds zero or one path. It is cleared on each pick, so a new image replaces the old one
     * instead of being added to it.
     */
    public List<String> imagePaths = new ArrayList<>();
    public File imageFile;
    /**
     * Starts as "1" to match a checked box; unchecking sets "3".
     */
    public String feedbackType = "1";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FeedBackBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);

        //图片选择
        binding.ivAddImage.setOnClickListener(v -> {
            openImagePicker();
        });
        //文字监听
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against 500, for example 42 characters gives "42/500".
                // This only displays the count and does not cut the text.
                binding.tvCount.setText(binding.etContent.getText().toString().length() + "/500");
            }
        });
        //checkBox
        binding.cbType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    feedbackType = "1";
                } else {
                    feedbackType = "3";
                }
            }
        });
        //提交
        binding.tvSubmit.setOnClickListener(v -> {
            onSubmitClick(v);
        });
    }

    public final void openImagePicker() {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(getResources().getColor(R.color.white));
        titleBarStyle.setHideTitleBar(false);
        selectorStyle.setTitleBarStyle(titleBarStyle);
        // Opens the gallery for images only, in single-select mode, and returns as soon as one
        // image is tapped.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageLoader.getInstance())
                .setSelectorUIStyle(selectorStyle)
                .setSelectionMode(1)
                .isDirectReturnSingle(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        imagePaths.clear();
                        imagePaths.add(result.get(0).getRealPath());
                        imageFile = new File(result.get(0).getRealPath());
                        // Clearing the padding lets the picked photo fill the view, where it is
                        // drawn with rounded corners of radius 8.
                        binding.ivImage.setPadding(0, 0, 0, 0);
                        binding.ivImage.setVisibility(View.VISIBLE);
                        ImageLoader.loadRoundedImage(FeedBackActivity.this, imageFile, binding.ivImage, 8);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void onSubmitClick(View view) {
        // Only the message is required; the email field is sent as typed, even when empty.
        if (TextUtils.isEmpty(binding.etContent.getText().toString())) {
            ToastUtils.show(R.string.Problem_Description_info, 0);
            return;
        }

        HashMap<String, String> param = new HashMap<>();
        param.put("type", feedbackType);
        param.put("content", binding.etContent.getText().toString());
        param.put("email", binding.etEmail.getText().toString());
        // Images go under the "resourceList" form key. With no pick the list is empty and only the
        // text fields are sent.
        ServerApi.getInstance().uploadFormAlt(this, param, "resourceList", imagePaths, new SubmitCallback(this));

    }
}
