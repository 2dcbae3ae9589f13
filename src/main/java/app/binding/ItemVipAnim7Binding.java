/*
 * Binds the item_vip_anim7 layout to its LinearLayout root and one ImageView under animation_view.
 * inflate builds the tree and bind does the lookup. If the view is absent, its resource name is
 * thrown in a NullPointerException.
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

public final class ItemVipAnim7Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView animationView;

  public ItemVipAnim7Binding(@NonNull LinearLayout rootView, @NonNull ImageView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipAnim7Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout_ attributes cannot become layout params and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipAnim7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false means the parent only lends layout params; addView below does the attaching and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_anim7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipAnim7Binding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID for the error below.
    int id;
    missingId: {
      // item_vip_anim8's binding looks up the same animation_view ID; each lookup searches only
      // under the root passed in, so the two layouts never see each other's views.
      ImageView animationView = ViewBindings.findChildViewById(rootView, R.id.animation_view);
      if (animationView == null) {
        id = R.id.animation_view;
        break missingId;
      }

      return new ItemVipAnim7Binding((LinearLayout) rootView, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
