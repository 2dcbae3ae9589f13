package com.lorvavan.video.module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorvavan.video.common.BaseActivity;

import api.UserManager;
import app.binding.ActivityPasswordInfoBinding;

/**
 * The account's login details, opened from the bind-account dialog and from Settings: the login
 * account, and the password entry, which opens ChangePasswordActivity, or SetPasswordActivity for
 * an account with no password yet.
 */
public class PasswordInfoActivity extends BaseActivity<ActivityPasswordInfoBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PasswordInfoActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPasswordInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.tvAccount.setText(UserManager.getInstance().getSavedAccount());
        binding.tvPassword.setOnClickListener(v -> {
            if (UserManager.getInstance().hasPassword()) {
                ChangePasswordActivity.start(this);
            } else {
                SetPasswordActivity.start(this);
            }
        });
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
