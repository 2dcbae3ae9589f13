/*
 * Binds the activity_who_like_me layout: a SmartRefreshLayout, a RecyclerView, an empty-state
 * LinearLayout, a text view, and two areas bound through CommonNetworkErrorBinding and
 * CommonLoadingBinding. inflate builds the tree and delegates to bind. bind performs six lookups
 * in order and wraps the error and loading views as they are found. It returns an instance only if
 * every lookup succeeds and otherwise throws, naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View Binding class for the XML R.layout.activity_who_like_me
 */
public final class ActivityWhoLikeMeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as SmartRefreshLayout, so the view found for refresh_layout must be of that class or the
   * lookup's implicit cast throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView buyVipView;

  /**
   * Holds the nested CommonNetworkErrorBinding built from the error_layout view, not the view
   * itself.
   */
  @NonNull
  public final CommonNetworkErrorBinding errorLayout;

  /**
   * Holds the nested CommonLoadingBinding built from the loading_layout view.
   */
  @NonNull
  public final CommonLoadingBinding loadingLayout;

  public ActivityWhoLikeMeBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout emptyView, @NonNull TextView buyVipView,
      @NonNull CommonNetworkErrorBinding errorLayout, @NonNull CommonLoadingBinding loadingLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.buyVipView = buyVipView;
    this.errorLayout = errorLayout;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhoLikeMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhoLikeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the flag is honoured just below, where a null parent with a
    // true flag throws at addView.
    View root = inflater.inflate(R.layout.activity_who_like_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhoLikeMeBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id takes that lookup's ID, so breaking out of this block on a null result
    // leaves the missing child's ID for the error path.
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

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.buy_vip_view;
      TextView buyVipView = ViewBindings.findChildViewById(rootView, id);
      if (buyVipView == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View error_layout = ViewBindings.findChildViewById(rootView, id);
      if (error_layout == null) {
        break missingId;
      }
      // The error view is wrapped before the loading_layout lookup, so this call only runs once
      // the first five lookups have succeeded.
      CommonNetworkErrorBinding errorLayout = CommonNetworkErrorBinding.bind(error_layout);

      id = R.id.loading_layout;
      View loading_layout = ViewBindings.findChildViewById(rootView, id);
      if (loading_layout == null) {
        break missingId;
      }
      // Only the resulting CommonLoadingBinding is kept, matching how errorLayout is stored above.
      CommonLoadingBinding loadingLayout = CommonLoadingBinding.bind(loading_layout);

      // The root must be a LinearLayout; any other root class throws ClassCastException here after
      // all lookups have passed.
      return new ActivityWhoLikeMeBinding((LinearLayout) rootView, refreshLayout, recyclerView,
          emptyView, buyVipView, errorLayout, loadingLayout);
    }
    // For example, if everything through buy_vip_view is found but error_layout is not, id equals
    // R.id.error_layout, that name is reported, and the loading_layout lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
