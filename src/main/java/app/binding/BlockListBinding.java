/*
 * Binds the ac_block_list layout: a LinearLayout root with a RecyclerView and three included
 * sub-layouts for the empty, network-error and loading states, each wrapped in its own binding.
 * bind first resolves the RecyclerView, then each included view in turn, handing it to that
 * sub-binding's bind. It builds the object only once all four are found. The inflate overloads
 * just produce a view tree and call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.ac_block_list
 */
public final class BlockListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutCommonEmptyBinding emptyLayout;

  @NonNull
  public final CommonNetworkErrorBinding networkLayout;

  @NonNull
  public final CommonLoadingBinding loadingLayout;

  public BlockListBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView,
      @NonNull LayoutCommonEmptyBinding emptyLayout,
      @NonNull CommonNetworkErrorBinding networkLayout,
      @NonNull CommonLoadingBinding loadingLayout) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.networkLayout = networkLayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the root. Attaching it separately keeps the
    // returned view the layout root rather than the parent. Parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ac_block_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      View empty_layout = ViewBindings.findChildViewById(rootView, id);
      if (empty_layout == null) {
        break missingId;
      }
      // This method checks only that the included view is present; whatever
      // LayoutCommonEmptyBinding.bind requires of that view is left to that call.
      LayoutCommonEmptyBinding emptyLayout = LayoutCommonEmptyBinding.bind(empty_layout);

      id = R.id.network_layout;
      View network_layout = ViewBindings.findChildViewById(rootView, id);
      if (network_layout == null) {
        break missingId;
      }
      CommonNetworkErrorBinding networkLayout = CommonNetworkErrorBinding.bind(network_layout);

      id = R.id.loading_layout;
      View loading_layout = ViewBindings.findChildViewById(rootView, id);
      if (loading_layout == null) {
        break missingId;
      }
      CommonLoadingBinding loadingLayout = CommonLoadingBinding.bind(loading_layout);

      // The cast assumes the layout root is a LinearLayout. Passing any other view type to bind
      // throws ClassCastException here, after all lookups have succeeded.
      return new BlockListBinding((LinearLayout) rootView, recyclerView, emptyLayout,
          networkLayout, loadingLayout);
    }
    // Lookups run in field order and stop at the first break. When several ids are missing, only
    // the first is reported, starting with recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
