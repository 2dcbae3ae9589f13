/*
 * Binds the layout_chat_novip layout, a LinearLayout with one TextView, into a two-field holder.
 * inflate builds the tree and hands it to bind. With a single child to find, bind checks it
 * directly and throws with the resource name if it is absent.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.R;

public final class LayoutChatNovipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNovip;

  /**
   * Stores both views as given; only bind checks that tvNovip was actually found.
   */
  public LayoutChatNovipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNovip) {
    this.rootView = rootView;
    this.tvNovip = tvNovip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatNovipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatNovipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the flag below decides whether the view is added to
    // it.
    View root = inflater.inflate(R.layout.layout_chat_novip, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatNovipBinding bind(@NonNull View rootView) {
    // There is only one required child, so a plain null check replaces the labeled block the
    // larger layouts use.
    int id = R.id.tv_novip;
    TextView tvNovip = ViewBindings.findChildViewById(rootView, id);
    if (tvNovip == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the root to be a LinearLayout, otherwise ClassCastException.
    return new LayoutChatNovipBinding((LinearLayout) rootView, tvNovip);
  }
}
