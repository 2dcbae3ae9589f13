/*
 * Gives typed access to the views of the activity_main layout, whose root is a DrawerLayout
 * holding a bottom frame, a side panel with a country list, a tab bar and a view pager. inflate
 * builds the tree and hands it to bind, which checks five children in order and either returns a
 * filled instance or throws naming the first missing id. An instance keeps only view references
 * and adds no behavior.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.view.MainViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainActivityBinding implements ViewBinding {
  /**
   * rootView and drawer hold the same object, because bind passes the cast root for both; either
   * field can be used.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final MainViewPager viewPager;

  /**
   * Parameter names map to different field names: rvCountry is stored as countryList and viewpager
   * as viewPager.
   */
  public MainActivityBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawer,
      @NonNull FrameLayout flBottom, @NonNull LinearLayout rightLayout,
      @NonNull RecyclerView rvCountry, @NonNull CommonTabLayout tabLayout,
      @NonNull MainViewPager viewpager) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.flBottom = flBottom;
    this.rightLayout = rightLayout;
    this.countryList = rvCountry;
    this.tabLayout = tabLayout;
    this.viewPager = viewpager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView below; inflate itself never
    // attaches.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException without reaching the missing-id message.
      DrawerLayout drawer = (DrawerLayout) rootView;
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rv_country;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MainViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new MainActivityBinding((DrawerLayout) rootView, drawer, flBottom, rightLayout,
          rvCountry, tabLayout, viewpager);
    }
    // Reached only by a break, so id names the first absent child, for example the
    // package:id/tab_layout resource name when the tab bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
