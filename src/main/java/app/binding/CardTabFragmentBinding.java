/*
 * Binds the fragment_card_tab layout: a LinearLayout root with a header view, avatar and name
 * views, two TabLayouts, filter and like controls with their icon and badge, a store image and a
 * ViewPager2. bind resolves the twelve children strictly in field order, stops at the first
 * missing one, and constructs the binding only when all are found. Both inflate overloads create
 * the view tree and end in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.fragment_card_tab
 */
public final class CardTabFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView showCardDialogButton;

  @NonNull
  public final TabLayout exploreTabs;

  @NonNull
  public final TabLayout privateTabs;

  @NonNull
  public final FrameLayout filterButton;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final FrameLayout whoLikeMeButton;

  @NonNull
  public final TextView likeBadge;

  @NonNull
  public final ImageView storeButton;

  @NonNull
  public final ViewPager2 viewPager;

  public CardTabFragmentBinding(@NonNull LinearLayout rootView, @NonNull View headerView,
      @NonNull ImageView avatarImage, @NonNull TextView nameText,
      @NonNull ImageView showCardDialogButton, @NonNull TabLayout exploreTabs,
      @NonNull TabLayout privateTabs, @NonNull FrameLayout filterButton,
      @NonNull ImageView filterIcon, @NonNull FrameLayout whoLikeMeButton,
      @NonNull TextView likeBadge, @NonNull ImageView storeButton, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.showCardDialogButton = showCardDialogButton;
    this.exploreTabs = exploreTabs;
    this.privateTabs = privateTabs;
    this.filterButton = filterButton;
    this.filterIcon = filterIcon;
    this.whoLikeMeButton = whoLikeMeButton;
    this.likeBadge = likeBadge;
    this.storeButton = storeButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root its layout parameters, while addView does the
    // attaching, so bind gets this layout's root. Parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_card_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTabFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_view;
      // headerView is held as a plain View, so it accepts any view class with this id.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.show_card_dialog_button;
      ImageView showCardDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (showCardDialogButton == null) {
        break missingId;
      }

      id = R.id.explore_tabs;
      // Both TabLayouts are required. A layout that keeps only one of them makes bind throw at the
      // other one's lookup.
      TabLayout exploreTabs = ViewBindings.findChildViewById(rootView, id);
      if (exploreTabs == null) {
        break missingId;
      }

      id = R.id.private_tabs;
      TabLayout privateTabs = ViewBindings.findChildViewById(rootView, id);
      if (privateTabs == null) {
        break missingId;
      }

      id = R.id.filter_button;
      // The filter and like controls are typed FrameLayout, while their icon and badge have their
      // own lookups. Every lookup searches from rootView, so nesting inside these containers does
      // not change how the child ids are found.
      FrameLayout filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.who_like_me_button;
      FrameLayout whoLikeMeButton = ViewBindings.findChildViewById(rootView, id);
      if (whoLikeMeButton == null) {
        break missingId;
      }

      id = R.id.like_badge;
      TextView likeBadge = ViewBindings.findChildViewById(rootView, id);
      if (likeBadge == null) {
        break missingId;
      }

      id = R.id.store_button;
      ImageView storeButton = ViewBindings.findChildViewById(rootView, id);
      if (storeButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view with id view_pager must be a ViewPager2, or this assignment throws
      // ClassCastException.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException here,
      // after every lookup has already succeeded.
      return new CardTabFragmentBinding((LinearLayout) rootView, headerView, avatarImage, nameText,
          showCardDialogButton, exploreTabs, privateTabs, filterButton, filterIcon, whoLikeMeButton, likeBadge, storeButton, viewPager);
    }
    // With twelve sequential checks, only the first absent id is reported. For example, a layout
    // lacking both like_badge and view_pager names only like_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
