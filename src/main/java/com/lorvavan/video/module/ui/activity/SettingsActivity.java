/*
 * Settings screen that sends each row to a password, cache, feedback, legal document, about,
 * blocked list, rating or login flow. onCreate fills in the account text and the cache size and
 * wires the click handlers. Each handler either starts another activity, opens an external viewer
 * for a fixed document address, or shows a popup whose confirm action does the work. The confirm
 * popup and the rate controller are kept in fields, so the confirm popup is built at most once per
 * activity.
 */
package com.lorvavan.video.module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.dratalio.lockuchat.aavg2.ui.ui.ActivityLauncher;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;

import app.binding.SettingsBinding;
import app.binding.SwitchUserDialogBinding;

import widget.ConfirmPopup;

import app.common.CacheManager;

import api.UserManager;

import app.dialog.RatePopupController;

import base.DialogBuilder;
import login.LoginNavigator;

public class SettingsActivity extends BaseActivity<SettingsBinding> {

    /**
     * Created lazily on the first clear-cache tap and reused after that; its content and listener
     * are set again on each show.
     */
    public ConfirmPopup confirmDialog;
    /**
     * Built in onCreate, so goRate works only after onCreate has run.
     */
    public RatePopupController presenter;

    public static void start(Context context) {
        ActivityLauncher.launch(context, SettingsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);

        UserManager.getInstance().getUserInfo();
        presenter = new RatePopupController(this);
        // Shows the account saved by UserManager, not a value typed on this screen.
        binding.loginAccountText.setText(UserManager.getInstance().getSavedAccount());
        binding.passwordLayout.setOnClickListener(this::openPasswordSettings);
        binding.clearCacheLayout.setOnClickListener(this::clearCache);
        binding.feedbackLayout.setOnClickListener(this::goFeedback);
        binding.privacyLayout.setOnClickListener(this::goPrivacy);
        binding.userAgreementLayout.setOnClickListener(this::goUserAgreement);
        binding.aboutUsLayout.setOnClickListener(this::goAbout);
        binding.confirmText.setOnClickListener(this::switchUser);
        binding.backButton.setOnClickListener(this::back);
        // The label shows the cache size measured when the screen is created; later it changes
        // only when a clear sets it to "0M".
        binding.clearCacheText.setText(CacheManager.getInstance().getCacheSize(this));
    }

    /**
     * Chooses between changing an existing password and setting a first one, based on whether the
     * account already has a password.
     */
    private void openPasswordSettings(View v) {
        if (UserManager.getInstance().hasPassword()) {
            ChangePasswordActivity.start(this);
        } else {
            SetPasswordActivity.start(this);
        }
    }

    public void back(View view) {
        finish();
    }

    public void goRecharge(View view) {
        startActivity(new Intent(this, RechargeListActivity.class));
    }

    public void goUserInformation(View view) {
        PasswordInfoActivity.start(this);
    }

    public void clearCache(View v) {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmPopup(this);
        }
        // The disk cache is deleted only in onConfirm; cancel does nothing, so the size shown
        // stays as it was.
        confirmDialog.setContent(getResources().getString(R.string.clear_cache_tip))
                .setListener(new ConfirmPopup.ClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        CacheManager.getInstance().clearDiskCache(SettingsActivity.this);
                        // Sets a fixed zero label instead of measuring the cache again after
                        // clearing.
                        binding.clearCacheText.setText("0M");
                    }

                    @Override
                    public void onCancel(View view) {

                    }
                });
        confirmDialog.show(binding.rootLayout);
    }

    public void goGift(View view) {
        GiftsActivity.start(this);
    }

    public void goFeedback(View view) {
        startActivity(new Intent(this, FeedBackActivity.class));
    }

    public void goPrivacy(View view) {
        // Hands a web address to whatever app handles ACTION_VIEW, so the privacy policy opens
        // outside this app.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://docs.videoapp.example/legal/PrivacyPolicy.html"));
        startActivity(intent);
    }

    public void goUserAgreement(View view) {
        // Same pattern as goPrivacy, pointing at the user service agreement document.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://docs.videoapp.example/legal/UserServiceAgreement.html"));
        startActivity(intent);
    }

    public void goAbout(View view) {
        AboutActivity.start(this);
    }

    public void goBlock(View view) {
        SettingBlockUSerListActivity.start(this);
    }

    public void goRate(View view) {
        presenter.showRatePopup();
    }

    /**
     * 切换用户
     */
    public void switchUser(View view) {
        // All builder fields are set before build(), which produces the popup; its content view
        // comes from layout_switch_user and is then bound to reach the cancel and confirm views.
        DialogBuilder builder = new DialogBuilder(this);
        builder.layoutId = R.layout.layout_switch_user;
        builder.outsideTouchable = true;
        builder.focusable = true;
        builder.animationStyle = 0;
        DialogBuilder dialog = builder.build();
        SwitchUserDialogBinding popupBinding = SwitchUserDialogBinding.bind(dialog.getContentView());
        // Shown centred over the root layout with no offset; the listeners below are attached
        // right after, before any tap can reach them.
        dialog.showAtLocation(binding.rootLayout, Gravity.CENTER, 0, 0);
        popupBinding.tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Dismisses first so the popup is closed before the login screen is started from this
        // activity.
        popupBinding.tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            LoginNavigator.startLogin(SettingsActivity.this);
        });
    }
}
