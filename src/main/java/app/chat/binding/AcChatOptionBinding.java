/*
 * Maps the ac_chat_option layout onto typed, non-null view fields. The layout is built either
 * through inflate, which creates the view tree and then calls bind, or by passing an existing tree
 * straight to bind. bind looks up six child views in a fixed order and builds the object only when
 * every one is present. Otherwise it throws, naming the first id it could not find. getRoot gives
 * back the LinearLayout at the top of the tree so a caller can set it as content.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.R;

public final class AcChatOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final Switch switchBlock;

  @NonNull
  public final TextView tvNickname;

  /**
   * Stores the views without checking them; bind is the path that guarantees each one came from
   * the same inflated tree.
   */
  public AcChatOptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivNavBack, @NonNull LinearLayout llReport,
      @NonNull RelativeLayout rlTitle, @NonNull Switch switchBlock,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivNavBack = ivNavBack;
    this.llReport = llReport;
    this.rlTitle = rlTitle;
    this.switchBlock = switchBlock;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcChatOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a tree with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcChatOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but false here, so parent only supplies layout params; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.ac_chat_option, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcChatOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the shared throw below.
    missingId: {
      // id is reassigned before every lookup, so after a break it holds the id that failed, not an
      // earlier one.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.switch_block;
      Switch switchBlock = ViewBindings.findChildViewById(rootView, id);
      if (switchBlock == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new AcChatOptionBinding((LinearLayout) rootView, ivHead, ivNavBack, llReport, rlTitle,
          switchBlock, tvNickname);
    }
    // Example: if iv_head exists but iv_nav_back does not, id is still R.id.iv_nav_back, and the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
