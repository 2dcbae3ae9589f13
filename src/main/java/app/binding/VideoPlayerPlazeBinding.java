/*
 * Binds the fragment_video_player_plaze layout: a FrameLayout root wrapping one BigImageJzvdStd
 * player found under the id jzvd. Inflation goes through bind, which returns the binding or throws
 * an exception naming jzvd if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvavan.video.R;
import com.lorvavan.video.module.custom.BigImageJzvdStd;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPlayerPlazeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BigImageJzvdStd jzvdPlayer;

  public VideoPlayerPlazeBinding(@NonNull FrameLayout rootView,
      @NonNull BigImageJzvdStd jzvdPlayer) {
    this.rootView = rootView;
    this.jzvdPlayer = jzvdPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerPlazeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerPlazeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout parameters here. Attaching happens afterwards
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_player_plaze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerPlazeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The field is named jzvdPlayer but the lookup uses the id jzvd. Renaming the field does not
      // affect which view is found.
      id = R.id.jzvd;
      BigImageJzvdStd jzvdPlayer = (BigImageJzvdStd) ViewBindings.findChildViewById(rootView, id);
      if (jzvdPlayer == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new VideoPlayerPlazeBinding((FrameLayout) rootView, jzvdPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
