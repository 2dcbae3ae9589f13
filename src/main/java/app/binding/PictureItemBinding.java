/*
 * Binds the picture item layout, a FrameLayout root holding two image views, ivPictureStatic and
 * ivPictureMove. Both inflate methods go through bind, which requires both views and throws a
 * NullPointerException naming whichever one it finds missing first.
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
 * View Binding class for the XML R.layout.item_my_space_picture
 */
public final class PictureItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivPictureStatic;

  @NonNull
  public final ImageView ivPictureMove;

  public PictureItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPictureStatic,
      @NonNull ImageView ivPictureMove) {
    this.rootView = rootView;
    this.ivPictureStatic = ivPictureStatic;
    this.ivPictureMove = ivPictureMove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout parameters from that parent.
    // Attaching is done by hand afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_my_space_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the error: if both images are absent, only iv_picture_static is
    // reported.
    missingId: {
      id = R.id.iv_picture_static;
      ImageView ivPictureStatic = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureStatic == null) {
        break missingId;
      }

      id = R.id.iv_picture_move;
      ImageView ivPictureMove = ViewBindings.findChildViewById(rootView, id);
      if (ivPictureMove == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Any other root type throws
      // ClassCastException.
      return new PictureItemBinding((FrameLayout) rootView, ivPictureStatic, ivPictureMove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
