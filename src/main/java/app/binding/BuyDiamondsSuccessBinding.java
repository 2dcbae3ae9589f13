/*
 * Binds the dialog_buy_diamonds_success layout, whose RelativeLayout root holds a close ImageView
 * and three TextViews. inflate produces the view tree, and bind fills the four fields by id
 * lookup. bind returns a binding only when every lookup succeeds; otherwise it throws
 * NullPointerException naming the missing id.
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
 * View Binding class for the XML R.layout.dialog_buy_diamonds_success
 */
public final class BuyDiamondsSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView infoOneText;

  @NonNull
  public final TextView infoTwoText;

  @NonNull
  public final TextView countdownText;

  public BuyDiamondsSuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView infoOneText, @NonNull TextView infoTwoText,
      @NonNull TextView countdownText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infoOneText = infoOneText;
    this.infoTwoText = infoTwoText;
    this.countdownText = countdownText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyDiamondsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyDiamondsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attaching happens through addView so the view
    // handed to bind is the layout root, not the parent. A null parent is allowed only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_buy_diamonds_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyDiamondsSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break,
    // leaving id set to the resource that was not found.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.info_one_text;
      TextView infoOneText = ViewBindings.findChildViewById(rootView, id);
      if (infoOneText == null) {
        break missingId;
      }

      id = R.id.info_two_text;
      TextView infoTwoText = ViewBindings.findChildViewById(rootView, id);
      if (infoTwoText == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type makes this cast throw
      // ClassCastException even though every child was found.
      return new BuyDiamondsSuccessBinding((RelativeLayout) rootView, closeButton, infoOneText,
          infoTwoText, countdownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
