/*
 * Turns the item_dynamics_adapter_audio layout into a binding holding the root LinearLayout, an
 * inner audio LinearLayout, three ImageViews and a duration TextView. inflate builds the tree and
 * defers to bind, which looks the five children up below the root in a fixed order and stops at
 * the first one missing, throwing NullPointerException with that id's name.
 */
package app.binding;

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

import com.lorvavan.video.R;

public final class DynamicsAudioItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout audioLayout;

  @NonNull
  public final ImageView animator;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView playStatus;

  @NonNull
  public final TextView tvDuration;

  public DynamicsAudioItemBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout audioLayout, @NonNull ImageView animator,
      @NonNull ImageView deleteButton, @NonNull ImageView playStatus,
      @NonNull TextView tvDuration) {
    this.root = root;
    this.audioLayout = audioLayout;
    this.animator = animator;
    this.deleteButton = deleteButton;
    this.playStatus = playStatus;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DynamicsAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicsAudioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the root take layout params from it without being
    // added at inflation; addView then attaches it when requested.
    View root = inflater.inflate(R.layout.item_dynamics_adapter_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicsAudioItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Order matters for the message: if both iv_animator and tv_duration are missing, the break
    // happens at iv_animator and only that id is reported.
    missingId: {
      id = R.id.audio_layout;
      LinearLayout audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.iv_animator;
      ImageView animator = ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }

      id = R.id.iv_audio_delete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.play_status;
      ImageView playStatus = ViewBindings.findChildViewById(rootView, id);
      if (playStatus == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      // The local duration becomes the tvDuration field; each generic lookup is typed by its
      // variable, so a view of another type under the id throws ClassCastException rather than
      // returning null.
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type is only detected after all five
      // children were found.
      return new DynamicsAudioItemBinding((LinearLayout) rootView, audioLayout, animator,
          deleteButton, playStatus, duration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
