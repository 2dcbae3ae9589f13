/*
 * Wraps the root of layout_empty_state and looks up no children, so the root LinearLayout is the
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
 * View Binding class for the XML R.layout.layout_empty_state: an empty-list notice with no views
 * looked up (MyGiftsBinding's flEmpty).
 */
public final class EmptyStateBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The constructor is private, so bind and the three-argument inflate are the only ways to get an
   * instance; there is no one-argument inflate here.
   */
  private EmptyStateBinding2(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateBinding2 bind(@NonNull View rootView) {
    // With no lookups, the only failure is a ClassCastException when the root is not a
    // LinearLayout.
    return new EmptyStateBinding2((LinearLayout) rootView);
  }
}
