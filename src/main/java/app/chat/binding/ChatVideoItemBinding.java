/*
 * Binds the item_chat_video layout: a LinearLayout root holding a FrameLayout, two ImageViews, a
 * LinearLayout, a ProgressBar and an included layout represented by its own MsgProgressBinding.
 * inflate builds the tree and defers to bind, which resolves the children in declaration order and
 * throws at the first one missing. The included layout is found here as a plain View and then
 * resolved into its nested binding, so the holder exposes it as a binding rather than as a view.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import chat.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatVideoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivStartPlay;

  /**
   * Nested binding for the layout_msg_progress child; its inner views are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final MsgProgressBinding layoutMsgProgress;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final ProgressBar pbDowning;

  public ChatVideoItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivPicture, @NonNull ImageView ivStartPlay,
      @NonNull MsgProgressBinding layoutMsgProgress, @NonNull LinearLayout llMsgContent,
      @NonNull ProgressBar pbDowning) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivPicture = ivPicture;
    this.ivStartPlay = ivStartPlay;
    this.layoutMsgProgress = layoutMsgProgress;
    this.llMsgContent = llMsgContent;
    this.pbDowning = pbDowning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so parent only supplies layout params; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatVideoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is set before each lookup so that breaking out leaves it naming the missing view, which
    // the lines after the block turn into the exception message.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.iv_start_play;
      ImageView ivStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPlay == null) {
        break missingId;
      }

      id = R.id.layout_msg_progress;
      View layoutMsgProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgProgress == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here unchanged instead of going through
      // id, and the lookups after it run only once it returns.
      MsgProgressBinding binding_layoutMsgProgress = MsgProgressBinding.bind(layoutMsgProgress);

      id = R.id.ll_msg_content;
      LinearLayout llMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (llMsgContent == null) {
        break missingId;
      }

      id = R.id.pb_downing;
      ProgressBar pbDowning = ViewBindings.findChildViewById(rootView, id);
      if (pbDowning == null) {
        break missingId;
      }

      return new ChatVideoItemBinding((LinearLayout) rootView, flContent, ivPicture, ivStartPlay,
          binding_layoutMsgProgress, llMsgContent, pbDowning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
