/*
 * Binds the layout_chat_wating layout resource, a LinearLayout containing one TextView, into a
 * small typed holder. inflate creates the tree and passes it to bind, which finds tv_waiting. bind
 * returns the holder, or throws naming that id when the view is missing.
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

public final class LayoutChatWaitingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvWaiting;

  /**
   * No checks happen here; the non-null guarantee on tvWaiting comes from bind.
   */
  public LayoutChatWaitingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWaiting) {
    this.rootView = rootView;
    this.tvWaiting = tvWaiting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource name is layout_chat_wating, and this reference must match the layout file's
    // name exactly.
    View root = inflater.inflate(R.layout.layout_chat_wating, parent, false);
    // A null parent with attachToParent true fails on addView, so callers must pass a parent when
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatWaitingBinding bind(@NonNull View rootView) {
    // A single lookup, so the missing-view exception is thrown inline rather than through a
    // labeled block.
    int id = R.id.tv_waiting;
    TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
    if (tvWaiting == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the tree's top view to be a LinearLayout.
    return new LayoutChatWaitingBinding((LinearLayout) rootView, tvWaiting);
  }
}
