/*
 * Binds the fragment_swipe_history layout: a FrameLayout with a SmartRefreshLayout, a RecyclerView
 * and three included sub-layouts for loading, network error and empty states. For each include,
 * bind finds the include's root by id and hands it to that sub-layout's own binding class. So
 * loadingView, errorView and emptyView are binding objects rather than plain views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View Binding class for the XML R.layout.fragment_swipe_history
 */
public final class SwipeHistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is a nested binding, so its views are reached through this object's own fields.
   */
  @NonNull
  public final CommonLoadingBinding loadingView;

  @NonNull
  public final CommonNetworkErrorBinding errorView;

  @NonNull
  public final CardHistoryEmptyBinding emptyView;

  public SwipeHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull CommonLoadingBinding loadingView, @NonNull CommonNetworkErrorBinding errorView,
      @NonNull CardHistoryEmptyBinding emptyView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, the parent lends layout params, but attachment happens only
    // through the addView call below.
    View root = inflater.inflate(R.layout.fragment_swipe_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: refresh layout, recycler view, loading, error, empty. The first
    // one missing ends the search with id naming it.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Found as a plain View because only the included layout's root carries this id;
      // CommonLoadingBinding.bind resolves its children.
      View loading_view = ViewBindings.findChildViewById(rootView, id);
      if (loading_view == null) {
        break missingId;
      }
      // If a view inside the included layout is missing, the nested bind throws its own exception,
      // naming that inner id rather than one from this layout.
      CommonLoadingBinding loadingView = CommonLoadingBinding.bind(loading_view);

      id = R.id.error_view;
      View error_view = ViewBindings.findChildViewById(rootView, id);
      if (error_view == null) {
        break missingId;
      }
      CommonNetworkErrorBinding errorView = CommonNetworkErrorBinding.bind(error_view);

      id = R.id.empty_view;
      View empty_view = ViewBindings.findChildViewById(rootView, id);
      if (empty_view == null) {
        break missingId;
      }
      CardHistoryEmptyBinding emptyView = CardHistoryEmptyBinding.bind(empty_view);

      // Requires the root to be a FrameLayout, or the cast throws ClassCastException.
      return new SwipeHistoryBinding((FrameLayout) rootView, refreshLayout, recyclerView,
          loadingView, errorView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
