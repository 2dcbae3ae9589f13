/*
 * Binds the nav_head layout: a LinearLayout root carrying a back icon, a right icon, a title text
 * and a status-bar view. inflate creates the tree and passes its root to bind. bind resolves
 * iv_nav_back, iv_right, tv_nav_title and v_status_bar in that order. It stops at the first absent
 * one and throws its resource name in a NullPointerException.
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

public final class NavHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView navBackIcon;

  @NonNull
  public final ImageView navRightIcon;

  @NonNull
  public final TextView navTitleText;

  /**
   * Only View is required, so a widget of any class under v_status_bar satisfies bind.
   */
  @NonNull
  public final View statusBar;

  public NavHeadBinding(@NonNull LinearLayout rootView, @NonNull ImageView navBackIcon,
      @NonNull ImageView navRightIcon, @NonNull TextView navTitleText, @NonNull View statusBar) {
    this.rootView = rootView;
    this.navBackIcon = navBackIcon;
    this.navRightIcon = navRightIcon;
    this.navTitleText = navTitleText;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot turn the root's XML layout_ attributes into layout
    // params, so they stay unapplied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false leaves the parent supplying layout params only; addView below attaches when
    // asked and fails on a null parent.
    View root = inflater.inflate(R.layout.nav_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeadBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID for the error below.
    int id;
    missingId: {
      ImageView navBackIcon = ViewBindings.findChildViewById(rootView, R.id.iv_nav_back);
      if (navBackIcon == null) {
        id = R.id.iv_nav_back;
        break missingId;
      }

      ImageView navRightIcon = ViewBindings.findChildViewById(rootView, R.id.iv_right);
      if (navRightIcon == null) {
        id = R.id.iv_right;
        break missingId;
      }

      TextView navTitleText = ViewBindings.findChildViewById(rootView, R.id.tv_nav_title);
      if (navTitleText == null) {
        id = R.id.tv_nav_title;
        break missingId;
      }

      View statusBar = ViewBindings.findChildViewById(rootView, R.id.v_status_bar);
      if (statusBar == null) {
        id = R.id.v_status_bar;
        break missingId;
      }

      return new NavHeadBinding((LinearLayout) rootView, navBackIcon, navRightIcon, navTitleText,
          statusBar);
    }
    // getResourceName returns the package:type/entry form, so a missing tv_nav_title gives a
    // message ending in :id/tv_nav_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
