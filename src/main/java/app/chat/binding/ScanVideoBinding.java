/*
 * Binds the ac_scan_video layout, whose root is a FrameLayout, to an ImageView, a
 * NormalJzvdVideoPlayer and a ProgressBar found by iv_back, jz_video and pb_downing. The inflate
 * overloads inflate detached, attach to a parent only on request, and then call bind. bind checks
 * the three ids in that order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.lockuchat.jzvd.NormalJzvdVideoPlayer;

import chat.R;

public final class ScanVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as NormalJzvdVideoPlayer, so the view under jz_video must be that class or a subclass of
   * it, or bind fails at its lookup with ClassCastException.
   */
  @NonNull
  public final NormalJzvdVideoPlayer jzVideo;

  @NonNull
  public final ProgressBar pbDowning;

  public ScanVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull NormalJzvdVideoPlayer jzVideo, @NonNull ProgressBar pbDowning) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.jzVideo = jzVideo;
    this.pbDowning = pbDowning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_scan_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported only after the root was already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ScanVideoBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jz_video;
      NormalJzvdVideoPlayer jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.pb_downing;
      ProgressBar pbDowning = ViewBindings.findChildViewById(rootView, id);
      if (pbDowning == null) {
        break missingId;
      }

      // The FrameLayout cast applies to the root, which is never looked up by id, so the root's
      // type is checked only here.
      return new ScanVideoBinding((FrameLayout) rootView, ivBack, jzVideo, pbDowning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
