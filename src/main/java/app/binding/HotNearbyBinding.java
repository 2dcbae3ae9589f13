/*
 * Wraps the views of the fragment_hot_nearby layout in one object, so callers reach the header,
 * the two tab labels, the indicator, two filter icons, the content frame and the ViewPager through
 * typed final fields. The inflate overloads build the view tree and hand its root to bind. bind
 * looks up every required child by id and throws if any is absent, so a returned binding always
 * holds all eight child views non-null. getRoot returns the ConstraintLayout that the layout's top
 * element must be.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.fragment_hot_nearby
 */
public final class HotNearbyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView hotTab;

  @NonNull
  public final TextView nearbyTab;

  @NonNull
  public final View indicator;

  @NonNull
  public final ImageView firstFilter;

  @NonNull
  public final ImageView secondFilter;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ViewPager viewPager;

  public HotNearbyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout header,
      @NonNull TextView hotTab, @NonNull TextView nearbyTab, @NonNull View indicator,
      @NonNull ImageView firstFilter, @NonNull ImageView secondFilter,
      @NonNull FrameLayout contentView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.hotTab = hotTab;
    this.nearbyTab = nearbyTab;
    this.indicator = indicator;
    this.firstFilter = firstFilter;
    this.secondFilter = secondFilter;
    this.contentView = contentView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below, so the tree is added at most once.
    View root = inflater.inflate(R.layout.fragment_hot_nearby, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotNearbyBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup. When a lookup fails and
    // the code breaks out, id still holds the id of the view that was missing.
    int id;
    missingId: {
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView hotTab = ViewBindings.findChildViewById(rootView, id);
      if (hotTab == null) {
        break missingId;
      }

      id = R.id.tv_nearby;
      TextView nearbyTab = ViewBindings.findChildViewById(rootView, id);
      if (nearbyTab == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.first_filter;
      ImageView firstFilter = ViewBindings.findChildViewById(rootView, id);
      if (firstFilter == null) {
        break missingId;
      }

      id = R.id.second_filter;
      ImageView secondFilter = ViewBindings.findChildViewById(rootView, id);
      if (secondFilter == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type raises
      // ClassCastException here rather than a missing-view error.
      return new HotNearbyBinding((ConstraintLayout) rootView, header, hotTab, nearbyTab,
          indicator, firstFilter, secondFilter, contentView, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/name string, so the message names
    // the first missing view in lookup order. For example, if both header and tv_hot are absent,
    // it names header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
