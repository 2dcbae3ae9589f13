package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorvavan.video.R;

import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * Views of layout_swipe_guide_photo. vLine is kept as a plain View, so any view type under v_line
 * is accepted without a cast.
 */
public final class SwipeGuidePhotoBinding implements c_2 {
  @n0_2
  public final RelativeLayout rootView;

  @n0_2
  public final ImageView ivBg;

  @n0_2
  public final LinearLayout llGuideClickPhoto;

  @n0_2
  public final View vLine;

  public SwipeGuidePhotoBinding(@n0_2 RelativeLayout rootView, @n0_2 ImageView ivBg,
      @n0_2 LinearLayout llGuideClickPhoto, @n0_2 View vLine) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.llGuideClickPhoto = llGuideClickPhoto;
    this.vLine = vLine;
  }

  @Override
  @n0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static SwipeGuidePhotoBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params at inflation. Attaching happens by addView when attachToParent
   * is true, and only a non-null parent allows that.
   */
  @n0_2
  public static SwipeGuidePhotoBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_swipe_guide_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static SwipeGuidePhotoBinding bind(@n0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The first absent id of iv_bg, ll_guide_click_photo and v_line, in that order, ends up in the
    // exception message.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) d_2.a(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_guide_click_photo;
      LinearLayout llGuideClickPhoto = (LinearLayout) d_2.a(rootView, id);
      if (llGuideClickPhoto == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = d_2.a(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SwipeGuidePhotoBinding((RelativeLayout) rootView, ivBg, llGuideClickPhoto, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
