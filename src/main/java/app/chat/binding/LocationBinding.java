/*
 * Binds the ac_location layout, whose root is a RelativeLayout, to two ImageViews and one
 * RelativeLayout child. Both inflate overloads end in bind, which needs every child present and
 * throws a NullPointerException naming the first missing id. Unlike the LinearLayout-rooted
 * bindings beside it, getRootLayout here is typed RelativeLayout.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class LocationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLocationHead;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final RelativeLayout rlLocationVip;

  public LocationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLocationHead,
      @NonNull ImageView ivNavBack, @NonNull RelativeLayout rlLocationVip) {
    this.rootView = rootView;
    this.ivLocationHead = ivLocationHead;
    this.ivNavBack = ivNavBack;
    this.rlLocationVip = rlLocationVip;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root; a non-null parent serves only for
    // its layout params until addView runs.
    View root = inflater.inflate(R.layout.ac_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_location_head;
      ImageView ivLocationHead = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationHead == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.rl_location_vip;
      RelativeLayout rlLocationVip = ViewBindings.findChildViewById(rootView, id);
      if (rlLocationVip == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; a LinearLayout or other root throws
      // ClassCastException here.
      return new LocationBinding((RelativeLayout) rootView, ivLocationHead, ivNavBack,
          rlLocationVip);
    }
    // With only iv_nav_back missing, the block breaks at the second lookup and this names
    // R.id.iv_nav_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
