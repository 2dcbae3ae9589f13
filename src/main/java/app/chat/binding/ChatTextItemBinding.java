package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import chat.R;
import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * Binding for item_chat_text. Its root is the LinearLayout passed to bind, and all seven child
 * views are required.
 */
public final class ChatTextItemBinding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final LinearLayout contentView;

  @n0_2
  public final View line;

  @n0_2
  public final ImageView translateBtn;

  @n0_2
  public final ProgressBar translateLoading;

  @n0_2
  public final TextView tvMsg;

  @n0_2
  public final TextView tvMsgTranslate;

  @n0_2
  public final TextView tvWarnHint;

  public ChatTextItemBinding(@n0_2 LinearLayout rootView, @n0_2 LinearLayout contentView,
      @n0_2 View line, @n0_2 ImageView translateBtn, @n0_2 ProgressBar translateLoading,
      @n0_2 TextView tvMsg, @n0_2 TextView tvMsgTranslate, @n0_2 TextView tvWarnHint) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.line = line;
    this.translateBtn = translateBtn;
    this.translateLoading = translateLoading;
    this.tvMsg = tvMsg;
    this.tvMsgTranslate = tvMsgTranslate;
    this.tvWarnHint = tvWarnHint;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ChatTextItemBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ChatTextItemBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for matching layout params and attached below only on
    // request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ChatTextItemBinding bind(@n0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first absent view in this order is the one named in the exception.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = d_2.a(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // line is held as a plain View, so any view type under this id is accepted.
      id = R.id.line;
      View line = d_2.a(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.translate_btn;
      ImageView translateBtn = d_2.a(rootView, id);
      if (translateBtn == null) {
        break missingId;
      }

      id = R.id.translate_loading;
      ProgressBar translateLoading = d_2.a(rootView, id);
      if (translateLoading == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = d_2.a(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg_translate;
      TextView tvMsgTranslate = d_2.a(rootView, id);
      if (tvMsgTranslate == null) {
        break missingId;
      }

      id = R.id.tv_warn_hint;
      TextView tvWarnHint = d_2.a(rootView, id);
      if (tvWarnHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ChatTextItemBinding((LinearLayout) rootView, contentView, line, translateBtn,
          translateLoading, tvMsg, tvMsgTranslate, tvWarnHint);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
