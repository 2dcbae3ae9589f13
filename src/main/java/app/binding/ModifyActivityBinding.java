package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvavan.video.R;

import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * Holds the views of R.layout.ac_modify. Each field is set once in the constructor and never
 * reassigned.
 */
public final class ModifyActivityBinding implements c_2 {
  @n0_2
  public final RelativeLayout rootView;

  @n0_2
  public final FrameLayout container;

  @n0_2
  public final ImageView ivTitleBack;

  @n0_2
  public final RelativeLayout rlTitle;

  @n0_2
  public final TextView tvComplete;

  public ModifyActivityBinding(@n0_2 RelativeLayout rootView, @n0_2 FrameLayout container,
      @n0_2 ImageView ivTitleBack, @n0_2 RelativeLayout rlTitle,
      @n0_2 TextView tvComplete) {
    this.rootView = rootView;
    this.container = container;
    this.ivTitleBack = ivTitleBack;
    this.rlTitle = rlTitle;
    this.tvComplete = tvComplete;
  }

  @Override
  @n0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ModifyActivityBinding inflate(@n0_2 LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached.
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ModifyActivityBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. The parent, if given, only supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.ac_modify, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ModifyActivityBinding bind(@n0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = d_2.a(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = d_2.a(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = d_2.a(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = d_2.a(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // The layout root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ModifyActivityBinding((RelativeLayout) rootView, container, ivTitleBack, rlTitle,
          tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
