/*
 * Binds the item_pay layout: a RelativeLayout root holding the pay icon, an inner RelativeLayout
 * under llt_item_pay and a plain View under view_selected. inflate builds the tree, and bind
 * resolves the three IDs in that order. It stops at the first absent one and throws its resource
 * name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class ItemPayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final RelativeLayout payItemLayout;

  /**
   * Only View is required, so a widget of any class under view_selected satisfies bind.
   */
  @NonNull
  public final View selectedView;

  public ItemPayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView payIcon,
      @NonNull RelativeLayout payItemLayout, @NonNull View selectedView) {
    this.rootView = rootView;
    this.payIcon = payIcon;
    this.payItemLayout = payItemLayout;
    this.selectedView = selectedView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params since attach is false here; the addView below
    // attaches when asked and fails on a null parent.
    View root = inflater.inflate(R.layout.item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID for the error below.
    int id;
    missingId: {
      ImageView payIcon = ViewBindings.findChildViewById(rootView, R.id.iv_pay_Icon);
      if (payIcon == null) {
        id = R.id.iv_pay_Icon;
        break missingId;
      }

      RelativeLayout payItemLayout = ViewBindings.findChildViewById(rootView, R.id.llt_item_pay);
      if (payItemLayout == null) {
        id = R.id.llt_item_pay;
        break missingId;
      }

      View selectedView = ViewBindings.findChildViewById(rootView, R.id.view_selected);
      if (selectedView == null) {
        id = R.id.view_selected;
        break missingId;
      }

      // rootView must itself be a RelativeLayout, separate from payItemLayout, or the cast throws
      // ClassCastException.
      return new ItemPayBinding((RelativeLayout) rootView, payIcon, payItemLayout, selectedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
