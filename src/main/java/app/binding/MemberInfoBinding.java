/*
 * Binds the item_member_info layout. inflate builds it, and bind finds the icon image and the two
 * labels by id. bind returns a binding only when all three exist; otherwise it throws a
 * NullPointerException carrying the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.item_member_info
 */
public final class MemberInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView labelInfoText;

  public MemberInfoBinding(@NonNull RelativeLayout root, @NonNull ImageView iconImage,
      @NonNull TextView labelText, @NonNull TextView labelInfoText) {
    this.root = root;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.labelInfoText = labelInfoText;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the root to a container itself
    // if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the throw after the block reports exactly which of
    // iv_icon, tv_label or tv_label_info was absent.
    missingId: {
      id = R.id.iv_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_label_info;
      TextView labelInfoText = ViewBindings.findChildViewById(rootView, id);
      if (labelInfoText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new MemberInfoBinding((RelativeLayout) rootView, iconImage, labelText, labelInfoText);
    }
    // Reached only through a break. getResourceName gives text of the form package:id/tv_label for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
