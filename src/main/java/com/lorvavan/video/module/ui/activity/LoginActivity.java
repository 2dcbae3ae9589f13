/*
 * Email and password sign-in screen. initViews fills both fields with the saved account and
 * password. The login button sends them to the server, then uses the returned chat id and token to
 * log in to the chat service. Only after that second login succeeds does it save the response and
 * password, report analytics, open MainActivity and finish. A failure in either step hides the
 * overlay and shows the same login-failed toast. onCreate also refreshes VIP status, and the back
 * key closes the screen.
 */
package com.lorvavan.video.module.ui.activity;

import callback.ApiCallback;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import api.ServerApi;
import api.UserManager;
import api.VipStatusManager;

import com.dratalio.lockuchat.aavg2.ui.ui.ActivityLauncher;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import app.binding.ActivityLoginBinding;

import model.Header;

import app.bean.LoginResponseBean;

import util.ToastUtils;

import chat.message.ChatManager;

import analytics.Analytics;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

  public static void start(final Context context) {
    ActivityLauncher.launch(context, LoginActivity.class);
  }


  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityLoginBinding.inflate(getLayoutInflater());
    setContentView(binding.rootView);
    initViews();
    // The refresh runs on every creation, whether or not a login is attempted.
    VipStatusManager.getInstance().refresh();
  }

  public final void initViews() {
    binding.accountInput.setText(UserManager.getInstance().getSavedAccount());
    // The cursor is placed at the end of the filled-in text; the getter is called again to get its
    // length.
    binding.accountInput.setSelection(UserManager.getInstance().getSavedAccount().length());
    binding.passwordInput.setText(UserManager.getInstance().getSavedPassword());
    binding.passwordInput.setSelection(UserManager.getInstance().getSavedPassword().length());
    binding.loginButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        showLoading();
        // The Header is built from whatever the fields contain at the moment of the click.
        final Header header = new Header(
                binding.accountInput.getText().toString(),
                binding.passwordInput.getText().toString()
        );
        ServerApi.getInstance().loginWithEmail(LoginActivity.this, header, new
                ApiCallback<LoginResponseBean>() {
                  @Override
                  public void onSuccess(final LoginResponseBean imAccount, final String message) {
                    // The chat credentials come from the server's login response, not from the
                    // user's input.
                    final String imAccountsId = imAccount.userInfo.nimId;
                    final String nimToken = imAccount.nimToken;
                    ChatManager.getInstance().login(imAccountsId, nimToken, new
                            RequestCallback<LoginInfo>() {
                              @Override
                              public void onSuccess(final LoginInfo info) {
                                hideLoading();
                                // saveLoginResponse and savePassword are called only here, so if
                                // the server or chat login fails, neither is called.
                                UserManager.getInstance().saveLoginResponse(imAccount);
                                // For a passwordless account an empty string is stored instead of
                                // header.value.
                                UserManager.getInstance().savePassword(imAccount.passwordless ?
                                        "" : header.value);
                                Analytics.getInstance().onLoginSuccess();
                                MainActivity.start(context);
                                // The screen is finished so that Back from MainActivity does not
                                // return to the login form.
                                finish();
                              }

                              @Override
                              public void onFailed(final int code) {
                                hideLoading();
                                ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
                              }

                              @Override
                              public void onException(final Throwable exception) {
                                hideLoading();
                                ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
                              }
                            });
                  }

                  @Override
                  public void onError(final int code, final int errorCode, final String message,
                                        final LoginResponseBean imAccount) {
                    hideLoading();
                    ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
                  }
                });
      }
    });
    binding.closeButton.setOnClickListener(v -> finish());
  }

  @Override
  public boolean onKeyDown(final int keyCode, final KeyEvent event) {
    // The back key closes the screen at once and returns true to consume the event; other keys get
    // the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
