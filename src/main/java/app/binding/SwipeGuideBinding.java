/*
 * Binds the layout_swipe_guide layout to a background image and to paired left and right
 * containers and guide labels, the labels being CustomTitleTextViews. inflate builds the view
 * tree, and bind finds the five children by id in field order, constructing the binding only once
 * all are present. The first missing id aborts binding with a NullPointerException carrying its
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.lockuchat.view.CustomTitleTextView;
import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.layout_swipe_guide
 */
public final class SwipeGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final CustomTitleTextView leftGuideText;

  @NonNull
  public final CustomTitleTextView rightGuideText;

  public SwipeGuideBinding(@NonNull RelativeLayout root, @NonNull ImageView backgroundImage,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull CustomTitleTextView leftGuideText, @NonNull CustomTitleTextView rightGuideText) {
    this.root = root;
    this.backgroundImage = backgroundImage;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.leftGuideText = leftGuideText;
    this.rightGuideText = rightGuideText;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  /**
   * Returns the same object as getRootLayout, typed as View for the ViewBinding contract.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static SwipeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens in the next step, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_swipe_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every search, so a break leaves it naming the missing view. For
    // example, if ll_right is absent, id equals R.id.ll_right when the block exits.
    missingId: {
      id = R.id.iv_bg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The guide labels are looked up after both containers, so a missing container is reported
      // ahead of a missing label.
      id = R.id.tv_guide_left;
      CustomTitleTextView leftGuideText = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideText == null) {
        break missingId;
      }

      id = R.id.tv_guide_right;
      CustomTitleTextView rightGuideText = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SwipeGuideBinding((RelativeLayout) rootView, backgroundImage, leftLayout,
          rightLayout, leftGuideText, rightGuideText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
