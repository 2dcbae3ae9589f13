/*
 * Binds the my_jz_layout_std layout, a RelativeLayout root holding an ImageView, a ProgressBar and
 * a FrameLayout, to typed final fields. inflate creates the tree and passes the root to bind. bind
 * resolves the three children in order and throws a NullPointerException naming the first missing
 * id, so any returned binding has all fields set.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class VideoPlayerStdBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final FrameLayout surfaceContainer;

  public VideoPlayerStdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCover,
      @NonNull ProgressBar loading, @NonNull FrameLayout surfaceContainer) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.loading = loading;
    this.surfaceContainer = surfaceContainer;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerStdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerStdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root; parent, when given,
    // contributes only layout params until addView runs.
    View root = inflater.inflate(R.layout.my_jz_layout_std, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerStdBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; a view of another class throws ClassCastException after
      // the three lookups pass.
      return new VideoPlayerStdBinding((RelativeLayout) rootView, ivCover, loading,
          surfaceContainer);
    }
    // With iv_cover present but loading absent, id is R.id.loading when the block exits, and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
