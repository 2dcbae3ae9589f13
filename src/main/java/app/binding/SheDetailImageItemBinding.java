/*
 * Binds item_she_detail_image, whose FrameLayout root holds two ImageViews, a BigImageJzvdStd
 * under the jzvd id, and three plain Views under v_exit, v_last and v_next. inflate builds the
 * tree and passes the root to bind, which finds the six children in order and throws
 * NullPointerException naming the first missing id; only when all are found is the binding
 * constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;
import com.lorvavan.video.module.custom.BigImageJzvdStd;

public final class SheDetailImageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView photoPlaceholder;

  @NonNull
  public final BigImageJzvdStd video;

  /**
   * exitView, lastView and nextView are typed only as View, so any view kind under their ids is
   * accepted.
   */
  @NonNull
  public final View exitView;

  @NonNull
  public final View lastView;

  @NonNull
  public final View nextView;

  public SheDetailImageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView photo,
      @NonNull ImageView photoPlaceholder, @NonNull BigImageJzvdStd video, @NonNull View exitView,
      @NonNull View lastView, @NonNull View nextView) {
    this.rootView = rootView;
    this.photo = photo;
    this.photoPlaceholder = photoPlaceholder;
    this.video = video;
    this.exitView = exitView;
    this.lastView = lastView;
    this.nextView = nextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheDetailImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheDetailImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_she_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheDetailImageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // With iv_photo present but iv_photo_placeholder missing, the break happens after id was set
    // to iv_photo_placeholder, so that name is reported and the jzvd and v_ lookups never run.
    missingId: {
      id = R.id.iv_photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.iv_photo_placeholder;
      ImageView photoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (photoPlaceholder == null) {
        break missingId;
      }

      id = R.id.jzvd;
      // The view under jzvd must be a BigImageJzvdStd or a subclass. Anything else throws
      // ClassCastException on assignment.
      BigImageJzvdStd video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.v_exit;
      View exitView = ViewBindings.findChildViewById(rootView, id);
      if (exitView == null) {
        break missingId;
      }

      id = R.id.v_last;
      View lastView = ViewBindings.findChildViewById(rootView, id);
      if (lastView == null) {
        break missingId;
      }

      id = R.id.v_next;
      View nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout after all six lookups, so a wrong root type surfaces only
      // once every child was found.
      return new SheDetailImageItemBinding((FrameLayout) rootView, photo, photoPlaceholder, video,
          exitView, lastView, nextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
