/*
 * Binds the item_buy_type layout. inflate builds the tree, and bind requires one ImageView under
 * iv_pay_type, which it wraps together with the LinearLayout root. If that view is absent, its
 * resource name is put into a NullPointerException instead of a binding being returned.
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

public final class ItemBuyTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView payTypeIcon;

  public ItemBuyTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView payTypeIcon) {
    this.rootView = rootView;
    this.payTypeIcon = payTypeIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false leaves the parent only supplying layout params; the addView below attaches on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_buy_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyTypeBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID for the error below.
    int id;
    missingId: {
      ImageView payTypeIcon = ViewBindings.findChildViewById(rootView, R.id.iv_pay_type);
      if (payTypeIcon == null) {
        id = R.id.iv_pay_type;
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemBuyTypeBinding((LinearLayout) rootView, payTypeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
