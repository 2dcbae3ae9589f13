/*
 * Binds the ac_edit_info_whelview1 layout: a close image, next and title texts and a WheelView
 * named wvYear, all under a LinearLayout root. The inflate overloads pass through bind. bind
 * checks the four ids in order and either builds the binding or throws an exception naming the
 * first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.lorvavan.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditInfoWheelViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wvYear;

  public EditInfoWheelViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvNext, @NonNull TextView tvTitle, @NonNull WheelView wvYear) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.wvYear = wvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInfoWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInfoWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only shapes the layout parameters here. Adding the view to it
    // happens afterwards and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.ac_edit_info_whelview1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInfoWheelViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order iv_close, tv_next, tv_title, wv_year. A missing view breaks to the
    // throw with id left on that view, so a layout lacking only wv_year reports wv_year after
    // three successful lookups.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_year;
      WheelView wvYear = (WheelView) ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new EditInfoWheelViewBinding((LinearLayout) rootView, ivClose, tvNext, tvTitle,
          wvYear);
    }
    // getResourceName turns the failed id into its full resource name, which then goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
