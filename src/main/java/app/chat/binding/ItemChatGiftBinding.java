/*
 * Binds the item_chat_gift layout, a LinearLayout holding a cover image, a description and a
 * title, into a typed holder. inflate creates the tree and forwards it to bind, which checks the
 * three children in order. bind throws on the first one that is missing.
 */
package app.chat.binding;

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

import com.dratalio.lockuchat.view.CustomTitleTextView;

import chat.R;

public final class ItemChatGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDesc;

  /**
   * Typed as a custom TextView subclass, so the view under tv_title must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CustomTitleTextView tvTitle;

  public ItemChatGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvDesc, @NonNull CustomTitleTextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params while attaching stays under the
    // flag below.
    View root = inflater.inflate(R.layout.item_chat_gift, parent, false);
    // A true flag with a null parent fails at addView, so the parent must be given whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGiftBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id set to the view that was not found, which the throw after the block
    // reports.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTitleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemChatGiftBinding((LinearLayout) rootView, ivCover, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
