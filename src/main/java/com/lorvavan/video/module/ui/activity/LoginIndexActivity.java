/*
 * Entry screen offering register, email, Facebook and Google sign-in, each allowed only while an
 * agreement checkbox is selected, which it is at start. The Facebook and Google flows end in a
 * server login call. handleLoginResult then either logs a registered user in to the chat service
 * through NimLoginCallback, which opens MainActivity, or stores the user token and opens
 * CompleteInformationActivity with the response as JSON. The two static callback classes hold the
 * activity through WeakReferences and are released in onDestroy, so later callbacks do nothing. A
 * server switch fetched in onCreate decides which social buttons are shown.
 */
package com.lorvavan.video.module.ui.activity;

import callback.ApiCallback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import api.ServerApi;
import api.UserManager;
import api.VipStatusManager;

import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.gson.Gson;
import com.dratalio.lockuchat.aavg2.ui.ui.ActivityLauncher;
import com.dratalio.lockuchat.view.CustomTitleTextView;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import app.binding.ActivityLoginIndexBinding;

import com.facebook.AccessToken;

import java.lang.ref.WeakReference;

import model.Account;
import model.Session;

import app.bean.LoginResponseBean;
import app.bean.SwitchBean;

import util.ToastUtils;

import com.facebook.login.LoginResult;

import chat.message.ChatManager;

import ua.FacebookLoginListener;
import ua.FacebookManager;
import ua.GoogleLoginCallback;
import ua.GoogleManager;

import analytics.Analytics;

public class LoginIndexActivity extends BaseActivity<ActivityLoginIndexBinding> {
  /**
   * Passed to the Google sign-in start and compared in onActivityResult, where a parameter with
   * the same name hides it, hence this.requestCode there.
   */
  public final int requestCode = 100;
  /**
   * Registered with FacebookManager in onCreate; released and unregistered in onDestroy.
   */
  public FacebookLoginCallback facebookCallback;
  /**
   * Replaced on each registered login; the previous one is released first so only the newest can
   * act on the screen.
   */
  public NimLoginCallback nimCallback;
  /**
   * Created anew on each Google button tap and used in onActivityResult to sign out once a token
   * arrives.
   */
  public GoogleSignInClient googleSignInClient;

  public static void start(final Context context) {
    ActivityLauncher.launch(context, LoginIndexActivity.class);
  }

  /**
   * Both social buttons are hidden first and shown only if the server enables them; if the result
   * is null they stay hidden.
   */
  public final void loadAccountInfo() {
    binding.googleButton.setVisibility(View.GONE);
    binding.facebookButton.setVisibility(View.GONE);
    ServerApi.getInstance().fetchLoginOptions(this, new ApiCallback<SwitchBean>() {
      @Override
      public void onSuccess(final SwitchBean result, final String message) {
        if (result != null) {
          binding.googleButton.setVisibility(result.googleEnabled ? View.VISIBLE : View.GONE);
          binding.facebookButton.setVisibility(result.facebookEnabled ? View.VISIBLE : View.GONE);
        }
      }
    });
  }


  /**
   * Registered users go on to the chat login while the overlay stays up until NimLoginCallback
   * hides it; unregistered users get the overlay hidden here and move to the profile-completion
   * screen.
   */
  public final void handleLoginResult(final LoginResponseBean result) {
    if (result.registered) {
      if (nimCallback != null) {
        nimCallback.release();
      }
      nimCallback = new NimLoginCallback(LoginIndexActivity.this, result);
      ChatManager.getInstance().login(result.userInfo.nimId, result.nimToken, nimCallback);
    } else {
      hideLoading();
      // The token is stored before the completion screen opens; that screen gets the whole
      // response serialized by Gson.
      UserManager.getInstance().setToken(result.userToken);
      CompleteInformationActivity.start(this, new Gson().toJson(result));
    }
  }

