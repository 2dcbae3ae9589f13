/*
 * Binds the item_vip_anim2 layout to its LinearLayout root and the ImageView animation_view. bind
 * either returns the binding or throws a NullPointerException naming animation_view if it is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.item_vip_anim2
 */
public final class VipAnimBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView animationView;

  public VipAnimBinding(@NonNull LinearLayout root, @NonNull ImageView animationView) {
    this.root = root;
    this.animationView = animationView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same LinearLayout as getRootLayout, typed as View for ViewBinding.
    return root;
  }

  @NonNull
  public static VipAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAnimBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach stays false so the inflater returns the layout root. The addView below attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_anim2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_view;
      ImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      return new VipAnimBinding((LinearLayout) rootView, animationView);
    }
    // Reached only by the break above, so id is always R.id.animation_view and the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
