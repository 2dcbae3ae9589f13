/*
 * Checks the form locally and rejects the first invalid field with its own toast. Only a passing
 * form is sent to ServerApi.setPassword. The submit button is disabled and a blocking loading
 * dialog is shown while the request runs, and both callbacks undo these. On success the password
 * is stored through UserManager and the screen closes.
 */
package com.lorvavan.video.module.ui.activity;

import callback.ApiCallback;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import api.ServerApi;
import api.UserManager;

import com.dratalio.lockuchat.aavg2.ui.ui.ActivityLauncher;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;

import app.binding.ActivitySetPasswordBinding;

import model.Handle;

import util.ToastUtils;

/**
 * A first email and password for an account made by Google or Facebook sign-in, which has none
 * (ServerApi.setPassword); afterwards they log in too. A refusal shows the server's message.
 */
public class SetPasswordActivity extends BaseActivity<ActivitySetPasswordBinding> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
    }

    /**
     * Both fields are trimmed before validation and before sending, so surrounding spaces are
     * never part of the password.
     */
    public void setPassword(View view) {
        String email = binding.etEmail.getText().toString().trim();
        String password = binding.etNew.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            ToastUtils.show(R.string.please_input_email, 0);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(R.string.please_input_new_password, 0);
            return;
        }
        // The length is counted after trimming and must be 6 to 15 characters inclusive. For
        // example, "abc12" (5) is rejected, while a 15-character password passes and a
        // 16-character one does not.
        if (password.length() < 6 || password.length() > 15) {
            ToastUtils.show(R.string.password_rules, 0);
            return;
        }
        // The confirm field is trimmed the same way before it is compared.
        if (!password.equals(binding.etConfirm.getText().toString().trim())) {
            ToastUtils.show(R.string.two_password_not_match, 0);
            return;
        }
        // Disabling the button stops a second tap from sending another request while this one is
        // pending.
        binding.btnSubmit.setEnabled(false);
        showLoading();
        Handle handle = new Handle();
        handle.email = email;
        handle.password = password;
        ServerApi.getInstance().setPassword(this, handle, new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data, String message) {
                binding.btnSubmit.setEnabled(true);
                hideLoading();
                UserManager.getInstance().savePassword(password);
                ToastUtils.show(getString(R.string.set_password_success), 0);
                finish();
            }

            @Override
            public void onError(int code, int subCode, String message, Void data) {
                // The button is re-enabled so the user can correct the input and try again with
                // the server's message in view.
                binding.btnSubmit.setEnabled(true);
                hideLoading();
                ToastUtils.show(message, 0);
            }
        });
    }

    /**
     * Leaves without sending anything.
     */
    public void back(View view) {
        finish();
    }

    public static void start(Context context) {
        ActivityLauncher.launch(context, SetPasswordActivity.class);
    }
}
