/*
 * Binds the recharge item layout, whose LinearLayout root holds three text views for order, price
 * and time. Both inflate methods create the view tree and hand it to bind. bind looks up the three
 * text views in that order and builds the object only when all of them exist. Otherwise it throws
 * with the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.item_recharge
 */
public final class RechargeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView rechargeOrder;

  @NonNull
  public final TextView rechargePrice;

  @NonNull
  public final TextView rechargeTime;

  /**
   * The fields are final and set once here. Nothing is checked for null.
   */
  public RechargeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView rechargeOrder,
      @NonNull TextView rechargePrice, @NonNull TextView rechargeTime) {
    this.rootView = rootView;
    this.rechargeOrder = rechargeOrder;
    this.rechargePrice = rechargePrice;
    this.rechargeTime = rechargeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no layout parameters, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id pointing at that view. If recharge_price is absent,
    // recharge_time is never looked up and the error names recharge_price.
    missingId: {
      id = R.id.recharge_order;
      TextView rechargeOrder = ViewBindings.findChildViewById(rootView, id);
      if (rechargeOrder == null) {
        break missingId;
      }

      id = R.id.recharge_price;
      TextView rechargePrice = ViewBindings.findChildViewById(rootView, id);
      if (rechargePrice == null) {
        break missingId;
      }

      id = R.id.recharge_time;
      TextView rechargeTime = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTime == null) {
        break missingId;
      }

      return new RechargeItemBinding((LinearLayout) rootView, rechargeOrder, rechargePrice,
          rechargeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
