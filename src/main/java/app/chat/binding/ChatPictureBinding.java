/*
 * Binds the item_chat_picture layout, a LinearLayout root whose children are a FrameLayout, an
 * ImageView, a second LinearLayout, a ProgressBar and an included sub-layout. The included part is
 * wrapped in its own MsgProgressBinding, so callers reach its views through layoutMsgProgress
 * rather than as fields here. inflate creates the tree and defers to bind. bind resolves the
 * children in order and throws a NullPointerException naming the first absent id.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ChatPictureBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContentImg;

  @NonNull
  public final ImageView ivPicture;

  /**
   * Nested binding for the view found under R.id.layout_msg_progress; its root is that view, not
   * this class's root.
   */
  @NonNull
  public final MsgProgressBinding layoutMsgProgress;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final ProgressBar pbDowning;

  public ChatPictureBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContentImg, @NonNull ImageView ivPicture,
      @NonNull MsgProgressBinding layoutMsgProgress, @NonNull LinearLayout llMsgContent,
      @NonNull ProgressBar pbDowning) {
    this.rootView = rootView;
    this.flContentImg = flContentImg;
    this.ivPicture = ivPicture;
    this.layoutMsgProgress = layoutMsgProgress;
    this.llMsgContent = llMsgContent;
    this.pbDowning = pbDowning;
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
  public static ChatPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPictureBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_content_img;
      FrameLayout flContentImg = ViewBindings.findChildViewById(rootView, id);
      if (flContentImg == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // The included view is looked up as a plain View, since only its id is checked here; its own
      // children are checked by the nested bind.
      id = R.id.layout_msg_progress;
      View layoutMsgProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgProgress == null) {
        break missingId;
      }
      // MsgProgressBinding.bind runs before the remaining lookups. A missing child inside the
      // include therefore throws from there with that child's id, even if ll_msg_content or
      // pb_downing are also absent.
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

      return new ChatPictureBinding((LinearLayout) rootView, flContentImg, ivPicture,
          binding_layoutMsgProgress, llMsgContent, pbDowning);
    }
    // id holds whichever lookup broke out; a failure inside the nested bind never reaches this
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
