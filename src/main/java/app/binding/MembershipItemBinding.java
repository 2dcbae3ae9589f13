/*
 * Binds the item_membership layout: a RelativeLayout root holding a content RelativeLayout and
 * five text views, tvGoodName, tvLabel, tvOldPrice, tvPrice and tvVipOffText. inflate goes through
 * bind. bind resolves the six ids in a fixed order and returns one binding with every view, or
 * throws an exception naming the first absent id. The field types, such as CustomTitleTextView and
 * AppCompatTextView, are the classes that the casts in bind require the layout to supply.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dratalio.lockuchat.view.CustomTitleTextView;
import com.lorvavan.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MembershipItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final CustomTitleTextView tvGoodName;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final AppCompatTextView tvVipOffText;

  public MembershipItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlContent,
      @NonNull CustomTitleTextView tvGoodName, @NonNull AppCompatTextView tvLabel,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice,
      @NonNull AppCompatTextView tvVipOffText) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.tvGoodName = tvGoodName;
    this.tvLabel = tvLabel;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvVipOffText = tvVipOffText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout parameters during inflation. It is attached
    // afterwards and only when attachToParent is true, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Six lookups run in order and stop at the first null. For example, with rl_content and
    // tv_good_name present but tv_label absent, id is R.id.tv_label at the break, and the last
    // three ids are never searched.
    missingId: {
      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      // Each cast requires the view under that id to be of the stated class. A plain TextView
      // under tv_good_name would throw a ClassCastException rather than the missing-view error.
      CustomTitleTextView tvGoodName = (CustomTitleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_off_text;
      AppCompatTextView tvVipOffText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipOffText == null) {
        break missingId;
      }

      // All six children have been found by this point, so every field in the binding is non-null,
      // as its annotation states. The root cast requires a RelativeLayout.
      return new MembershipItemBinding((RelativeLayout) rootView, rlContent, tvGoodName, tvLabel,
          tvOldPrice, tvPrice, tvVipOffText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
