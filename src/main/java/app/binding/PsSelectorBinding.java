/*
 * Binds the ps_custom_fragment_selector layout. inflate builds the tree, and bind pulls out its
 * five child views by id, including a RecyclerPreloadView list and custom title and bottom bars.
 * Either all five are found and one immutable binding is returned, or a NullPointerException names
 * the first id missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.RecyclerPreloadView;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.view.CustomBottomNavBar;
import com.lorvavan.video.module.ui.view.CustomTitleBar;

/**
 * View Binding class for the XML R.layout.ps_custom_fragment_selector
 */
public final class PsSelectorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomBottomNavBar bottomNavBar;

  @NonNull
  public final RecyclerPreloadView recyclerView;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final MediumBoldTextView emptyText;

  public PsSelectorBinding(@NonNull ConstraintLayout root,
      @NonNull CustomBottomNavBar bottomNavBar, @NonNull RecyclerPreloadView recyclerView,
      @NonNull CustomTitleBar titleBar, @NonNull TextView dateTimeText,
      @NonNull MediumBoldTextView emptyText) {
    this.root = root;
    this.bottomNavBar = bottomNavBar;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.dateTimeText = dateTimeText;
    this.emptyText = emptyText;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ps_custom_fragment_selector, parent, false);
    // Attaching by addView rather than by the inflater keeps the returned view the layout's own
    // root. parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom bar, recycler, title bar, date-time label, empty label. id
    // is set before each, so a layout lacking only tv_data_empty fails on the last step with that
    // id.
    missingId: {
      // This is the same id as in the preview binding, but here the found view is assigned as a
      // CustomBottomNavBar, so a view of another class there throws ClassCastException.
      id = R.id.bottom_nar_bar;
      CustomBottomNavBar bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerPreloadView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_data_time;
      TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.tv_data_empty;
      MediumBoldTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PsSelectorBinding((ConstraintLayout) rootView, bottomNavBar, recyclerView,
          titleBar, dateTimeText, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
