/*
 * Binds the rating popup layout: a LinearLayout root with a close button, five star images, a rate
 * layout and four text buttons. Callers inflate through inflate, which delegates to bind, or call
 * bind on an existing root. bind fetches the eleven child views in declaration order and
 * constructs the object only when none is null. The first missing view ends the search and is
 * named in a NullPointerException. The stars are five separate fields, not a collection, so code
 * that handles them as a row must reference each one.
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
 * View Binding class for the XML R.layout.pop_rate
 */
public final class RatePopupBinding implements ViewBinding {
  /**
   * Root view. bind casts the supplied view to LinearLayout, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView firstStar;

  @NonNull
  public final ImageView secondStar;

  @NonNull
  public final ImageView thirdStar;

  @NonNull
  public final ImageView fourthStar;

  @NonNull
  public final ImageView fifthStar;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final TextView rateButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView feedbackButton;

  @NonNull
  public final TextView laterButton;

  /**
   * Copies the twelve references into final fields in order, with no null checks.
   */
  public RatePopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView firstStar, @NonNull ImageView secondStar, @NonNull ImageView thirdStar,
      @NonNull ImageView fourthStar, @NonNull ImageView fifthStar, @NonNull LinearLayout rateLayout,
      @NonNull TextView rateButton, @NonNull TextView cancelButton,
      @NonNull TextView feedbackButton, @NonNull TextView laterButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.firstStar = firstStar;
    this.secondStar = secondStar;
    this.thirdStar = thirdStar;
    this.fourthStar = fourthStar;
    this.fifthStar = fifthStar;
    this.rateLayout = rateLayout;
    this.rateButton = rateButton;
    this.cancelButton = cancelButton;
    this.feedbackButton = feedbackButton;
    this.laterButton = laterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout parameters from a parent and
    // stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.pop_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatePopupBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path after it can read the last ID tried.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Stars are resolved from first to fifth. A missing third star stops the search there, and
      // the fourth and fifth are never looked up.
      id = R.id.first_star;
      ImageView firstStar = ViewBindings.findChildViewById(rootView, id);
      if (firstStar == null) {
        break missingId;
      }

      id = R.id.second_star;
      ImageView secondStar = ViewBindings.findChildViewById(rootView, id);
      if (secondStar == null) {
        break missingId;
      }

      id = R.id.third_star;
      ImageView thirdStar = ViewBindings.findChildViewById(rootView, id);
      if (thirdStar == null) {
        break missingId;
      }

      id = R.id.fourth_star;
      ImageView fourthStar = ViewBindings.findChildViewById(rootView, id);
      if (fourthStar == null) {
        break missingId;
      }

      id = R.id.fifth_star;
      ImageView fifthStar = ViewBindings.findChildViewById(rootView, id);
      if (fifthStar == null) {
        break missingId;
      }

      id = R.id.rate_layout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.rate_button;
      TextView rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.feedback_button;
      TextView feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.later_button;
      TextView laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      return new RatePopupBinding((LinearLayout) rootView, closeButton, firstStar, secondStar,
          thirdStar, fourthStar, fifthStar, rateLayout, rateButton, cancelButton, feedbackButton, laterButton);
    }
    // Converts the numeric ID to its resource name, for example one ending in :id/third_star, so
    // the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
