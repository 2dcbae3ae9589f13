/*
 * Binds the ac_buy_type layout: a FrameLayout root with a blank-area View, a back ImageView, a
 * RecyclerView of pay types, and three included state layouts for loading, error and empty, each
 * held as its own binding. bind looks up the plain views first, then each included view, passing
 * each to the matching sub-binding's bind. The inflate overloads only create the view tree and
 * call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.ac_buy_type
 */
public final class BuyTypeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View blankArea;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView payTypeList;

  @NonNull
  public final CommonLoadingBinding loadingState;

  @NonNull
  public final CommonNetworkErrorBinding errorState;

  @NonNull
  public final LayoutCommonEmptyBinding emptyState;

  public BuyTypeBinding(@NonNull FrameLayout rootView, @NonNull View blankArea,
      @NonNull ImageView backButton, @NonNull RecyclerView payTypeList,
      @NonNull CommonLoadingBinding loadingState, @NonNull CommonNetworkErrorBinding errorState,
      @NonNull LayoutCommonEmptyBinding emptyState) {
    this.rootView = rootView;
    this.blankArea = blankArea;
    this.backButton = backButton;
    this.payTypeList = payTypeList;
    this.loadingState = loadingState;
    this.errorState = errorState;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout parameters. Attaching is a separate
    // addView step so the returned view is this layout's root. Parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ac_buy_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.blank_area;
      // blankArea is kept as a plain View, so any view class with this id is accepted.
      View blankArea = ViewBindings.findChildViewById(rootView, id);
      if (blankArea == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.pay_type_list;
      RecyclerView payTypeList = ViewBindings.findChildViewById(rootView, id);
      if (payTypeList == null) {
        break missingId;
      }

      id = R.id.loading_state;
      View loading_state = ViewBindings.findChildViewById(rootView, id);
      if (loading_state == null) {
        break missingId;
      }
      // Only the presence of the included root is checked here; what CommonLoadingBinding.bind
      // needs from it is up to that call. If that call throws, the error and empty lookups never
      // run.
      CommonLoadingBinding loadingState = CommonLoadingBinding.bind(loading_state);

      id = R.id.error_state;
      View error_state = ViewBindings.findChildViewById(rootView, id);
      if (error_state == null) {
        break missingId;
      }
      CommonNetworkErrorBinding errorState = CommonNetworkErrorBinding.bind(error_state);

      id = R.id.empty_state;
      View empty_state = ViewBindings.findChildViewById(rootView, id);
      if (empty_state == null) {
        break missingId;
      }
      LayoutCommonEmptyBinding emptyState = LayoutCommonEmptyBinding.bind(empty_state);

      // The cast requires the layout root to be a FrameLayout; with any other root, bind throws
      // ClassCastException here.
      return new BuyTypeBinding((FrameLayout) rootView, blankArea, backButton, payTypeList,
          loadingState, errorState, emptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
