/*
 * Binds the dialog_buy_diamond layout, a LinearLayout root with two CustomTitleTextView children
 * and two plain TextViews. Both inflate overloads inflate the layout and delegate to bind. bind
 * resolves the four children in order and either returns a complete binding or throws, naming the
 * first id it could not find.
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

import com.dratalio.lockuchat.view.CustomTitleTextView;
import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.dialog_buy_diamond
 */
public final class BuyDiamondBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomTitleTextView tvGetDiamonds;

  @NonNull
  public final CustomTitleTextView tvCurrentDiamond;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSecond;

  public BuyDiamondBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTitleTextView tvGetDiamonds, @NonNull CustomTitleTextView tvCurrentDiamond,
      @NonNull TextView tvOk, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.tvGetDiamonds = tvGetDiamonds;
    this.tvCurrentDiamond = tvCurrentDiamond;
    this.tvOk = tvOk;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent sets the root's layout parameters without attaching it, so the
    // returned view stays this layout's root. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_buy_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyDiamondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_get_diamonds;
      // findChildViewById is generic, so the result is cast to CustomTitleTextView by this
      // assignment. A view with this id but another class throws ClassCastException.
      CustomTitleTextView tvGetDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_current_diamond;
      CustomTitleTextView tvCurrentDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDiamond == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      return new BuyDiamondBinding((LinearLayout) rootView, tvGetDiamonds, tvCurrentDiamond, tvOk,
          tvSecond);
    }
    // id holds the last lookup attempted. For example, if tv_get_diamonds and tv_current_diamond
    // were found but tv_ok was not, id is tv_ok, and getResourceName turns it into a readable
    // package:id/tv_ok name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
