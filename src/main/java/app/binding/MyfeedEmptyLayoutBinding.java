/*
 * Holds the layout_myfeed_empty view tree for typed access. inflate creates it and passes the root
 * to bind. bind does no child lookups; it only checks the root for null and casts it, so
 * rootLayout and contentLayout are the same RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvavan.video.R;

public final class MyfeedEmptyLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  public MyfeedEmptyLayoutBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MyfeedEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyfeedEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_myfeed_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyfeedEmptyLayoutBinding bind(@NonNull View rootView) {
    // An explicit check gives a named NullPointerException; without it, the cast below would let a
    // null root through unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rootLayout = (RelativeLayout) rootView;

    // This casts the same rootView a second time, so contentLayout is identical to rootLayout.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    return new MyfeedEmptyLayoutBinding(rootLayout, contentLayout);
  }
}
