/*
 * Gives typed access to the views of the fg_charts_child layout, so callers reach the content
 * area, list, refresh container, progress bar and two included sub-layouts without repeated
 * lookups. Callers either use inflate, which builds the view tree and hands it to bind, or call
 * bind on a tree inflated elsewhere. bind checks each required child in a fixed order and returns
 * a filled instance, or throws naming the id it could not find. An instance only holds references
 * to the views and adds no state or behavior of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * headView and networkView hold bindings of included layouts, not the views themselves.
 */
public final class ChartsChildBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Built by HeadViewBinding.bind on the view found under ll_headview, so the included layout's
   * children are reached through that nested object rather than through fields here.
   */
  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final CommonNetworkErrorBinding networkView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Parameters keep names close to the layout ids while the fields use other names: llContent is
   * stored as contentLayout and progress as progressBar. The constructor does no checks, so bind
   * is the path that guarantees every field is present.
   */
  public ChartsChildBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llContent,
      @NonNull HeadViewBinding llHeadview, @NonNull CommonNetworkErrorBinding llNetwork,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentLayout = llContent;
    this.headView = llHeadview;
    this.networkView = llNetwork;
    this.progressBar = progress;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view; adding is left to the next step. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fg_charts_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartsChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_content;
      // findChildViewById returns the type being assigned, so a view of some other class under
      // this id fails with ClassCastException at this line rather than yielding null.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_headview;
      View llHeadview = ViewBindings.findChildViewById(rootView, id);
      if (llHeadview == null) {
        break missingId;
      }
      HeadViewBinding binding_llHeadview = HeadViewBinding.bind(llHeadview);

      id = R.id.ll_network;
      View llNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNetwork == null) {
        break missingId;
      }
      CommonNetworkErrorBinding binding_llNetwork = CommonNetworkErrorBinding.bind(llNetwork);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast then requires the layout's root to be
      // a RelativeLayout, otherwise ClassCastException is thrown.
      return new ChartsChildBinding((RelativeLayout) rootView, llContent, binding_llHeadview,
          binding_llNetwork, progress, recyclerView, refreshLayout);
    }
    // Only a break reaches here, so id holds the last id assigned. For example, if ll_network is
    // absent, the message ends with its full resource name in package:id/ll_network form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
