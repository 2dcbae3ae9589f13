package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import chat.R;
import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * Binding for item_chat_video. The layout_msg_progress child is exposed as its own
 * MsgProgressBinding rather than as a plain view.
 */
public final class ChatVideoItemBinding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final FrameLayout flContent;

  @n0_2
  public final ImageView ivPicture;

  @n0_2
  public final ImageView ivStartPlay;

  @n0_2
  public final MsgProgressBinding layoutMsgProgress;

  @n0_2
  public final LinearLayout llMsgContent;

  @n0_2
  public final ProgressBar pbDowning;

  public ChatVideoItemBinding(@n0_2 LinearLayout rootView, @n0_2 FrameLayout flContent,
      @n0_2 ImageView ivPicture, @n0_2 ImageView ivStartPlay,
      @n0_2 MsgProgressBinding layoutMsgProgress, @n0_2 LinearLayout llMsgContent,
      @n0_2 ProgressBar pbDowning) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivPicture = ivPicture;
    this.ivStartPlay = ivStartPlay;
    this.layoutMsgProgress = layoutMsgProgress;
    this.llMsgContent = llMsgContent;
    this.pbDowning = pbDowning;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ChatVideoItemBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ChatVideoItemBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // The root is attached below only when attachToParent is true, so a null parent is allowed
    // only when it is false.
    View root = inflater.inflate(R.layout.item_chat_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ChatVideoItemBinding bind(@n0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = d_2.a(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = d_2.a(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_start_play;
      ImageView ivStartPlay = d_2.a(rootView, id);
      if (ivStartPlay == null) {
        break missingId;
      }

      // The view under layout_msg_progress is fetched as a plain View and bound afterwards, so
      // checks on the views inside it are left to MsgProgressBinding.bind.
      id = R.id.layout_msg_progress;
      View layoutMsgProgress = d_2.a(rootView, id);
      if (layoutMsgProgress == null) {
        break missingId;
      }
      // This runs before ll_msg_content and pb_downing are looked up, so a failure raised here
      // comes before those two are checked.
      MsgProgressBinding binding_layoutMsgProgress = MsgProgressBinding.bind(layoutMsgProgress);

      id = R.id.ll_msg_content;
      LinearLayout llMsgContent = d_2.a(rootView, id);
      if (llMsgContent == null) {
        break missingId;
      }

      id = R.id.pb_downing;
      ProgressBar pbDowning = d_2.a(rootView, id);
      if (pbDowning == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ChatVideoItemBinding((LinearLayout) rootView, flContent, ivPicture, ivStartPlay,
          binding_layoutMsgProgress, llMsgContent, pbDowning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
