/*
 * Gives typed access to the item_diamond layout: a FrameLayout root with a background view, four
 * TextViews, a selection icon and a badge ImageView. The inflate overloads build the tree from the
 * layout resource and delegate to bind, which looks up the seven children one by one. The first
 * null lookup jumps past the constructor call and ends in a NullPointerException naming that id.
 * The constructor is reached only when all lookups succeed, so every field of a returned binding
 * is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.item_diamond
 */
public final class ItemDiamondBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final ImageView badge;

  public ItemDiamondBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
      @NonNull TextView tvGift, @NonNull TextView tvDesc, @NonNull TextView tvType,
      @NonNull TextView tvTag, @NonNull ImageView selectIcon, @NonNull ImageView badge) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.tvGift = tvGift;
    this.tvDesc = tvDesc;
    this.tvType = tvType;
    this.tvTag = tvTag;
    this.selectIcon = selectIcon;
    this.badge = badge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes be resolved against it; attachment
    // stays false here and is done separately below.
    View root = inflater.inflate(R.layout.item_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiamondBinding bind(@NonNull View rootView) {
    // Lookup order is bg_view, tv_gift, tv_desc, tv_type, tv_tag, select_icon, badge; only the
    // first missing id is reported.
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.tv_gift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout, otherwise ClassCastException.
      return new ItemDiamondBinding((FrameLayout) rootView, bgView, tvGift, tvDesc, tvType, tvTag,
          selectIcon, badge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
