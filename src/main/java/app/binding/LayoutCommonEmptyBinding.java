/*
 * Binds the layout_common_empty layout, a LinearLayout root with one publish_button TextView.
 * Unlike the other bindings here, bind checks rootView for null itself and looks up its single
 * child without a labeled block, building the error message inline.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.layout_common_empty: the empty state, with a publish
 * button that the feed screens use (FgChartsBinding.emptyState, SheDynamicBinding.emptyLayout).
 */
public final class LayoutCommonEmptyBinding implements ViewBinding {
  /**
   * Named root rather than rootView; getRoot returns it.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView publishButton;

  public LayoutCommonEmptyBinding(@NonNull LinearLayout root, @NonNull TextView publishButton) {
    this.root = root;
    this.publishButton = publishButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonEmptyBinding bind(@NonNull View rootView) {
    // This explicit check throws NullPointerException with the message rootView before any lookup
    // is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The only required child; the message below is built from the same R.id.publish_button
    // constant.
    TextView publishButton = ViewBindings.findChildViewById(rootView, R.id.publish_button);
    if (publishButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.publish_button)));
    }
    // Requires the root to be a LinearLayout, otherwise ClassCastException.
    return new LayoutCommonEmptyBinding((LinearLayout) rootView, publishButton);
  }
}
