package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chat.R;
import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * Binding for pop_confirm, holding the cancel, content and sure texts under a RelativeLayout root.
 */
public final class PopConfirmBinding implements c_2 {
  @n0_2
  public final RelativeLayout rootView;

  @n0_2
  public final TextView tvCancel;

  @n0_2
  public final TextView tvContent;

  @n0_2
  public final TextView tvSure;

  public PopConfirmBinding(@n0_2 RelativeLayout rootView, @n0_2 TextView tvCancel,
      @n0_2 TextView tvContent, @n0_2 TextView tvSure) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
  }

  @Override
  @n0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static PopConfirmBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static PopConfirmBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but attached only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static PopConfirmBinding bind(@n0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first null, and the exception names that view.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = d_2.a(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = d_2.a(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = d_2.a(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // A layout root other than RelativeLayout makes this cast throw ClassCastException.
      return new PopConfirmBinding((RelativeLayout) rootView, tvCancel, tvContent, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
