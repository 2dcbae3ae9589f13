/*
 * Gives typed access to the ac_settings screen: a back icon, eight clickable LinearLayout rows and
 * five TextViews under a LinearLayout root. inflate inflates the layout and delegates to bind.
 * bind resolves all 14 required children in order of their resource names and throws on the first
 * one absent, naming it. A returned instance therefore has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout aboutUsLayout;

  @NonNull
  public final LinearLayout bindLayout;

  @NonNull
  public final LinearLayout blackListLayout;

  @NonNull
  public final LinearLayout clearCacheLayout;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout userAgreementLayout;

  /**
   * Unlike the other text fields, this one is bound from an ID in camel case, passwordState,
   * rather than with a tv_ prefix.
   */
  @NonNull
  public final TextView passwordState;

  @NonNull
  public final TextView clearCacheText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView loginAccountText;

  @NonNull
  public final TextView loginPasswordText;

  /**
   * The parameter order matches the order of the lookups in bind, after the root, and bind is the
   * only caller shown.
   */
  public SettingsBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView backButton,
      @NonNull LinearLayout aboutUsLayout, @NonNull LinearLayout bindLayout,
      @NonNull LinearLayout blackListLayout, @NonNull LinearLayout clearCacheLayout,
      @NonNull LinearLayout feedbackLayout, @NonNull LinearLayout passwordLayout,
      @NonNull LinearLayout privacyLayout, @NonNull LinearLayout userAgreementLayout,
      @NonNull TextView passwordState, @NonNull TextView clearCacheText,
      @NonNull TextView confirmText, @NonNull TextView loginAccountText,
      @NonNull TextView loginPasswordText) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.aboutUsLayout = aboutUsLayout;
    this.bindLayout = bindLayout;
    this.blackListLayout = blackListLayout;
    this.clearCacheLayout = clearCacheLayout;
    this.feedbackLayout = feedbackLayout;
    this.passwordLayout = passwordLayout;
    this.privacyLayout = privacyLayout;
    this.userAgreementLayout = userAgreementLayout;
    this.passwordState = passwordState;
    this.clearCacheText = clearCacheText;
    this.confirmText = confirmText;
    this.loginAccountText = loginAccountText;
    this.loginPasswordText = loginPasswordText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the LinearLayout root that bind casts. Attaching is
    // done by hand below, and when attachToParent is true a null parent fails at addView.
    View root = inflater.inflate(R.layout.ac_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup and read only after a break. That is how the failure path
    // knows which of the 14 views was missing without a separate variable for each.
    missingId: {
      // A new required view should get its own ID assignment, lookup and break step here, plus a
      // matching constructor argument. Otherwise the message after the block would name the wrong
      // ID.
      id = R.id.iv_title_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout aboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsLayout == null) {
        break missingId;
      }

      id = R.id.ll_bind;
      LinearLayout bindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindLayout == null) {
        break missingId;
      }

      id = R.id.ll_black;
      LinearLayout blackListLayout = ViewBindings.findChildViewById(rootView, id);
      if (blackListLayout == null) {
        break missingId;
      }

      id = R.id.ll_clear_cache;
      LinearLayout clearCacheLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheLayout == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout userAgreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementLayout == null) {
        break missingId;
      }

      id = R.id.passwordState;
      TextView passwordState = ViewBindings.findChildViewById(rootView, id);
      if (passwordState == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView clearCacheText = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_login_account;
      TextView loginAccountText = ViewBindings.findChildViewById(rootView, id);
      if (loginAccountText == null) {
        break missingId;
      }

      id = R.id.tv_login_password;
      TextView loginPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordText == null) {
        break missingId;
      }

      // The cast runs only after all 14 lookups succeed, so a layout whose root is not a
      // LinearLayout fails with ClassCastException, not the missing-ID error.
      return new SettingsBinding((LinearLayout) rootView, backButton, aboutUsLayout, bindLayout,
          blackListLayout, clearCacheLayout, feedbackLayout, passwordLayout, privacyLayout,
          userAgreementLayout, passwordState, clearCacheText, confirmText, loginAccountText,
          loginPasswordText);
    }
    // For example, if ll_feedback is absent, the five lookups before it succeed and id then names
    // ll_feedback. Later views such as tv_confirm are not checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
