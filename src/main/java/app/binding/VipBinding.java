package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.video.R;
import com.youth.banner.Banner;

import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * Views of ac_vip. networkBinding and progressBinding wrap included layouts rather than single
 * views, and each is built by its own binding class.
 */
public final class VipBinding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final ImageView ivTitleBack;

  @n0_2
  public final LinearLayout llContent;

  @n0_2
  public final CommonNetworkErrorBinding networkBinding;

  @n0_2
  public final CommonLoadingBinding progressBinding;

  @n0_2
  public final RecyclerView rvVip;

  @n0_2
  public final Banner vipBanner;

  public VipBinding(@n0_2 LinearLayout rootView, @n0_2 ImageView ivTitleBack,
      @n0_2 LinearLayout llContent, @n0_2 CommonNetworkErrorBinding networkBinding,
      @n0_2 CommonLoadingBinding progressBinding, @n0_2 RecyclerView rvVip,
      @n0_2 Banner vipBanner) {
    this.rootView = rootView;
    this.ivTitleBack = ivTitleBack;
    this.llContent = llContent;
    this.networkBinding = networkBinding;
    this.progressBinding = progressBinding;
    this.rvVip = rvVip;
    this.vipBanner = vipBanner;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static VipBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params at inflation. attachToParent true adds the root through
   * addView and needs a non-null parent.
   */
  @n0_2
  public static VipBinding inflate(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static VipBinding bind(@n0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_title_back;
      ImageView ivTitleBack = (ImageView) d_2.a(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) d_2.a(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The include is found by its own id, ll_network. Its root view, not rootView, is what
      // CommonNetworkErrorBinding binds against.
      id = R.id.ll_network;
      View llNetwork = d_2.a(rootView, id);
      if (llNetwork == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind never receives null from
      // here.
      CommonNetworkErrorBinding networkBinding = CommonNetworkErrorBinding.bind(llNetwork);

      // The progress include follows the same pattern. It is found by rl_progress, and its root
      // goes to CommonLoadingBinding.bind.
      id = R.id.rl_progress;
      View rlProgress = d_2.a(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }
      CommonLoadingBinding progressBinding = CommonLoadingBinding.bind(rlProgress);

      id = R.id.rv_vip;
      RecyclerView rvVip = (RecyclerView) d_2.a(rootView, id);
      if (rvVip == null) {
        break missingId;
      }

      id = R.id.vip_banner;
      Banner vipBanner = (Banner) d_2.a(rootView, id);
      if (vipBanner == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have succeeded.
      return new VipBinding((LinearLayout) rootView, ivTitleBack, llContent, networkBinding,
          progressBinding, rvVip, vipBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
