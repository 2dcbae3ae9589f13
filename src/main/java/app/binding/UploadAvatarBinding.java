package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.video.R;

import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * Views of ac_upload_avatar. An instance exists only once all four child lookups have returned a
 * view.
 */
public final class UploadAvatarBinding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final FrameLayout framelayoutPortrait;

  @n0_2
  public final ImageView ivPortrait;

  @n0_2
  public final ImageView ivTitleBack;

  @n0_2
  public final TextView tvUploadProfilePicture;

  public UploadAvatarBinding(@n0_2 LinearLayout rootView,
      @n0_2 FrameLayout framelayoutPortrait, @n0_2 ImageView ivPortrait,
      @n0_2 ImageView ivTitleBack, @n0_2 TextView tvUploadProfilePicture) {
    this.rootView = rootView;
    this.framelayoutPortrait = framelayoutPortrait;
    this.ivPortrait = ivPortrait;
    this.ivTitleBack = ivTitleBack;
    this.tvUploadProfilePicture = tvUploadProfilePicture;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static UploadAvatarBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached so parent contributes only layout params. addView attaches it
   * when attachToParent is true, which requires a non-null parent or NullPointerException follows.
   */
  @n0_2
  public static UploadAvatarBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_upload_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static UploadAvatarBinding bind(@n0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order decides the message. If both iv_portrait and iv_title_back are absent, only
    // iv_portrait is named.
    missingId: {
      id = R.id.framelayout_portrait;
      FrameLayout framelayoutPortrait = (FrameLayout) d_2.a(rootView, id);
      if (framelayoutPortrait == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      ImageView ivPortrait = (ImageView) d_2.a(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = (ImageView) d_2.a(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.tv_upload_profile_picture;
      TextView tvUploadProfilePicture = (TextView) d_2.a(rootView, id);
      if (tvUploadProfilePicture == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root view is not a LinearLayout.
      return new UploadAvatarBinding((LinearLayout) rootView, framelayoutPortrait, ivPortrait,
          ivTitleBack, tvUploadProfilePicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
