package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chat.R;
import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * Binding for chating_dialog_video_send_msg: an input field and a send view under a RelativeLayout
 * root.
 */
public final class VideoSendMsgBinding implements c_2 {
  @n0_2
  public final RelativeLayout rootView;

  @n0_2
  public final EditText etMsgContent;

  @n0_2
  public final TextView ivSendMsg;

  public VideoSendMsgBinding(@n0_2 RelativeLayout rootView, @n0_2 EditText etMsgContent,
      @n0_2 TextView ivSendMsg) {
    this.rootView = rootView;
    this.etMsgContent = etMsgContent;
    this.ivSendMsg = ivSendMsg;
  }

  @Override
  @n0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static VideoSendMsgBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static VideoSendMsgBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching happens below only on request, and a null parent then makes addView throw.
    View root = inflater.inflate(R.layout.chating_dialog_video_send_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static VideoSendMsgBinding bind(@n0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.et_msg_content;
      EditText etMsgContent = d_2.a(rootView, id);
      if (etMsgContent == null) {
        break missingId;
      }

      // ivSendMsg is held as a TextView, not an ImageView, so the layout view under iv_send_msg
      // must be a TextView or a subclass of it.
      id = R.id.iv_send_msg;
      TextView ivSendMsg = d_2.a(rootView, id);
      if (ivSendMsg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new VideoSendMsgBinding((RelativeLayout) rootView, etMsgContent, ivSendMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
