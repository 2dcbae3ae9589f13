/*
 * Binds the chating_video_text_msg_item layout, a LinearLayout row whose nine child views cover a
 * message body, its translated text, a translate button with a loading indicator, a nickname with
 * a dot, a line and a prompt. Both inflate overloads inflate the layout unattached, optionally add
 * it to the parent, then hand it to bind. bind looks up every child by id and builds the binding
 * only when all of them are present.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lorvavan.video.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatingVideoTextMsgItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView translateButton;

  @NonNull
  public final ProgressBar translateLoading;

  @NonNull
  public final TextView lineText;

  @NonNull
  public final TextView msgContentText;

  @NonNull
  public final TextView translateContentText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView nicknameDotText;

  @NonNull
  public final TextView promptText;

  public ChatingVideoTextMsgItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout contentLayout, @NonNull ImageView translateButton,
      @NonNull ProgressBar translateLoading, @NonNull TextView lineText,
      @NonNull TextView msgContentText, @NonNull TextView translateContentText,
      @NonNull TextView nicknameText, @NonNull TextView nicknameDotText,
      @NonNull TextView promptText) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.translateButton = translateButton;
    this.translateLoading = translateLoading;
    this.lineText = lineText;
    this.msgContentText = msgContentText;
    this.translateContentText = translateContentText;
    this.nicknameText = nicknameText;
    this.nicknameDotText = nicknameDotText;
    this.promptText = promptText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Satisfies ViewBinding with a plain View; it is the same object getRootLayout returns, just
   * without the LinearLayout type.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ChatingVideoTextMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatingVideoTextMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from it without adding the view yet.
    View root = inflater.inflate(R.layout.chating_video_text_msg_item, parent, false);
    // attachToParent true needs a non-null parent; with null, addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatingVideoTextMsgItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, and id is updated before each one, so when a view is missing
    // the break leaves id pointing at it. For example, if tv_line is absent, the three earlier
    // lookups succeed, the fourth breaks, the error names tv_line, and later views are never
    // searched.
    missingId: {
      id = R.id.ll_content_prompt;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.translate_btn;
      ImageView translateButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      id = R.id.translate_loading;
      ProgressBar translateLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (translateLoading == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView lineText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lineText == null) {
        break missingId;
      }

      id = R.id.tv_msg_content;
      TextView msgContentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgContentText == null) {
        break missingId;
      }

      id = R.id.tv_msg_translate_content;
      TextView translateContentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (translateContentText == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tv_nickname_dot;
      TextView nicknameDotText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nicknameDotText == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView promptText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (promptText == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a layout whose top-level view is another type
      // throws ClassCastException here.
      return new ChatingVideoTextMsgItemBinding((LinearLayout) rootView, contentLayout,
          translateButton, translateLoading, lineText, msgContentText, translateContentText,
          nicknameText, nicknameDotText, promptText);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable; only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
