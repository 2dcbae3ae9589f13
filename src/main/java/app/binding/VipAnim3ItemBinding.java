package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvavan.video.R;

import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * Views of item_vip_anim3. animation_view is typed as ImageView, so any ImageView subclass in the
 * layout passes the cast.
 */
public final class VipAnim3ItemBinding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final ImageView animationView;

  public VipAnim3ItemBinding(@n0_2 LinearLayout rootView, @n0_2 ImageView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static VipAnim3ItemBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. attachToParent true adds the root with addView and throws
   * NullPointerException if parent is null.
   */
  @n0_2
  public static VipAnim3ItemBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_anim3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static VipAnim3ItemBinding bind(@n0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.animation_view;
      ImageView animationView = (ImageView) d_2.a(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here.
      return new VipAnim3ItemBinding((LinearLayout) rootView, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
