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

import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * Holds the views of R.layout.activity_main. rootView and drawer are the same DrawerLayout
 * instance.
 */
public final class MainActivityBinding implements c_2 {
  @n0_2
  public final DrawerLayout rootView;

  @n0_2
  public final DrawerLayout drawer;

  @n0_2
  public final FrameLayout flBottom;

  @n0_2
  public final LinearLayout rightLayout;

  @n0_2
  public final RecyclerView rvCountry;

  @n0_2
  public final CommonTabLayout tabLayout;

  @n0_2
  public final MainViewPager viewpager;

  public MainActivityBinding(@n0_2 DrawerLayout rootView, @n0_2 DrawerLayout drawer,
      @n0_2 FrameLayout flBottom, @n0_2 LinearLayout rightLayout,
      @n0_2 RecyclerView rvCountry, @n0_2 CommonTabLayout tabLayout,
      @n0_2 MainViewPager viewpager) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.flBottom = flBottom;
    this.rightLayout = rightLayout;
    this.rvCountry = rvCountry;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @n0_2
  public DrawerLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static MainActivityBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static MainActivityBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without adding it
    // yet.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static MainActivityBinding bind(@n0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The drawer is the root itself, not looked up by id. This cast runs before any lookup, so a
      // wrong root type fails with ClassCastException instead of the missing-view message.
      DrawerLayout drawer = (DrawerLayout) rootView;
      // Checks run in this order and stop at the first absent id, so only one missing view is
      // reported per failure.
      id = R.id.fl_bottom;
      FrameLayout flBottom = d_2.a(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = d_2.a(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rv_country;
      RecyclerView rvCountry = d_2.a(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      CommonTabLayout tabLayout = d_2.a(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MainViewPager viewpager = d_2.a(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new MainActivityBinding((DrawerLayout) rootView, drawer, flBottom, rightLayout,
          rvCountry, tabLayout, viewpager);
    }
    // getResourceName yields the full "package:type/entry" name, so the message names the id
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
