/*
 * Wraps the root of header_who_like_me and looks up no children, so the root LinearLayout is the
 * only view it exposes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.header_who_like_me
 */
public final class HeaderWhoLikeMeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public HeaderWhoLikeMeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWhoLikeMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWhoLikeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_who_like_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWhoLikeMeBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout succeeds, so without this check a null root would be stored and
    // only fail later when used; here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException when the root is not a LinearLayout.
    return new HeaderWhoLikeMeBinding((LinearLayout) rootView);
  }
}
