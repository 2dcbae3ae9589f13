/*
 * Binds the chating_dialog_video_send_msg layout: a RelativeLayout root with an EditText and a
 * TextView. inflate turns the layout into views and passes the root to bind. bind resolves
 * et_msg_content, then iv_send_msg, and throws naming the first one absent, so a holder returned
 * by bind has both.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chat.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoSendMsgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText etMsgContent;

  /**
   * Typed as TextView; the value from findChildViewById is assigned to this type in bind, so a
   * view with id iv_send_msg that is not a TextView fails there with ClassCastException.
   */
  @NonNull
  public final TextView ivSendMsg;

  public VideoSendMsgBinding(@NonNull RelativeLayout rootView, @NonNull EditText etMsgContent,
      @NonNull TextView ivSendMsg) {
    this.rootView = rootView;
    this.etMsgContent = etMsgContent;
    this.ivSendMsg = ivSendMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSendMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSendMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent can supply layout params; the addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chating_dialog_video_send_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSendMsgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_msg_content;
      EditText etMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (etMsgContent == null) {
        break missingId;
      }

      id = R.id.iv_send_msg;
      TextView ivSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMsg == null) {
        break missingId;
      }

      return new VideoSendMsgBinding((RelativeLayout) rootView, etMsgContent, ivSendMsg);
    }
    // getResourceName turns the stored id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
