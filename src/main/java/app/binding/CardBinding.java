/*
 * Binds the fragment_card layout. Its FrameLayout root holds a RecyclerView, a card container, an
 * included card layout bound as ItemCardBinding, dislike, like and restore images with a restore
 * FrameLayout, and three included state layouts for loading, error and empty. bind resolves the
 * ten children in field order, wrapping each included view in its own binding, and builds the
 * object only when all are present. The inflate overloads just create the tree and call bind.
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
 * View Binding class for the XML R.layout.fragment_card
 */
public final class CardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout cardContainer;

  /**
   * This field is a binding for an included layout, not a View. Its views are reached through that
   * binding, and its getRoot gives the included view itself.
   */
  @NonNull
  public final ItemCardBinding restoreCardBinding;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final FrameLayout flRestore;

  @NonNull
  public final ImageView ivRestore;

  @NonNull
  public final CommonLoadingBinding loadingState;

  @NonNull
  public final CommonNetworkErrorBinding errorState;

  @NonNull
  public final LayoutCommonEmptyBinding emptyState;

  public CardBinding(@NonNull FrameLayout root, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout cardContainer, @NonNull ItemCardBinding restoreCardBinding,
      @NonNull ImageView ivDislike, @NonNull ImageView ivLike, @NonNull FrameLayout flRestore,
      @NonNull ImageView ivRestore, @NonNull CommonLoadingBinding loadingState,
      @NonNull CommonNetworkErrorBinding errorState, @NonNull LayoutCommonEmptyBinding emptyState) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.cardContainer = cardContainer;
    this.restoreCardBinding = restoreCardBinding;
    this.ivDislike = ivDislike;
    this.ivLike = ivLike;
    this.flRestore = flRestore;
    this.ivRestore = ivRestore;
    this.loadingState = loadingState;
    this.errorState = errorState;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent sets the root's layout parameters without attaching it, so bind
    // receives this layout's root. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.card_container;
      // cardContainer and flRestore are typed FrameLayout, so the views with these ids must be
      // FrameLayouts or the assignment throws ClassCastException.
      FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.restore_card_binding;
      View restore_card_binding = ViewBindings.findChildViewById(rootView, id);
      if (restore_card_binding == null) {
        break missingId;
      }
      // Only the included view's presence is checked before ItemCardBinding.bind runs on it.
      // Anything that bind requires of its own children is handled inside that call.
      ItemCardBinding restoreCardBinding = ItemCardBinding.bind(restore_card_binding);

      id = R.id.iv_dislike;
      ImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.fl_restore;
      FrameLayout flRestore = ViewBindings.findChildViewById(rootView, id);
      if (flRestore == null) {
        break missingId;
      }

      id = R.id.iv_restore;
      ImageView ivRestore = ViewBindings.findChildViewById(rootView, id);
      if (ivRestore == null) {
        break missingId;
      }

      id = R.id.loading_state;
      View loading_state = ViewBindings.findChildViewById(rootView, id);
      if (loading_state == null) {
        break missingId;
      }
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

      // All ten lookups have succeeded by this point, so the only remaining failure is the cast,
      // which requires a FrameLayout root.
      return new CardBinding((FrameLayout) rootView, recyclerView, cardContainer,
          restoreCardBinding, ivDislike, ivLike, flRestore, ivRestore, loadingState, errorState, emptyState);
    }
    // Because lookups stop at the first break, a layout missing both iv_like and iv_restore
    // reports only iv_like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
