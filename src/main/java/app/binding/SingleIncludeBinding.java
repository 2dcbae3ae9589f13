/*
 * Wraps the include_dynamics_single layout, a FrameLayout holding a cover image and a video play
 * icon, behind typed fields. Here the root field is named root, and getRoot returns it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.include_dynamics_single
 */
public final class SingleIncludeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivVideoPlay;

  public SingleIncludeBinding(@NonNull FrameLayout root, @NonNull ImageView ivCover,
      @NonNull ImageView ivVideoPlay) {
    this.root = root;
    this.ivCover = ivCover;
    this.ivVideoPlay = ivVideoPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SingleIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut takes no parent, so the result is unattached and its root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_dynamics_single, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleIncludeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cover first, then the play icon. The first null breaks out with id still naming
    // that view, and getResourceName turns it into a readable name for the NullPointerException.
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new SingleIncludeBinding((FrameLayout) rootView, ivCover, ivVideoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
