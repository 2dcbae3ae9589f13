/*
 * Inflates or wraps the ac_she_dynamic view tree and holds typed references to its root
 * RelativeLayout and sixteen required children. Those children include a SmartRefreshLayout, a
 * RecyclerView and three nested bindings for the empty, network-error and loading sub-layouts.
 * inflate and inflateAndAttach both end in bind. bind runs fifteen lookups in a fixed order,
 * builds the nested bindings from the views it finds, and throws NullPointerException naming the
 * first missing id. An instance exists only after every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code ac_she_dynamic} layout.
 */
public final class SheDynamicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView realLogo;

  @NonNull
  public final ImageView vip;

  /**
   * Built from the view at layout_common_empty, so it is a separate binding layered over that
   * child.
   */
  @NonNull
  public final LayoutCommonEmptyBinding emptyLayout;

  /**
   * Nested binding over the view found at ll_network.
   */
  @NonNull
  public final CommonNetworkErrorBinding network;

  /**
   * A SmartRefreshLayout from the scwang refresh library, found at the refresh id.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final FrameLayout actionBar;

  /**
   * Nested binding over the view found at rl_progress.
   */
  @NonNull
  public final CommonLoadingBinding progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView online;

  @NonNull
  public final TextView title;

  /**
   * All seventeen arguments are stored as given. Callers must pass them in this exact order, since
   * several neighbours share a type, such as the four ImageViews and four TextViews.
   */
  public SheDynamicBinding(@NonNull RelativeLayout container,
      @NonNull ConstraintLayout titleBar, @NonNull FrameLayout header, @NonNull ImageView back,
      @NonNull ImageView headerImage, @NonNull ImageView realLogo, @NonNull ImageView vip,
      @NonNull LayoutCommonEmptyBinding emptyLayout, @NonNull CommonNetworkErrorBinding network,
      @NonNull SmartRefreshLayout refresh, @NonNull FrameLayout actionBar,
      @NonNull CommonLoadingBinding progress, @NonNull RecyclerView recycler, @NonNull TextView gender,
      @NonNull TextView name, @NonNull TextView online, @NonNull TextView title) {
    this.container = container;
    this.titleBar = titleBar;
    this.header = header;
    this.back = back;
    this.headerImage = headerImage;
    this.realLogo = realLogo;
    this.vip = vip;
    this.emptyLayout = emptyLayout;
    this.network = network;
    this.refresh = refresh;
    this.actionBar = actionBar;
    this.progress = progress;
    this.recycler = recycler;
    this.gender = gender;
    this.name = name;
    this.online = online;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }

  /**
   * Returns the same root as getRoot, typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return container;
  }

  @NonNull
  public static SheDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root comes back unattached.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static SheDynamicBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater is told not to attach.
    View root = inflater.inflate(R.layout.ac_she_dynamic, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheDynamicBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    // Lookup order decides which id is reported when several are missing. For example, if both
    // iv_vip and tv_title are absent, id is R.id.iv_vip when the block exits, and the message
    // names iv_vip.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.fl_header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.iv_real_logo;
      ImageView realLogo = ViewBindings.findChildViewById(rootView, id);
      if (realLogo == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // The found view is kept as a plain View because only the nested binding needs it.
      id = R.id.layout_common_empty;
      View layoutCommonEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonEmpty == null) {
        break missingId;
      }
      // LayoutCommonEmptyBinding.bind receives the found view, not rootView.
      LayoutCommonEmptyBinding emptyLayout = LayoutCommonEmptyBinding.bind(layoutCommonEmpty);

      id = R.id.ll_network;
      View llNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNetwork == null) {
        break missingId;
      }
      // Runs only after ll_network is known to exist, so the nested bind never receives null.
      CommonNetworkErrorBinding network = CommonNetworkErrorBinding.bind(llNetwork);

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_action_bar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      View rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }
      // Same pattern as above: rl_progress is checked before CommonLoadingBinding.bind wraps it.
      CommonLoadingBinding progress = CommonLoadingBinding.bind(rlProgress);

      id = R.id.rv_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Argument order matches the constructor exactly. The root cast throws ClassCastException if
      // the inflated root is not a RelativeLayout.
      return new SheDynamicBinding((RelativeLayout) rootView, titleBar, header, back,
          headerImage, realLogo, vip, emptyLayout, network, refresh, actionBar,
          progress, recycler, gender, name, online, title);
    }
    // The id names the first view that was not found, resolved to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
