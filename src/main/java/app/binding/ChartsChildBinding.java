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

import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * llHeadview and llNetwork hold bindings of included layouts, not the views themselves.
 */
public final class ChartsChildBinding implements c_2 {
  @n0_2
  public final RelativeLayout rootView;

  @n0_2
  public final LinearLayout llContent;

  @n0_2
  public final HeadViewBinding llHeadview;

  @n0_2
  public final CommonNetworkErrorBinding llNetwork;

  @n0_2
  public final ProgressBar progress;

  @n0_2
  public final RecyclerView recyclerView;

  @n0_2
  public final SmartRefreshLayout refreshLayout;

  public ChartsChildBinding(@n0_2 RelativeLayout rootView, @n0_2 LinearLayout llContent,
      @n0_2 HeadViewBinding llHeadview, @n0_2 CommonNetworkErrorBinding llNetwork,
      @n0_2 ProgressBar progress, @n0_2 RecyclerView recyclerView,
      @n0_2 SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llHeadview = llHeadview;
    this.llNetwork = llNetwork;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @n0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ChartsChildBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ChartsChildBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params. Attaching happens below.
    View root = inflater.inflate(R.layout.fg_charts_child, parent, false);
    // A null parent here fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ChartsChildBinding bind(@n0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = d_2.a(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_headview;
      // Kept as a plain View, because HeadViewBinding.bind decides what the included root must be.
      View llHeadview = d_2.a(rootView, id);
      if (llHeadview == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A view missing inside the include
      // throws from HeadViewBinding.bind with its own id, before progress or later ids are
      // checked.
      HeadViewBinding binding_llHeadview = HeadViewBinding.bind(llHeadview);

      id = R.id.ll_network;
      View llNetwork = d_2.a(rootView, id);
      if (llNetwork == null) {
        break missingId;
      }
      // Same ordering as the head view: a failure inside the network-error include surfaces before
      // progress, recyclerView and refreshLayout are looked up.
      CommonNetworkErrorBinding binding_llNetwork = CommonNetworkErrorBinding.bind(llNetwork);

      id = R.id.progress;
      ProgressBar progress = d_2.a(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = d_2.a(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ChartsChildBinding((RelativeLayout) rootView, llContent, binding_llHeadview,
          binding_llNetwork, progress, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
