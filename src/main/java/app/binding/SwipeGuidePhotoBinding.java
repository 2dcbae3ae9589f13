/*
 * Binds the layout_swipe_guide_photo layout: a RelativeLayout root with a background image, a
 * LinearLayout named llGuideClickPhoto and a plain View named vLine. Inflation passes through
 * bind. bind finds the three ids in order and returns the binding or throws an exception naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvavan.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwipeGuidePhotoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llGuideClickPhoto;

  @NonNull
  public final View vLine;

  public SwipeGuidePhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull LinearLayout llGuideClickPhoto, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llGuideClickPhoto = llGuideClickPhoto;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeGuidePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeGuidePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout parameters here. Attaching follows separately
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_swipe_guide_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeGuidePhotoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order iv_bg, ll_guide_click_photo, v_line. For example, a layout
    // containing only iv_bg breaks at ll_guide_click_photo, and v_line is never searched.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_guide_click_photo;
      LinearLayout llGuideClickPhoto = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGuideClickPhoto == null) {
        break missingId;
      }

      id = R.id.v_line;
      // v_line is kept as a plain View, so no cast can fail for it; only its absence stops the
      // bind.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new SwipeGuidePhotoBinding((RelativeLayout) rootView, ivBg, llGuideClickPhoto, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
