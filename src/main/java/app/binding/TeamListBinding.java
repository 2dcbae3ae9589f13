/*
 * Binds the ac_team_list layout, holding a no-data image, a SmartRefreshLayout, a RecyclerView and
 * two children wrapped in nested bindings. CommonNetworkErrorBinding wraps ll_network and
 * CommonLoadingBinding wraps rl_progress. bind finds each child by id in order and constructs the
 * binding only after all five lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View Binding class for the XML R.layout.ac_team_list
 */
public final class TeamListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView noDataImage;

  /**
   * A nested binding built from the ll_network child, not the view itself.
   */
  @NonNull
  public final CommonNetworkErrorBinding networkLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CommonLoadingBinding progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public TeamListBinding(@NonNull LinearLayout root, @NonNull ImageView noDataImage,
      @NonNull CommonNetworkErrorBinding networkLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CommonLoadingBinding progressLayout, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.noDataImage = noDataImage;
    this.networkLayout = networkLayout;
    this.refreshLayout = refreshLayout;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is left false so inflate returns the layout root. addView then attaches it, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_no_data;
      ImageView noDataImage = ViewBindings.findChildViewById(rootView, id);
      if (noDataImage == null) {
        break missingId;
      }

      // The found view is checked for null before the nested bind, so a missing ll_network is
      // reported here with its own id.
      id = R.id.ll_network;
      View ll_network = ViewBindings.findChildViewById(rootView, id);
      if (ll_network == null) {
        break missingId;
      }
      // Any failure inside the nested bind is thrown from there and is not routed through this
      // block's missing-id message.
      CommonNetworkErrorBinding networkLayout = CommonNetworkErrorBinding.bind(ll_network);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The same pattern applies to rl_progress: find the view first, then wrap it in
      // CommonLoadingBinding.
      id = R.id.rl_progress;
      View rl_progress = ViewBindings.findChildViewById(rootView, id);
      if (rl_progress == null) {
        break missingId;
      }
      CommonLoadingBinding progressLayout = CommonLoadingBinding.bind(rl_progress);

      // The list id is rv_msg. If only this view is absent, id holds R.id.rv_msg at the break and
      // the error names it.
      id = R.id.rv_msg;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new TeamListBinding((LinearLayout) rootView, noDataImage, networkLayout, refreshLayout,
          progressLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
