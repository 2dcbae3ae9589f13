package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chat.R;
import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * Binding for pop_consume_private_msg: a close icon, a content container and two texts under a
 * RelativeLayout root.
 */
public final class PopConsumePrivateMsgBinding implements c_2 {
  @n0_2
  public final RelativeLayout rootView;

  @n0_2
  public final ImageView ivClose;

  @n0_2
  public final RelativeLayout rlContent;

  @n0_2
  public final TextView tvConfirm;

  @n0_2
  public final TextView tvContent;

  public PopConsumePrivateMsgBinding(@n0_2 RelativeLayout rootView, @n0_2 ImageView ivClose,
      @n0_2 RelativeLayout rlContent, @n0_2 TextView tvConfirm, @n0_2 TextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlContent = rlContent;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @n0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static PopConsumePrivateMsgBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static PopConsumePrivateMsgBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params and attached only when asked,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_consume_private_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static PopConsumePrivateMsgBinding bind(@n0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The four lookups run in this order. The first one that returns null is the id named in the
    // exception.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = d_2.a(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = d_2.a(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = d_2.a(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = d_2.a(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // A layout root that is not a RelativeLayout fails this cast with ClassCastException.
      return new PopConsumePrivateMsgBinding((RelativeLayout) rootView, ivClose, rlContent,
          tvConfirm, tvContent);
    }
    // id still holds the failed lookup's id at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