  /**
   * Wraps the Google token in a Session and sends it through loginWithGoogle. The overlay is
   * hidden here only on failure; on success handleLoginResult decides when to hide it.
   */
  public final void loginWithServerToken(String token) {
    showLoading();
    final Session session = new Session();
    session.token = token;
    ServerApi.getInstance().loginWithGoogle(this, session, new ApiCallback<LoginResponseBean>() {
      @Override
      public void onSuccess(final LoginResponseBean result, final String message) {
        if (result == null) {
          hideLoading();
          ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
          return;
        }
        handleLoginResult(result);
      }

      @Override
      public void onError(final int code, final int errorCode,
                            final String message, final LoginResponseBean errorResult) {
        hideLoading();
        ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
      }
    });
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityLoginIndexBinding.inflate(getLayoutInflater());
    setContentView(binding.rootView);
    initViews();
    // initExtras has an empty body, so this call reads nothing from the intent.
    initExtras();
    VipStatusManager.getInstance().refresh();
    // The callback is created after the views are bound, because it re-enables facebookButton
    // through the activity's binding.
    facebookCallback = new FacebookLoginCallback(LoginIndexActivity.this);
    FacebookManager.getInstance().registerCallback(facebookCallback);
    loadAccountInfo();
  }

  public final void initViews() {
    // The checkbox's selected state is the consent flag that every sign-in button checks, and it
    // starts as agreed.
    binding.agreementCheckbox.setSelected(true);
    binding.agreementCheckbox.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        binding.agreementPopup.setVisibility(View.GONE);
        binding.agreementCheckbox.setSelected(!binding.agreementCheckbox.isSelected());
      }
    });
    // Span 0 is the user agreement and span 1 the privacy policy, matching the positions
    // openAgreement receives.
    CustomTitleTextView.TextSpan[] spans = new CustomTitleTextView.TextSpan[2];
    CustomTitleTextView.TextSpan agreementSpan = new CustomTitleTextView.TextSpan();
    agreementSpan.textRes = R.string.user_agreement;
    agreementSpan.colorRes = R.color.color_9972D8;
    spans[0] = agreementSpan;
    CustomTitleTextView.TextSpan privacySpan = new CustomTitleTextView.TextSpan();
    privacySpan.textRes = R.string.privacy_policy;
    privacySpan.colorRes = R.color.color_9972D8;
    spans[1] = privacySpan;
    binding.clauseText.setText(R.string.clause_param, spans);

    binding.clauseText.setOnListener(position -> openAgreement(position));
    binding.closeButton.setOnClickListener(this::hideAgreementPopup);
    binding.registerButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        // While the popup is open, a first tap only closes it; a second tap registers if consent
        // is given.
        if (binding.agreementPopup.getVisibility() == View.VISIBLE) {
          binding.agreementPopup.setVisibility(View.GONE);
        } else if (!binding.agreementCheckbox.isSelected()) {
          ToastUtils.show(R.string.hint_agree_enter, Toast.LENGTH_SHORT);
        } else {
          RegisterActivity.start(context);
        }
      }
    });
    binding.agreementToggle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        if (!binding.agreementCheckbox.isSelected()) {
          ToastUtils.show(R.string.hint_agree_enter, Toast.LENGTH_SHORT);
        } else {
          // The popup toggles only with consent; otherwise a hint toast is shown.
          binding.agreementPopup.setVisibility(
              binding.agreementPopup.getVisibility() == View.VISIBLE ?
                  View.GONE : View.VISIBLE
          );
        }
      }
    });
    binding.emailButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        binding.agreementPopup.setVisibility(View.GONE);
        if (!binding.agreementCheckbox.isSelected()) {
          ToastUtils.show(R.string.hint_agree_enter, Toast.LENGTH_SHORT);
        } else {
          LoginActivity.start(context);
        }
      }
    });
    binding.facebookButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        binding.agreementPopup.setVisibility(View.GONE);
        if (!binding.agreementCheckbox.isSelected()) {
          ToastUtils.show(R.string.hint_agree_enter, Toast.LENGTH_SHORT);
        } else {
          // Disabled to block repeat taps; FacebookLoginCallback enables it again on success,
          // cancel or error.
          binding.facebookButton.setEnabled(false);
          FacebookManager.getInstance().startLogin(LoginIndexActivity.this);
        }
      }
    });
    binding.googleButton.setOnClickListener(this::startGoogleSignIn);
  }

  public final void initExtras() {

  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // The Facebook SDK gets the result first; the Google handler then checks the incoming request
    // code against this.requestCode.
    FacebookManager.getInstance().onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
    GoogleManager.getInstance().handleSignInResult(requestCode, data, this.requestCode, new GoogleLoginCallback() {
      @Override
      public void onSuccess(final String token) {
        // A null token shows the failure toast, an empty one is ignored with no message, and a
        // non-empty one signs the Google client out before the server login.
        if (token == null) {
          ToastUtils.show(getString(R.string.login_failed), Toast.LENGTH_SHORT);
        } else if (!TextUtils.isEmpty(token)) {
          if (googleSignInClient != null) {
            GoogleManager.getInstance().signOut(LoginIndexActivity.this,googleSignInClient);
          }
          loginWithServerToken(token);
        }
      }

      @Override
      public void onFailure() {
        ToastUtils.show(getString(R.string.login_failed), Toast.LENGTH_SHORT);
      }
    });
  }

  /**
   * Receives the Facebook login outcome. It holds the activity weakly, and after release or once
   * the activity is collected, every method returns without doing anything.
   */
  public static class FacebookLoginCallback implements FacebookLoginListener {
    public WeakReference<LoginIndexActivity> activityRef;

    public FacebookLoginCallback(final LoginIndexActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onSuccess(final LoginResult result) {
      if (activityRef == null) { // released
        return;
      }
      final LoginIndexActivity activity = activityRef.get();
      if (activity == null) {
        return;
      }
      // The button is enabled again before any branch, so each outcome leaves it tappable.
      activity.binding.facebookButton.setEnabled(true);

      if (result != null) {
        final AccessToken accessToken = result.getAccessToken();
        if (accessToken != null) {
          String token = accessToken.getUserId();
          if (!TextUtils.isEmpty(token)) {
            // With a non-empty user id, the Facebook session is logged out before the server call;
            // the token fields are still read from the local accessToken below.
            FacebookManager.getInstance().logOut();
          }
          activity.showLoading();

          final Account account = new Account(
              accessToken.getUserId(),
              accessToken.getToken()
          );

          // The inner callback holds the activity strongly until the server request finishes.
          ServerApi.getInstance()
              .loginWithFacebook(activity, account, new ApiCallback<LoginResponseBean>() {
                @Override
                public void onSuccess(final LoginResponseBean result, final String message) {
                  if (result == null) {
                    activity.hideLoading();
                    ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
                    return;
                  }

                  activity.handleLoginResult(result);
                }

                @Override
                public void onError(final int code, final int errorCode,
                                      final String message, final LoginResponseBean errorResult) {
                  activity.hideLoading();
                  ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
                }
              });
        } else {
          ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
        }
      } else {
        ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
      }
    }

    @Override
    public void onCancel() {
      if (activityRef == null) { // released
        return;
      }
      final LoginIndexActivity activity = activityRef.get();
      if (activity == null) {
        return;
      }

      activity.binding.facebookButton.setEnabled(true);

      ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
    }

    @Override
    public void onError(FacebookException error) {
      if (activityRef == null) { // released
        return;
      }
      final LoginIndexActivity activity = activityRef.get();
      if (activity == null) {
        return;
      }

      activity.binding.facebookButton.setEnabled(true);

      ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
      // An authorization error also logs out any current token, so the next attempt starts without
      // it.
      if (error instanceof FacebookAuthorizationException) {
        if (AccessToken.getCurrentAccessToken() != null) {
          FacebookManager.getInstance().logOut();
        }
      }
    }

    /**
     * Clears and nulls the reference so every later callback hits the released check and returns
     * early.
     */
    public void release() {
      activityRef.clear();
      activityRef = null;
    }
  }

  /**
   * Completes a registered user's login after the chat service accepts the credentials: it saves
   * the server response, reports analytics and opens MainActivity, or on failure hides the overlay
   * and shows a toast.
   */
  public static class NimLoginCallback implements RequestCallback<LoginInfo> {
    public WeakReference<LoginIndexActivity> activityRef;
    public LoginResponseBean loginInfo;

    public NimLoginCallback(final LoginIndexActivity activity, final LoginResponseBean loginInfo) {
      activityRef = new WeakReference<>(activity);
      this.loginInfo = loginInfo;
    }

    public void release() {
      activityRef.clear();
      activityRef = null;
    }

    @Override
    public void onSuccess(final LoginInfo param) {
      if (activityRef == null) { // released
        return;
      }
      // Only hideLoading and a Context are needed, so the base activity type is enough.
      final BaseActivity activity = activityRef.get();
      if (activity == null) {
        return;
      }

      if (loginInfo == null) {
        return;
      }

      activity.hideLoading();

      // The order is save the response, then analytics, then MainActivity; this screen is not
      // finished here.
      UserManager.getInstance().saveLoginResponse(loginInfo);
      Analytics.getInstance().onLoginSuccess();

      MainActivity.start(activity);
    }

    @Override
    public void onFailed(final int code) {
      if (activityRef == null) { // released
        return;
      }
      final BaseActivity activity = activityRef.get();
      if (activity == null) {
        return;
      }

      activity.hideLoading();

      ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
    }

    @Override
    public void onException(final Throwable exception) {
      if (activityRef == null) { // released
        return;
      }
      final BaseActivity activity = activityRef.get();
      if (activity == null) {
        return;
      }

      activity.hideLoading();

      ToastUtils.show(R.string.login_failed, Toast.LENGTH_SHORT);
    }
  }

  @Override
  public void onBackPressed() {
    // Back closes an open agreement popup first; only a second Back leaves the screen.
    if (binding.agreementPopup.getVisibility() == View.VISIBLE) {
      binding.agreementPopup.setVisibility(View.GONE);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onDestroy() {
    // Releasing both callbacks first makes any late SDK or chat result do nothing;
    // facebookCallback is set in onCreate, so it is present here.
    if (nimCallback != null) {
      nimCallback.release();
    }
    facebookCallback.release();
    FacebookManager.getInstance().unregisterCallback();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Enabled again whenever the screen pauses, so after returning from the Google sign-in screen
    // the button is usable again whatever the result.
    binding.googleButton.setEnabled(true);
  }

  /**
   * Position 0 opens the user agreement page and any other position the privacy policy, in an
   * external viewer through ACTION_VIEW.
   */
  private void openAgreement(final int position) {
    binding.agreementPopup.setVisibility(View.GONE);
    String url = position == 0 ? "https://data.videoapp.example/docs/UserServiceAgreement.html"
        : "https://data.videoapp.example/docs/PrivacyPolicy.html";
    Intent action = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    startActivity(action);
  }

  private void hideAgreementPopup(final View v) {
    binding.agreementPopup.setVisibility(View.GONE);
  }

  private void startGoogleSignIn(final View v) {
    binding.agreementPopup.setVisibility(View.GONE);
    if (!binding.agreementCheckbox.isSelected()) {
      ToastUtils.show(R.string.hint_agree_enter, Toast.LENGTH_SHORT);
    } else {
      binding.googleButton.setEnabled(false);
      // Asks for an ID token and the email; the sign-in result comes back through onActivityResult
      // using requestCode.
      GoogleSignInOptions gso =
              new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                      .requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID")
                      .requestEmail()
                      .build();
      googleSignInClient = GoogleSignIn.getClient(this, gso);
      GoogleManager.getInstance().startSignIn(this, googleSignInClient, requestCode);
    }
  }
}
