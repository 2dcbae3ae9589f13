/*
 * Inflates or wraps the layout_recharge_diamond_dialog view tree and keeps its root
 * RelativeLayout, an ImageView and two TextViews. inflate calls inflateAndAttach with no parent,
 * and inflateAndAttach always ends by handing the root to bind. bind checks iv_recharge_top,
 * tv_recharge_cancel and tv_recharge_confirm in order and throws NullPointerException naming the
 * first one it cannot find.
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
 * View binding for the {@code layout_recharge_diamond_dialog} layout.
 */
public final class RechargeDiamondDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  public RechargeDiamondDialogBinding(@NonNull RelativeLayout container,
      @NonNull ImageView topImage, @NonNull TextView cancel, @NonNull TextView confirm) {
    this.container = container;
    this.topImage = topImage;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }

  /**
   * Same root as getRoot, typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return container;
  }

  @NonNull
  public static RechargeDiamondDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is free to be added anywhere.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static RechargeDiamondDialogBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the inflater never adds the root itself.
    View root = inflater.inflate(R.layout.layout_recharge_diamond_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeDiamondDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    // If both TextViews are missing, only tv_recharge_cancel is reported, because the block exits
    // before tv_recharge_confirm is searched.
    missingId: {
      id = R.id.iv_recharge_top;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.tv_recharge_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_recharge_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; another root type causes ClassCastException.
      return new RechargeDiamondDialogBinding((RelativeLayout) rootView, topImage, cancel, confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
