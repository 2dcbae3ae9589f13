package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvavan.video.R;
import com.lorvavan.video.module.custom.BigImageJzvdStd;

import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * One required child, looked up under id jzvd. The field name jzvdPlayer differs from that id.
 */
public final class VideoPlayerPlazeBinding implements c_2 {
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final BigImageJzvdStd jzvdPlayer;

  public VideoPlayerPlazeBinding(@n0_2 FrameLayout rootView,
      @n0_2 BigImageJzvdStd jzvdPlayer) {
    this.rootView = rootView;
    this.jzvdPlayer = jzvdPlayer;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static VideoPlayerPlazeBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added by hand only when attachToParent is true. That path
   * needs a non-null parent.
   */
  @n0_2
  public static VideoPlayerPlazeBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_player_plaze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static VideoPlayerPlazeBinding bind(@n0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.jzvd;
      BigImageJzvdStd jzvdPlayer = (BigImageJzvdStd) d_2.a(rootView, id);
      if (jzvdPlayer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new VideoPlayerPlazeBinding((FrameLayout) rootView, jzvdPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
