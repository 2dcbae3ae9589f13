/*
 * Binds the layout_msg_progress layout, a LinearLayout root holding an ImageView and a
 * ProgressBar. It is either inflated on its own through inflate or bound as a nested part of a
 * larger layout, as ChatPictureBinding.bind does with its included view. bind requires both
 * children and throws a NullPointerException naming the first missing id.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class MsgProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMsgAlert;

  @NonNull
  public final ProgressBar pbMsgStatus;

  public MsgProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMsgAlert,
      @NonNull ProgressBar pbMsgStatus) {
    this.rootView = rootView;
    this.ivMsgAlert = ivMsgAlert;
    this.pbMsgStatus = pbMsgStatus;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root returned is this layout's own; attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.layout_msg_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgProgressBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_msg_alert;
      ImageView ivMsgAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgAlert == null) {
        break missingId;
      }

      id = R.id.pb_msg_status;
      ProgressBar pbMsgStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbMsgStatus == null) {
        break missingId;
      }

      // When bound through an include, the included view itself must be a LinearLayout for this
      // cast to pass.
      return new MsgProgressBinding((LinearLayout) rootView, ivMsgAlert, pbMsgStatus);
    }
    // If iv_msg_alert is absent the message names it, even when pb_msg_status is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
