/*
 * Lets the user set a new password. The old-password field is prefilled from the saved password,
 * and changePassword checks the fields in order, stopping at the first failure with a toast,
 * before sending the old and new passwords to the server. The submit button is disabled while the
 * request runs and re-enabled on either result. Success clears the saved password and opens login.
 */
package com.lorvavan.video.module.ui.activity;

import callback.ApiCallback;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import api.ServerApi;
import api.UserManager;

import login.LoginNavigator;

import com.dratalio.lockuchat.aavg2.ui.ui.ActivityLauncher;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;

import app.binding.ActivityChangePasswordBinding;

import model.Credentials;

import util.ToastUtils;

public class ChangePasswordActivity extends BaseActivity<ActivityChangePasswordBinding> {
   @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // Prefills the old password from the saved copy; after a successful change that copy is
        // cleared, so the field starts empty next time.
        binding.etOld.setText(UserManager.getInstance().getSavedPassword());
    }

    //设置新密码
    public void changePassword(View view) {
        // Checks run in this order, each on trimmed text: old present, new present, new length,
        // then new equal to confirm.
        if (TextUtils.isEmpty(binding.etOld.getText().toString().trim())) {
            ToastUtils.show(R.string.please_input_old_password, 0);
            return;
        }
        if (TextUtils.isEmpty(binding.etNew.getText().toString().trim())) {
            ToastUtils.show(R.string.please_input_new_password, 0);
            return;
        }
        int length = binding.etNew.getText().toString().trim().length();
        // Length is counted after trimming and must be 6 to 15 inclusive: 5 characters is
        // rejected, 15 is accepted.
        if (length < 6 || length > 15) {
            ToastUtils.show(R.string.password_rules, 0);
            return;
        }
        if (!binding.etNew.getText().toString().trim().equals(binding.etConfirm.getText().toString().trim())) {
            ToastUtils.show(R.string.two_password_not_match, 0);
            return;
        }
        // Disabling the button keeps a second tap from sending another change while this request
        // is pending.
        binding.btnSubmit.setEnabled(false);
        showLoading();
        Credentials credentials = new Credentials();
        // The new password goes in credentials.user and the old one in credentials.secret.
        credentials.user = binding.etNew.getText().toString().trim();
        credentials.secret = binding.etOld.getText().toString().trim();
        ServerApi.getInstance().changePassword(this, credentials, new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data, String message) {
                binding.btnSubmit.setEnabled(true);
                hideLoading();
                //修改密码成功，清除保存的明文密码
                UserManager.getInstance().savePassword("");
                ToastUtils.show(getString(R.string.modify_pwd_success), 0);
                // Login is opened after success, but this screen is not finished here.
                LoginNavigator.startLogin(ChangePasswordActivity.this);
            }

            @Override
            public void onError(int code, int subCode, String message, Void data) {
                binding.btnSubmit.setEnabled(true);
                hideLoading();
                // Sub-code 8 is shown as a wrong old password; every other failure gets the
                // generic message.
                if (subCode == 8) {
                    ToastUtils.show(getString(R.string.oldPasswordError), 0);
                } else {
                    ToastUtils.show(getString(R.string.changePasswordFail), 0);
                }
            }
        });
    }

    //返回
    public void back(View view) {
        finish();
    }

    public static void start(Context context) {
        ActivityLauncher.launch(context, ChangePasswordActivity.class);
    }
}
