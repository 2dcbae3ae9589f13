package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvavan.video.R;

import d.n0_2;
import d.p0_2;
import n3.c_2;

/**
 * The layout's root is itself the TextView, so rootView and textView refer to the same object.
 */
public final class EditInfoMeetItemBinding implements c_2 {
  @n0_2
  public final TextView rootView;

  @n0_2
  public final TextView textView;

  public EditInfoMeetItemBinding(@n0_2 TextView rootView, @n0_2 TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @n0_2
  public TextView getRoot() {
    return rootView;
  }

  @n0_2
  public static EditInfoMeetItemBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static EditInfoMeetItemBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_info_meet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static EditInfoMeetItemBinding bind(@n0_2 View rootView) {
    // No child lookup happens here. The only checks are this null test and the cast below, which
    // throws ClassCastException for a root that is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView textView = (TextView) rootView;

    return new EditInfoMeetItemBinding((TextView) rootView, textView);
  }
}
