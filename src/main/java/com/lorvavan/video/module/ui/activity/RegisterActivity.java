package com.lorvavan.video.module.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.dratalio.lockuchat.aavg2.ui.ui.ActivityLauncher;
import com.google.gson.Gson;
import com.lorvavan.video.common.BaseActivity;

import api.ServerApi;
import api.UserManager;
import app.bean.LoginResponseBean;
import app.binding.ActivityRegisterBinding;
import callback.ApiCallback;
import model.Message2;
import util.ToastUtils;

/**
 * A new account from an email and a password (ServerApi.register). The answer is a login answer
 * for a user without a profile, so the sign-up goes on as for any new user of LoginIndexActivity:
 * the token kept, then CompleteInformationActivity. A refusal shows the server's message.
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

    public static void start(Context context) {
        ActivityLauncher.launch(context, RegisterActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.registerButton.setOnClickListener(v -> register());
        binding.closeButton.setOnClickListener(v -> finish());
    }

    public final void register() {
        final Message2 request = new Message2();
        request.email = binding.accountInput.getText().toString();
        request.password = binding.passwordInput.getText().toString();
        showLoading();
        ServerApi.getInstance().register(this, request, new ApiCallback<LoginResponseBean>() {
            @Override
            public void onSuccess(LoginResponseBean result, String message) {
                hideLoading();
                UserManager.getInstance().setToken(result.userToken);
                UserManager.getInstance().savePassword(request.password);
                CompleteInformationActivity.start(context, new Gson().toJson(result));
                finish();
            }

            @Override
            public void onError(int status, int code, String message, LoginResponseBean data) {
                hideLoading();
                ToastUtils.show(message, Toast.LENGTH_SHORT);
            }
        });
    }
}
