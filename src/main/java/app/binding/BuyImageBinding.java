/*
 * Binds the item_chat_buy_image layout. It exposes only its LinearLayout root, so bind does no
 * child lookups and just wraps the given view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.item_chat_buy_image
 */
public final class BuyImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  public BuyImageBinding(@NonNull LinearLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BuyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_buy_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyImageBinding bind(@NonNull View rootView) {
    // With no lookups that can fail, the only check is this explicit null test, which throws
    // NullPointerException with the message rootView. A view that is not a LinearLayout throws
    // ClassCastException in the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BuyImageBinding((LinearLayout) rootView);
  }
}
