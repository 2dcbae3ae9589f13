/*
 * Binds the item_chat_text layout, exposing its LinearLayout root and seven children: contentView,
 * a plain View named line, the translateBtn ImageView and translateLoading ProgressBar, and three
 * TextViews for message, translation and warning hint. inflate creates the view tree and hands it
 * to bind. bind resolves each child by id in a fixed order and either returns a fully populated
 * holder or throws, naming the first id it could not find.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import chat.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatTextItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView translateBtn;

  @NonNull
  public final ProgressBar translateLoading;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvMsgTranslate;

  @NonNull
  public final TextView tvWarnHint;

  public ChatTextItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
      @NonNull View line, @NonNull ImageView translateBtn, @NonNull ProgressBar translateLoading,
      @NonNull TextView tvMsg, @NonNull TextView tvMsgTranslate, @NonNull TextView tvWarnHint) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_text, parent, false);
    // attachToParent true reaches parent.addView directly, so callers set it only when they also
    // supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTextItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step below stores the id before looking it up, so on break the id still names the view
    // that was missing. For example, if tv_msg is absent, the first four lookups succeed, id is
    // R.id.tv_msg, and the message ends with that id's resource name.
    missingId: {
      id = R.id.content_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none matches.
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.translate_btn;
      ImageView translateBtn = ViewBindings.findChildViewById(rootView, id);
      if (translateBtn == null) {
        break missingId;
      }

      id = R.id.translate_loading;
      ProgressBar translateLoading = ViewBindings.findChildViewById(rootView, id);
      if (translateLoading == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_msg_translate;
      TextView tvMsgTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTranslate == null) {
        break missingId;
      }

      id = R.id.tv_warn_hint;
      TextView tvWarnHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnHint == null) {
        break missingId;
      }

      return new ChatTextItemBinding((LinearLayout) rootView, contentView, line, translateBtn,
          translateLoading, tvMsg, tvMsgTranslate, tvWarnHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
