/*
 * Binds the item_chat_strategy_av layout, whose root is a LinearLayout, to six typed child views.
 * Both inflate overloads inflate without attaching, add the root to the given parent only when
 * asked, and then call bind. bind looks up iv_icon, ll_call, ll_content, tv_callback, tv_desc and
 * tv_title in that order. It throws a NullPointerException naming the first one it cannot find,
 * and builds the object only when all six are present.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.R;

public final class ItemChatStrategyAvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Held as a RelativeLayout. The view under ll_call must be that class or a subclass of it, or
   * bind fails at that lookup with ClassCastException; changing its type means changing this
   * field, the constructor and bind together.
   */
  @NonNull
  public final RelativeLayout llCall;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCallback;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  public ItemChatStrategyAvBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout llCall, @NonNull LinearLayout llContent,
      @NonNull TextView tvCallback, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llCall = llCall;
    this.llContent = llContent;
    this.tvCallback = tvCallback;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatStrategyAvBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no LayoutParams from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatStrategyAvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always receives the layout's own LinearLayout root, even
    // when parent is given.
    View root = inflater.inflate(R.layout.item_chat_strategy_av, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatStrategyAvBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_call;
      RelativeLayout llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_callback;
      TextView tvCallback = ViewBindings.findChildViewById(rootView, id);
      if (tvCallback == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. Here the root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new ItemChatStrategyAvBinding((LinearLayout) rootView, ivIcon, llCall, llContent,
          tvCallback, tvDesc, tvTitle);
    }
    // id still holds the id of the failed lookup, for example tv_desc when the first four views
    // were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
