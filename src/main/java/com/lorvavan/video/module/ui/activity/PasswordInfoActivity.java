package com.lorvavan.video.module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvavan.video.R;

import api.UserManager;

/**
 * The account's login details, opened from the bind-account dialog and from Settings: the login
 * account, and the password entry, which opens ChangePasswordActivity.
 */
public class PasswordInfoActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PasswordInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_info);
        ((TextView) findViewById(R.id.tv_account)).setText(UserManager.getInstance().getSavedAccount());
        findViewById(R.id.tv_password).setOnClickListener(v -> ChangePasswordActivity.start(this));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
