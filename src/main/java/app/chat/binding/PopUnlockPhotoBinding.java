/*
 * Binds the pop_unlock_photo layout, a LinearLayout root holding a top image, an info text, and
 * cancel and sure texts. Inflation runs through the inflate overloads into bind, which finds the
 * four children by id and returns the binding only when all are present.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lorvavan.video.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopUnlockPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView sureText;

  public PopUnlockPhotoBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull TextView cancelText, @NonNull TextView infoText, @NonNull TextView sureText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.cancelText = cancelText;
    this.infoText = infoText;
    this.sureText = sureText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with a null parent and no attaching, so the root has no layout params taken from a
   * parent.
   */
  @NonNull
  public static PopUnlockPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUnlockPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params; attaching is decided by the flag
    // below.
    View root = inflater.inflate(R.layout.pop_unlock_photo, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUnlockPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order iv_top, tv_cancel, tv_info, tv_sure decides which id is reported: with both
    // tv_info and tv_sure missing, the break happens at tv_info and only that name is reported.
    missingId: {
      id = R.id.iv_top;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PopUnlockPhotoBinding((LinearLayout) rootView, iconImage, cancelText, infoText,
          sureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
