/*
 * Binds the ps_custom_fragment_preview layout to its eight typed child views, among them a custom
 * title bar, a custom bottom nav bar and a MagicalView. inflate builds the tree and calls bind,
 * which searches for each child by id in a fixed order. The binding is built only after all eight
 * are found. A missing child ends the search and raises a NullPointerException naming that id, so
 * nothing is ever partly bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.view.CustomCompleteSelectView;
import com.lorvavan.video.module.ui.view.CustomPreviewBottomNavBar;
import com.lorvavan.video.module.ui.view.CustomPreviewTitleBar;

/**
 * View Binding class for the XML R.layout.ps_custom_fragment_preview
 */
public final class PsPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomPreviewBottomNavBar bottomNavBar;

  @NonNull
  public final MagicalView magicalView;

  @NonNull
  public final CustomCompleteSelectView completeSelectView;

  @NonNull
  public final MediumBoldTextView selectedText;

  @NonNull
  public final MediumBoldTextView selectedWordText;

  /**
   * Typed as a plain View, so callers get only the base View API for select_click_area.
   */
  @NonNull
  public final View selectClickArea;

  @NonNull
  public final CustomPreviewTitleBar titleBar;

  @NonNull
  public final MediumBoldTextView shareText;

  public PsPreviewBinding(@NonNull ConstraintLayout root,
      @NonNull CustomPreviewBottomNavBar bottomNavBar, @NonNull MagicalView magicalView,
      @NonNull CustomCompleteSelectView completeSelectView,
      @NonNull MediumBoldTextView selectedText, @NonNull MediumBoldTextView selectedWordText,
      @NonNull View selectClickArea, @NonNull CustomPreviewTitleBar titleBar,
      @NonNull MediumBoldTextView shareText) {
    this.root = root;
    this.bottomNavBar = bottomNavBar;
    this.magicalView = magicalView;
    this.completeSelectView = completeSelectView;
    this.selectedText = selectedText;
    this.selectedWordText = selectedWordText;
    this.selectClickArea = selectClickArea;
    this.titleBar = titleBar;
    this.shareText = shareText;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  /**
   * Returns root, the same object as getRootLayout, typed as View as the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it while attach stays false. The
    // addView below then does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.ps_custom_fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure exit. Each lookup writes its id first, so
    // breaking out leaves id pointing at the view that was missing.
    missingId: {
      // The id is used as spelled in R. Because it is checked first, if it and tv_share are both
      // absent the error names bottom_nar_bar.
      id = R.id.bottom_nar_bar;
      CustomPreviewBottomNavBar bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.magical;
      MagicalView magicalView = ViewBindings.findChildViewById(rootView, id);
      if (magicalView == null) {
        break missingId;
      }

      id = R.id.ps_complete_select;
      CustomCompleteSelectView completeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (completeSelectView == null) {
        break missingId;
      }

      id = R.id.ps_tv_selected;
      MediumBoldTextView selectedText = ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }

      id = R.id.ps_tv_selected_word;
      MediumBoldTextView selectedWordText = ViewBindings.findChildViewById(rootView, id);
      if (selectedWordText == null) {
        break missingId;
      }

      id = R.id.select_click_area;
      View selectClickArea = ViewBindings.findChildViewById(rootView, id);
      if (selectClickArea == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomPreviewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_share;
      MediumBoldTextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned non-null. The cast expects a ConstraintLayout
      // root and throws ClassCastException otherwise.
      return new PsPreviewBinding((ConstraintLayout) rootView, bottomNavBar, magicalView,
          completeSelectView, selectedText, selectedWordText, selectClickArea, titleBar, shareText);
    }
    // getResourceName yields text of the form package:id/entry, for example ending in id/magical
    // when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
