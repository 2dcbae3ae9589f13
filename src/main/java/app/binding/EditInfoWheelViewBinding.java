package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.lorvavan.video.R;

import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * Views of ac_edit_info_whelview1. wv_year must be a WheelView, while the other three only need to
 * be an ImageView or a TextView.
 */
public final class EditInfoWheelViewBinding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final ImageView ivClose;

  @n0_2
  public final TextView tvNext;

  @n0_2
  public final TextView tvTitle;

  @n0_2
  public final WheelView wvYear;

  public EditInfoWheelViewBinding(@n0_2 LinearLayout rootView, @n0_2 ImageView ivClose,
      @n0_2 TextView tvNext, @n0_2 TextView tvTitle, @n0_2 WheelView wvYear) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.wvYear = wvYear;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static EditInfoWheelViewBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching so parent only supplies layout params. addView runs
   * when attachToParent is true, and a null parent then throws NullPointerException.
   */
  @n0_2
  public static EditInfoWheelViewBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_edit_info_whelview1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static EditInfoWheelViewBinding bind(@n0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Checked in the order iv_close, tv_next, tv_title, wv_year. The first missing one is named
    // and the rest are not looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) d_2.a(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) d_2.a(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) d_2.a(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_year;
      // A view under wv_year that is not a WheelView throws ClassCastException here, not the
      // missing-view error.
      WheelView wvYear = (WheelView) d_2.a(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      return new EditInfoWheelViewBinding((LinearLayout) rootView, ivClose, tvNext, tvTitle,
          wvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
