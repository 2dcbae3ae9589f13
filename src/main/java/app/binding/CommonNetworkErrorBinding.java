/*
 * Binds the layout_common_network_error tree, which inflate creates and bind resolves into one
 * iv_network_error ImageView plus the root RelativeLayout, stored as both root and container.
 * MySpaceFragmentBinding calls bind on the view it finds under ll_network, so that view must be a
 * RelativeLayout containing this icon.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * Binds layout_common_network_error; container and root are the same RelativeLayout object.
 */
public final class CommonNetworkErrorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView networkErrorIcon;

  @NonNull
  public final RelativeLayout container;

  public CommonNetworkErrorBinding(@NonNull RelativeLayout root,
      @NonNull ImageView networkErrorIcon, @NonNull RelativeLayout container) {
    this.root = root;
    this.networkErrorIcon = networkErrorIcon;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind sees the layout's own root; when attachToParent is
    // true the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_common_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNetworkErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_network_error;
      ImageView networkErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorIcon == null) {
        break missingId;
      }

      // Container is the root cast, not a lookup; a root of another type throws ClassCastException
      // here, after the icon was already found.
      RelativeLayout container = (RelativeLayout) rootView;

      return new CommonNetworkErrorBinding((RelativeLayout) rootView, networkErrorIcon, container);
    }
    // getResourceName turns the failing id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
