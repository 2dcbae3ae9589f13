/*
 * Wraps the item_guide_user layout, a LinearLayout root holding one required avatar image. inflate
 * builds the view and passes it to bind, and bind can also take a root inflated elsewhere. bind
 * returns a holder only when the avatar view exists below that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class GuideUserItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  public GuideUserItemBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView avatarImage) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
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

  @NonNull
  public static GuideUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so the returned view is the item root. Attaching
    // is done afterwards only when asked, and then the parent must not be null.
    View root = inflater.inflate(R.layout.item_guide_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideUserItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_avatar is the only required child, so a failed lookup always reports this ID.
      id = R.id.iv_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      return new GuideUserItemBinding((LinearLayout) rootView, avatarImage);
    }
    // The numeric ID is turned into its resource name so the exception message says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
