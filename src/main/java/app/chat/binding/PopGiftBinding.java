/*
 * Binds the pop_gift layout, a RelativeLayout root with a top bar, a loading ProgressBar, a
 * RecyclerView, a ViewPager2 and a diamonds text. Both inflate overloads inflate the layout
 * detached, optionally add it to a parent, and end in bind. bind resolves the five children in
 * order and throws for the first one it cannot find.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lorvavan.video.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopGiftBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView diamondsText;

  @NonNull
  public final ViewPager2 viewPager;

  public PopGiftBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout topLayout,
      @NonNull ProgressBar loadingBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView diamondsText, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.topLayout = topLayout;
    this.loadingBar = loadingBar;
    this.recyclerView = recyclerView;
    this.diamondsText = diamondsText;
    this.viewPager = viewPager;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * Returns the same root as getRootLayout, typed as View for the ViewBinding interface.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PopGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends its layout params to the root, while attachToRoot false keeps it
    // detached for now.
    View root = inflater.inflate(R.layout.pop_gift, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so the break leaves id on the missing view; if only
    // viewPager is missing, the first four lookups pass and the error names viewPager.
    missingId: {
      id = R.id.ll_top;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_diamonds;
      TextView diamondsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (diamondsText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; another root type throws ClassCastException here.
      return new PopGiftBinding((RelativeLayout) rootView, topLayout, loadingBar, recyclerView,
          diamondsText, viewPager);
    }
    // Reached only by a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
