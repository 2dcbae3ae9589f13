package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import chat.R;
import d.n0_2;
import d.p0_2;
import n3.c_2;

/**
 * Binding for item_chat_unkown, which exposes only its root and looks up no child views.
 */
public final class ChatUnknownItemBinding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  public ChatUnknownItemBinding(@n0_2 LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ChatUnknownItemBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ChatUnknownItemBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_unkown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ChatUnknownItemBinding bind(@n0_2 View rootView) {
    // No child lookup touches rootView, and casting null succeeds in Java. Without this check, a
    // null would yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatUnknownItemBinding((LinearLayout) rootView);
  }
}
