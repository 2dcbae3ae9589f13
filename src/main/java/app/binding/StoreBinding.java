/*
 * Holds typed references to the ac_store views: a title bar with back, diamond and VIP items, a
 * tab row, two backgrounds, a ViewPager2, and two included layouts for network errors and loading,
 * each wrapped in its own binding. inflate builds the tree from the layout and passes its root to
 * bind. bind looks up the fourteen children one after another, wrapping the two included ones as
 * it goes. It either returns a binding with every field set or throws, naming the first child it
 * failed to find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvavan.video.R;

public final class StoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ImageView ivTitleDiamond;

  @NonNull
  public final ImageView ivTitleVip;

  @NonNull
  public final LinearLayout llDiamond;

  /**
   * This is the binding of the included layout found under ll_network, not the raw view.
   */
  @NonNull
  public final CommonNetworkErrorBinding llNetwork;

  @NonNull
  public final LinearLayout llVip;

  /**
   * This is the binding of the included layout found under rl_progress, not the raw view.
   */
  @NonNull
  public final CommonLoadingBinding rlProgress;

  @NonNull
  public final RelativeLayout rlTab;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitleDiamond;

  @NonNull
  public final TextView tvTitleVip;

  @NonNull
  public final View vDiamondBg;

  @NonNull
  public final View vVipBg;

  @NonNull
  public final ViewPager2 viewpager;

  public StoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTitleBack,
      @NonNull ImageView ivTitleDiamond, @NonNull ImageView ivTitleVip,
      @NonNull LinearLayout llDiamond, @NonNull CommonNetworkErrorBinding llNetwork,
      @NonNull LinearLayout llVip, @NonNull CommonLoadingBinding rlProgress,
      @NonNull RelativeLayout rlTab, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvTitleDiamond, @NonNull TextView tvTitleVip, @NonNull View vDiamondBg,
      @NonNull View vVipBg, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.ivTitleBack = ivTitleBack;
    this.ivTitleDiamond = ivTitleDiamond;
    this.ivTitleVip = ivTitleVip;
    this.llDiamond = llDiamond;
    this.llNetwork = llNetwork;
    this.llVip = llVip;
    this.rlProgress = rlProgress;
    this.rlTab = rlTab;
    this.rlTitle = rlTitle;
    this.tvTitleDiamond = tvTitleDiamond;
    this.tvTitleVip = tvTitleVip;
    this.vDiamondBg = vDiamondBg;
    this.vVipBg = vVipBg;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params from parent. The
    // root is added only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after any break it names the child just searched
      // for. The error path below reads it. Lookups follow alphabetical id order, and that order
      // decides which missing child is reported.
      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_title_diamond;
      ImageView ivTitleDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleDiamond == null) {
        break missingId;
      }

      id = R.id.iv_title_vip;
      ImageView ivTitleVip = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleVip == null) {
        break missingId;
      }

      id = R.id.ll_diamond;
      LinearLayout llDiamond = ViewBindings.findChildViewById(rootView, id);
      if (llDiamond == null) {
        break missingId;
      }

      id = R.id.ll_network;
      // ll_network is fetched as a plain View and handed to the included layout's binding. The raw
      // view itself is not stored.
      View llNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNetwork == null) {
        break missingId;
      }
      CommonNetworkErrorBinding binding_llNetwork = CommonNetworkErrorBinding.bind(llNetwork);

      id = R.id.ll_vip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      // This follows the same pattern as ll_network: the raw view only feeds
      // CommonLoadingBinding.bind.
      View rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }
      CommonLoadingBinding binding_rlProgress = CommonLoadingBinding.bind(rlProgress);

      id = R.id.rl_tab;
      RelativeLayout rlTab = ViewBindings.findChildViewById(rootView, id);
      if (rlTab == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_diamond;
      TextView tvTitleDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDiamond == null) {
        break missingId;
      }

      id = R.id.tv_title_vip;
      TextView tvTitleVip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVip == null) {
        break missingId;
      }

      id = R.id.v_diamond_bg;
      // The two background views are typed as plain View, so any view type under these ids passes
      // the type check.
      View vDiamondBg = ViewBindings.findChildViewById(rootView, id);
      if (vDiamondBg == null) {
        break missingId;
      }

      id = R.id.v_vip_bg;
      View vVipBg = ViewBindings.findChildViewById(rootView, id);
      if (vVipBg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws. Arguments follow the constructor's
      // order, with the two wrapped bindings in place of the raw views.
      return new StoreBinding((RelativeLayout) rootView, ivTitleBack, ivTitleDiamond, ivTitleVip,
          llDiamond, binding_llNetwork, llVip, binding_rlProgress, rlTab, rlTitle, tvTitleDiamond,
          tvTitleVip, vDiamondBg, vVipBg, viewpager);
    }
    // Take a tree that lacks v_vip_bg: every earlier lookup succeeds, id is left at R.id.v_vip_bg,
    // and the message ends with that resource's name, such as id/v_vip_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
