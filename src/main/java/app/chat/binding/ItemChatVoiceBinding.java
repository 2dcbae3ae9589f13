/*
 * Binds the item_chat_voice layout, a LinearLayout root for a voice message with a play image, an
 * animation area, a VoiceProgressView, a text, an unread marker and an included progress layout.
 * The inflate overloads inflate the layout and call bind, which looks up the nine children in a
 * fixed order. For the included layout, bind builds a nested MsgProgressBinding from the found
 * view, and the result is returned only if every lookup succeeds.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratalio.lockuchat.view.VoiceProgressView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lorvavan.video.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemChatVoiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView animImage;

  @NonNull
  public final ImageView voiceStartImage;

  /**
   * Nested binding for the included progress layout, not a single view; its own views are reached
   * through it.
   */
  @NonNull
  public final MsgProgressBinding progressLayout;

  @NonNull
  public final LinearLayout msgContentLayout;

  @NonNull
  public final RelativeLayout animLayout;

  @NonNull
  public final TextView chatMsgText;

  /**
   * Kept as a plain View, so bind applies no cast to it.
   */
  @NonNull
  public final View unreadView;

  @NonNull
  public final VoiceProgressView voiceProgressView;

  public ItemChatVoiceBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout contentLayout, @NonNull ImageView animImage,
      @NonNull ImageView voiceStartImage, @NonNull MsgProgressBinding progressLayout,
      @NonNull LinearLayout msgContentLayout, @NonNull RelativeLayout animLayout,
      @NonNull TextView chatMsgText, @NonNull View unreadView,
      @NonNull VoiceProgressView voiceProgressView) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.animImage = animImage;
    this.voiceStartImage = voiceStartImage;
    this.progressLayout = progressLayout;
    this.msgContentLayout = msgContentLayout;
    this.animLayout = animLayout;
    this.chatMsgText = chatMsgText;
    this.unreadView = unreadView;
    this.voiceProgressView = voiceProgressView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemChatVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only provides layout params; adding to it is
    // done by the check below.
    View root = inflater.inflate(R.layout.item_chat_voice, parent, false);
    // Requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before every lookup, so leaving the block through break keeps the id of the
    // first view not found; views after it are not searched.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_anim;
      ImageView animImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (animImage == null) {
        break missingId;
      }

      id = R.id.iv_voice_start;
      ImageView voiceStartImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (voiceStartImage == null) {
        break missingId;
      }

      id = R.id.layout_msg_progress;
      // The included layout is fetched as a plain View by its include id and checked for null
      // before it is bound.
      View layoutMsgProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgProgress == null) {
        break missingId;
      }
      // An exception from MsgProgressBinding.bind is not caught here and propagates to the caller
      // without reaching the missing-id message below.
      MsgProgressBinding progressLayout = MsgProgressBinding.bind(layoutMsgProgress);

      id = R.id.ll_msg_content;
      LinearLayout msgContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (msgContentLayout == null) {
        break missingId;
      }

      id = R.id.rl_anim;
      RelativeLayout animLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (animLayout == null) {
        break missingId;
      }

      id = R.id.tv_chat_msg;
      TextView chatMsgText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatMsgText == null) {
        break missingId;
      }

      id = R.id.v_msg_unread;
      View unreadView = ViewBindings.findChildViewById(rootView, id);
      if (unreadView == null) {
        break missingId;
      }

      id = R.id.vpv_anim;
      VoiceProgressView voiceProgressView =
          (VoiceProgressView) ViewBindings.findChildViewById(rootView, id);
      if (voiceProgressView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new ItemChatVoiceBinding((LinearLayout) rootView, contentLayout, animImage,
          voiceStartImage, progressLayout, msgContentLayout, animLayout, chatMsgText, unreadView,
          voiceProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
