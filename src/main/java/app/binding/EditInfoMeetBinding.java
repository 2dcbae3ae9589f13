package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.video.R;

import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * Holds the views of ac_edit_info_meet. bind builds an instance only after every child lookup has
 * returned a non-null view.
 */
public final class EditInfoMeetBinding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final ImageView ivClose;

  @n0_2
  public final RecyclerView rvRecycler;

  @n0_2
  public final TextView tvNext;

  public EditInfoMeetBinding(@n0_2 LinearLayout rootView, @n0_2 ImageView ivClose,
      @n0_2 RecyclerView rvRecycler, @n0_2 TextView tvNext) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvRecycler = rvRecycler;
    this.tvNext = tvNext;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static EditInfoMeetBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params, because the inflater is told not to attach. The root is
   * added afterwards when attachToParent is true, and a null parent then throws
   * NullPointerException.
   */
  @n0_2
  public static EditInfoMeetBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_edit_info_meet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static EditInfoMeetBinding bind(@n0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order. The first null result skips the rest, and that id is the one
    // reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) d_2.a(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = (RecyclerView) d_2.a(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) d_2.a(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view error.
      return new EditInfoMeetBinding((LinearLayout) rootView, ivClose, rvRecycler, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
