/*
 * Binds the item_rv_level layout: a LinearLayout root, an inner LinearLayout with the bg_view id,
 * and two TextViews for the level and diamond values. bind checks the three children in order and
 * throws with the first missing id's name; otherwise it wraps them together with the cast root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.item_rv_level
 */
public final class ItemRvLevelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Unlike the bgView in ItemDiamondBinding, this bg_view is typed LinearLayout, so the layout
   * must use that class for it.
   */
  @NonNull
  public final LinearLayout bgView;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvDiamond;

  public ItemRvLevelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgView,
      @NonNull TextView tvLevel, @NonNull TextView tvDiamond) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.tvLevel = tvLevel;
    this.tvDiamond = tvDiamond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rv_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvLevelBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error after the block names bg_view, tv_level
    // or tv_diamond, whichever failed first.
    int id;
    missingId: {
      id = R.id.bg_view;
      LinearLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_diamond;
      TextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout for this cast.
      return new ItemRvLevelBinding((LinearLayout) rootView, bgView, tvLevel, tvDiamond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
