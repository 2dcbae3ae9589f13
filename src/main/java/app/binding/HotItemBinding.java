/*
 * Inflates or wraps the item_hot view tree and exposes its root RelativeLayout plus four required
 * child views: three ImageViews and a TextView. inflate and inflateAndAttach both finish in bind.
 * bind resolves the children in the order iv_hi, iv_img, iv_msg, tv_name and throws
 * NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.video.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code item_hot} layout.
 */
public final class HotItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView hi;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView message;

  @NonNull
  public final TextView name;

  public HotItemBinding(@NonNull RelativeLayout container, @NonNull ImageView hi,
      @NonNull ImageView image, @NonNull ImageView message, @NonNull TextView name) {
    this.container = container;
    this.hi = hi;
    this.image = image;
    this.message = message;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }

  /**
   * Returns the same root as getRoot, typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return container;
  }

  @NonNull
  public static HotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static HotItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only place the root joins the
    // parent.
    View root = inflater.inflate(R.layout.item_hot, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    // For example, if iv_hi and iv_img exist but iv_msg does not, id ends as R.id.iv_msg and
    // tv_name is never searched.
    missingId: {
      id = R.id.iv_hi;
      ImageView hi = ViewBindings.findChildViewById(rootView, id);
      if (hi == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new HotItemBinding((RelativeLayout) rootView, hi, image, message, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
