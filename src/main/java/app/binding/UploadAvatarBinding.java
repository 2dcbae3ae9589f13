/*
 * Binds the ac_upload_avatar layout: a LinearLayout root holding a FrameLayout for the portrait,
 * the portrait and back images, and an upload text. The inflate overloads go through bind. bind
 * finds four views by id in a fixed order and either builds the binding or throws an exception
 * naming the first id it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UploadAvatarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout framelayoutPortrait;

  @NonNull
  public final ImageView ivPortrait;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final TextView tvUploadProfilePicture;

  public UploadAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout framelayoutPortrait, @NonNull ImageView ivPortrait,
      @NonNull ImageView ivTitleBack, @NonNull TextView tvUploadProfilePicture) {
    this.rootView = rootView;
    this.framelayoutPortrait = framelayoutPortrait;
    this.ivPortrait = ivPortrait;
    this.ivTitleBack = ivTitleBack;
    this.tvUploadProfilePicture = tvUploadProfilePicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout parameters during inflation. Attaching is done
    // below and only when attachToParent is true, so that case requires a non-null parent.
    View root = inflater.inflate(R.layout.ac_upload_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadAvatarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order framelayout_portrait, iv_portrait, iv_title_back,
    // tv_upload_profile_picture. If the first two are found and iv_title_back is absent, id holds
    // R.id.iv_title_back when the block is left.
    missingId: {
      id = R.id.framelayout_portrait;
      // A view of another class under this id throws a ClassCastException instead of the
      // missing-view error.
      FrameLayout framelayoutPortrait = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (framelayoutPortrait == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.tv_upload_profile_picture;
      TextView tvUploadProfilePicture = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProfilePicture == null) {
        break missingId;
      }

      // This is reached only after all four lookups succeed, and rootView must be a LinearLayout.
      return new UploadAvatarBinding((LinearLayout) rootView, framelayoutPortrait, ivPortrait,
          ivTitleBack, tvUploadProfilePicture);
    }
    // The exception message carries the full resource name of the id that failed, as returned by
    // the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
