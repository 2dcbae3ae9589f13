/*
 * Binds the dialog_buy_vip_success layout, a RelativeLayout root with a close ImageView and two
 * TextViews. The inflate overloads create the view tree and delegate to bind. bind resolves the
 * three children in a fixed order and throws, naming the first missing id, rather than return a
 * partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.dialog_buy_vip_success
 */
public final class BuyVipSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView countText;

  public BuyVipSuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView infoText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infoText = infoText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyVipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyVipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters. Attaching through addView keeps
    // the inflated root as the view passed to bind. Parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_buy_vip_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyVipSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new BuyVipSuccessBinding((RelativeLayout) rootView, closeButton, infoText, countText);
    }
    // For example, with close_button and info_text present but count_text absent, the third break
    // leaves id at count_text, and the message ends with its package:id/count_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
