/*
 * Wraps the item_chat_ask_gift_item layout, a LinearLayout root holding a gift ImageView and a
 * price TextView. Both inflate overloads end in bind, which looks up each child by id and throws
 * if one is absent, so a binding never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.item_chat_ask_gift_item
 */
public final class AskGiftItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView priceText;

  public AskGiftItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView giftImage,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.giftImage = giftImage;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AskGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout parameters. Attaching is done separately with
    // addView because inflate with attach set to true returns the parent instead of this root.
    // Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_ask_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AskGiftItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gift_image;
      ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
      if (giftImage == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new AskGiftItemBinding((LinearLayout) rootView, giftImage, priceText);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. For
    // example, if price_text is absent, the message names that entry in the form
    // package:id/price_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
