/*
 * Binds the activity_password_info layout: a back image and two text views under a LinearLayout
 * root. inflate builds the tree and delegates to bind. bind looks up iv_back, tv_account and
 * tv_password in that order. It returns an instance only if all three exist and otherwise throws,
 * naming the first absent ID.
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

/**
 * View Binding class for the XML R.layout.activity_password_info
 */
public final class ActivityPasswordInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvPassword;

  /**
   * Stores the four references unchecked; bind is the path that ensures they come from this
   * layout.
   */
  public ActivityPasswordInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvAccount, @NonNull TextView tvPassword) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAccount = tvAccount;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the check below does it, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_password_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so a null result that breaks out leaves
    // the missing ID for the message below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown here.
      return new ActivityPasswordInfoBinding((LinearLayout) rootView, ivBack, tvAccount, tvPassword);
    }
    // For example, if iv_back and tv_account are found but tv_password is not, the exception names
    // tv_password through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
