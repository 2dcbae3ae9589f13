/*
 * Binds the ac_vip layout: a LinearLayout root with a back image, a content LinearLayout, a
 * RecyclerView, a Banner, and two included sections held as bindings of their own. bind looks up
 * six ids in order. For ll_network and rl_progress it hands the found view to
 * CommonNetworkErrorBinding.bind or CommonLoadingBinding.bind and stores the resulting binding
 * rather than the view. Any missing id ends in a single exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.video.R;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Wraps the view found under ll_network; that view's children are reached through this binding.
   */
  @NonNull
  public final CommonNetworkErrorBinding networkBinding;

  /**
   * Wraps the view found under rl_progress in the same way.
   */
  @NonNull
  public final CommonLoadingBinding progressBinding;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final Banner vipBanner;

  public VipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleBack,
      @NonNull LinearLayout llContent, @NonNull CommonNetworkErrorBinding networkBinding,
      @NonNull CommonLoadingBinding progressBinding, @NonNull RecyclerView rvVip,
      @NonNull Banner vipBanner) {
    this.rootView = rootView;
    this.ivTitleBack = ivTitleBack;
    this.llContent = llContent;
    this.networkBinding = networkBinding;
    this.progressBinding = progressBinding;
    this.rvVip = rvVip;
    this.vipBanner = vipBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_title_back;
      ImageView ivTitleBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_network;
      View llNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNetwork == null) {
        break missingId;
      }
      // The found view goes to the nested binding's bind. Any check that bind makes of its own
      // children happens there, after this id has already matched.
      CommonNetworkErrorBinding networkBinding = CommonNetworkErrorBinding.bind(llNetwork);

      id = R.id.rl_progress;
      View rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }
      // Same pattern as for ll_network: rl_progress must be found before CommonLoadingBinding.bind
      // is called on it.
      CommonLoadingBinding progressBinding = CommonLoadingBinding.bind(rlProgress);

      id = R.id.rv_vip;
      RecyclerView rvVip = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvVip == null) {
        break missingId;
      }

      // This is the last lookup. If the five earlier views are present and vip_banner is absent,
      // id is R.id.vip_banner when the block is left.
      id = R.id.vip_banner;
      Banner vipBanner = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (vipBanner == null) {
        break missingId;
      }

      // All six ids have been resolved by this point, and the root cast requires a LinearLayout.
      return new VipBinding((LinearLayout) rootView, ivTitleBack, llContent, networkBinding,
          progressBinding, rvVip, vipBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
