/*
 * Binds the fg_charts layout, whose root is a ConstraintLayout, to typed fields, three of which
 * are nested bindings for the empty, network-error and loading includes. bind walks twelve IDs in
 * a fixed order. For each include it first finds the include's root view and then builds that
 * layout's binding from it. The first ID absent at this level stops the walk and is thrown by
 * resource name; the binding is created only after every lookup has succeeded.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FgChartsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardImage;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final FrameLayout photographLayout;

  /**
   * A binding object rather than a view, built from the view found under ll_empty; errorState and
   * loadingState below are made the same way from ll_error and ll_loading.
   */
  @NonNull
  public final LayoutCommonEmptyBinding emptyState;

  @NonNull
  public final CommonNetworkErrorBinding errorState;

  @NonNull
  public final CommonLoadingBinding loadingState;

  @NonNull
  public final LinearLayout shopLayout;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView nameText;

  /**
   * Only View is required, so a widget of any class under v_status_bar satisfies bind.
   */
  @NonNull
  public final View statusBar;

  public FgChartsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardImage,
      @NonNull ImageView headerImage, @NonNull FrameLayout photographLayout,
      @NonNull LayoutCommonEmptyBinding emptyState, @NonNull CommonNetworkErrorBinding errorState,
      @NonNull CommonLoadingBinding loadingState, @NonNull LinearLayout shopLayout,
      @NonNull RecyclerView categoryList, @NonNull RecyclerView recyclerList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView nameText,
      @NonNull View statusBar) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.headerImage = headerImage;
    this.photographLayout = photographLayout;
    this.emptyState = emptyState;
    this.errorState = errorState;
    this.loadingState = loadingState;
    this.shopLayout = shopLayout;
    this.categoryList = categoryList;
    this.recyclerList = recyclerList;
    this.refreshLayout = refreshLayout;
    this.nameText = nameText;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgChartsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout_ attributes have nothing to build layout params
    // against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the parent only lends layout params, and the addView below
    // attaches when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.fg_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgChartsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID for the error below.
    int id;
    missingId: {
      // Each result is assigned to a typed local, so a view of another class under the ID throws
      // ClassCastException instead of being reported missing.
      CardView cardImage = ViewBindings.findChildViewById(rootView, R.id.cv_image_card);
      if (cardImage == null) {
        id = R.id.cv_image_card;
        break missingId;
      }

      ImageView headerImage = ViewBindings.findChildViewById(rootView, R.id.iv_header);
      if (headerImage == null) {
        id = R.id.iv_header;
        break missingId;
      }

      FrameLayout photographLayout = ViewBindings.findChildViewById(rootView, R.id.iv_photograph);
      if (photographLayout == null) {
        id = R.id.iv_photograph;
        break missingId;
      }

      // Only the include's root is checked here; what lies inside it is resolved by
      // LayoutCommonEmptyBinding.bind.
      View llEmpty = ViewBindings.findChildViewById(rootView, R.id.ll_empty);
      if (llEmpty == null) {
        id = R.id.ll_empty;
        break missingId;
      }
      // Binding the include as soon as its root is found means any failure inside it comes before
      // the remaining IDs of this layout are checked.
      LayoutCommonEmptyBinding emptyState = LayoutCommonEmptyBinding.bind(llEmpty);

      View llError = ViewBindings.findChildViewById(rootView, R.id.ll_error);
      if (llError == null) {
        id = R.id.ll_error;
        break missingId;
      }
      CommonNetworkErrorBinding errorState = CommonNetworkErrorBinding.bind(llError);

      View llLoading = ViewBindings.findChildViewById(rootView, R.id.ll_loading);
      if (llLoading == null) {
        id = R.id.ll_loading;
        break missingId;
      }
      CommonLoadingBinding loadingState = CommonLoadingBinding.bind(llLoading);

      LinearLayout shopLayout = ViewBindings.findChildViewById(rootView, R.id.ll_shop);
      if (shopLayout == null) {
        id = R.id.ll_shop;
        break missingId;
      }

      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, R.id.rv_category);
      if (categoryList == null) {
        id = R.id.rv_category;
        break missingId;
      }

      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, R.id.rv_recycler);
      if (recyclerList == null) {
        id = R.id.rv_recycler;
        break missingId;
      }

      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, R.id.srl_refresh);
      if (refreshLayout == null) {
        id = R.id.srl_refresh;
        break missingId;
      }

      TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (nameText == null) {
        id = R.id.tv_name;
        break missingId;
      }

      View statusBar = ViewBindings.findChildViewById(rootView, R.id.v_status_bar);
      if (statusBar == null) {
        id = R.id.v_status_bar;
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FgChartsBinding((ConstraintLayout) rootView, cardImage, headerImage,
          photographLayout, emptyState, errorState, loadingState, shopLayout, categoryList,
          recyclerList, refreshLayout, nameText, statusBar);
    }
    // getResourceName gives the package:type/entry form, so a missing rv_category yields a message
    // ending in :id/rv_category.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
