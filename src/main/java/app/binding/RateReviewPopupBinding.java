/*
 * Collects the views of the pop_rate_review layout: an EditText, five star ImageViews, a send
 * LinearLayout and cancel and send TextViews, all under a LinearLayout root. inflate creates the
 * tree and passes its root to bind, which finds the nine children one after another and throws
 * NullPointerException naming the first id it cannot find. The constructor takes the stars in the
 * order fifth, first, fourth, second, third, matching the lookups rather than star rank.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class RateReviewPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText rateEdit;

  /**
   * The star fields are declared and passed in id order, not star order, so a caller building this
   * binding directly must keep that argument order.
   */
  @NonNull
  public final ImageView fifthStar;

  @NonNull
  public final ImageView firstStar;

  @NonNull
  public final ImageView fourthStar;

  @NonNull
  public final ImageView secondStar;

  @NonNull
  public final ImageView thirdStar;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView sendText;

  public RateReviewPopupBinding(@NonNull LinearLayout rootView, @NonNull EditText rateEdit,
      @NonNull ImageView fifthStar, @NonNull ImageView firstStar, @NonNull ImageView fourthStar,
      @NonNull ImageView secondStar, @NonNull ImageView thirdStar,
      @NonNull LinearLayout sendLayout, @NonNull TextView cancelText, @NonNull TextView sendText) {
    this.rootView = rootView;
    this.rateEdit = rateEdit;
    this.fifthStar = fifthStar;
    this.firstStar = firstStar;
    this.fourthStar = fourthStar;
    this.secondStar = secondStar;
    this.thirdStar = thirdStar;
    this.sendLayout = sendLayout;
    this.cancelText = cancelText;
    this.sendText = sendText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateReviewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateReviewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand, so a request to attach with a null
    // parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.pop_rate_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateReviewPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.et_rate_review;
      EditText rateEdit = ViewBindings.findChildViewById(rootView, id);
      if (rateEdit == null) {
        break missingId;
      }

      // Stars are looked up fifth, first, fourth, second, third; with iv_first_star and
      // iv_fifth_star both missing, id holds iv_fifth_star at the break and that is the name
      // reported.
      id = R.id.iv_fifth_star;
      ImageView fifthStar = ViewBindings.findChildViewById(rootView, id);
      if (fifthStar == null) {
        break missingId;
      }

      id = R.id.iv_first_star;
      ImageView firstStar = ViewBindings.findChildViewById(rootView, id);
      if (firstStar == null) {
        break missingId;
      }

      // fourthStar is bound from the view with id iv_forth_star, so layout edits must keep that
      // exact id for this lookup to succeed.
      id = R.id.iv_forth_star;
      ImageView fourthStar = ViewBindings.findChildViewById(rootView, id);
      if (fourthStar == null) {
        break missingId;
      }

      id = R.id.iv_second_star;
      ImageView secondStar = ViewBindings.findChildViewById(rootView, id);
      if (secondStar == null) {
        break missingId;
      }

      id = R.id.iv_third_star;
      ImageView thirdStar = ViewBindings.findChildViewById(rootView, id);
      if (thirdStar == null) {
        break missingId;
      }

      id = R.id.llt_rate_send;
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.tv_rate_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_rate_send;
      TextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new RateReviewPopupBinding((LinearLayout) rootView, rateEdit, fifthStar, firstStar,
          fourthStar, secondStar, thirdStar, sendLayout, cancelText, sendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
