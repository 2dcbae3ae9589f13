/*
 * Binds the pop_chat_call layout, a LinearLayout root holding two TextViews found by tv_video_call
 * and tv_voice_call. inflate adds the root to a parent only when asked and then calls bind. bind
 * checks tv_video_call first, so if both views are absent the exception names only that one.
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

public final class PopChatCallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvVideoCall;

  @NonNull
  public final TextView tvVoiceCall;

  /**
   * Does no null checks of its own; bind calls it only after both lookups have returned a view.
   */
  public PopChatCallBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVideoCall,
      @NonNull TextView tvVoiceCall) {
    this.rootView = rootView;
    this.tvVideoCall = tvVideoCall;
    this.tvVoiceCall = tvVoiceCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChatCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChatCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind then casts to
    // LinearLayout; a parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.pop_chat_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChatCallBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_video_call;
      TextView tvVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCall == null) {
        break missingId;
      }

      id = R.id.tv_voice_call;
      TextView tvVoiceCall = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceCall == null) {
        break missingId;
      }

      return new PopChatCallBinding((LinearLayout) rootView, tvVideoCall, tvVoiceCall);
    }
    // id holds whichever id failed: tv_voice_call if tv_video_call was found, otherwise
    // tv_video_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
