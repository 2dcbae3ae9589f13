/*
 * Gives typed access to the chat input bar's views: a LinearLayout root with the emoji panel, the
 * text field, four image buttons and two text views. inflate creates the layout and passes its
 * root to bind. bind finds each child by id in a fixed order and returns the holder, or throws a
 * NullPointerException naming the first id that is absent. Because one child is an EmojiPanel,
 * inflating this layout also runs that view's constructor, which builds its emoji pages.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.emoji.EmojiPanel;
import com.lorvavan.video.R;

/**
 * Holds the views of R.layout.layout_edit, the chat's input bar included in ac_chat.
 */
public final class LayoutEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmojiPanel emojiPanel;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivEmojiFace;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivVoiceSwitch;

  @NonNull
  public final TextView tvHoldTalk;

  @NonNull
  public final TextView tvSend;

  /**
   * Keeps the views exactly as passed; only bind checks that each one was found under the root.
   */
  public LayoutEditBinding(@NonNull LinearLayout rootView, @NonNull EmojiPanel emojiPanel,
      @NonNull EditText etInput, @NonNull ImageView ivEmojiFace, @NonNull ImageView ivLocation,
      @NonNull ImageView ivPicture, @NonNull ImageView ivVoiceSwitch, @NonNull TextView tvHoldTalk,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.emojiPanel = emojiPanel;
    this.etInput = etInput;
    this.ivEmojiFace = ivEmojiFace;
    this.ivLocation = ivLocation;
    this.ivPicture = ivPicture;
    this.ivVoiceSwitch = ivVoiceSwitch;
    this.tvHoldTalk = tvHoldTalk;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached below when asked, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on a break id names the view just missed;
    // emoji_panel is checked first and tv_send last, so when several are missing the earliest in
    // this order is reported.
    missingId: {
      id = R.id.emoji_panel;
      // findChildViewById returns null for an id absent from the tree; its generic result takes
      // the declared type, so a view of another class under this id fails with ClassCastException
      // at this assignment.
      EmojiPanel emojiPanel = ViewBindings.findChildViewById(rootView, id);
      if (emojiPanel == null) {
        break missingId;
      }
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }
      id = R.id.iv_emoji_face;
      ImageView ivEmojiFace = ViewBindings.findChildViewById(rootView, id);
      if (ivEmojiFace == null) {
        break missingId;
      }
      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }
      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }
      id = R.id.iv_voice_switch;
      ImageView ivVoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceSwitch == null) {
        break missingId;
      }
      id = R.id.tv_hold_talk;
      TextView tvHoldTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldTalk == null) {
        break missingId;
      }
      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }
      // rootView has to be the LinearLayout itself, not a parent of it, or this cast throws.
      return new LayoutEditBinding((LinearLayout) rootView, emojiPanel, etInput, ivEmojiFace,
          ivLocation, ivPicture, ivVoiceSwitch, tvHoldTalk, tvSend);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
