/*
 * Binds the round people item layout: a LinearLayout root with avatar and status images, a name
 * text, a gender image and an age text. Inflation ends in bind, which finds the five views in that
 * order. It constructs the object only if every one exists, and otherwise throws a
 * NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.item_rv_round
 */
public final class RoundPeopleItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final TextView tvAge;

  /**
   * Stores the references unchanged. The fields are final afterwards, so the binding always points
   * at this one tree.
   */
  public RoundPeopleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivStatus, @NonNull TextView tvName, @NonNull ImageView ivGender,
      @NonNull TextView tvAge) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivStatus = ivStatus;
    this.tvName = tvName;
    this.ivGender = ivGender;
    this.tvAge = tvAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundPeopleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundPeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is set to false here and done manually below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_rv_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundPeopleItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. A missing tv_name therefore leaves id at R.id.tv_name, and
    // iv_gender and tv_age go unchecked.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RoundPeopleItemBinding((LinearLayout) rootView, ivAvatar, ivStatus, tvName,
          ivGender, tvAge);
    }
    // The message carries the full resource name, for example one ending in :id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
