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
 * Inflates R.layout.item_vip_anim9, and binds only animation_view besides the root.
 */
public final class VipAnimItemBinding2 implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final ImageView animationView;

  public VipAnimItemBinding2(@n0_2 LinearLayout rootView, @n0_2 ImageView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static VipAnimItemBinding2 inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static VipAnimItemBinding2 inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_vip_anim9, parent, false);
    // Requires a non-null parent when attaching, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static VipAnimItemBinding2 bind(@n0_2 View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.animation_view;
      ImageView animationView = d_2.a(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new VipAnimItemBinding2((LinearLayout) rootView, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
