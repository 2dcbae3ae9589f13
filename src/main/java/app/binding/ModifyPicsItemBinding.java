/*
 * Binds the modify_pics_adapter_item layout: a RelativeLayout root with delete, photo and video
 * image views and a cover text. inflate builds the tree and hands it to bind, which resolves
 * iv_del, iv_photo, iv_video and tv_cover in that order. The first missing one is reported by
 * resource name in a NullPointerException, and the rest go unchecked. With all four present the
 * binding is built, and its fields never change after that.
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

public final class ModifyPicsItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView photoIcon;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final TextView coverText;

  public ModifyPicsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull ImageView photoIcon, @NonNull ImageView videoIcon, @NonNull TextView coverText) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.photoIcon = photoIcon;
    this.videoIcon = videoIcon;
    this.coverText = coverText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyPicsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPicsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the parent to layout params only; the addView below attaches when
    // requested and needs parent non-null.
    View root = inflater.inflate(R.layout.modify_pics_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyPicsItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID for the error below.
    int id;
    missingId: {
      // The typed local means a view of the wrong class under iv_del throws ClassCastException
      // rather than being reported missing.
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, R.id.iv_del);
      if (deleteIcon == null) {
        id = R.id.iv_del;
        break missingId;
      }

      ImageView photoIcon = ViewBindings.findChildViewById(rootView, R.id.iv_photo);
      if (photoIcon == null) {
        id = R.id.iv_photo;
        break missingId;
      }

      ImageView videoIcon = ViewBindings.findChildViewById(rootView, R.id.iv_video);
      if (videoIcon == null) {
        id = R.id.iv_video;
        break missingId;
      }

      TextView coverText = ViewBindings.findChildViewById(rootView, R.id.tv_cover);
      if (coverText == null) {
        id = R.id.tv_cover;
        break missingId;
      }

      // rootView must be a RelativeLayout, or the cast throws ClassCastException.
      return new ModifyPicsItemBinding((RelativeLayout) rootView, deleteIcon, photoIcon, videoIcon,
          coverText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
