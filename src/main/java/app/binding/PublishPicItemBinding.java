/*
 * Gives typed access to a plaze_publish_pic_item cell: a picture, a delete icon and a play tag
 * under a SquareRelativeLayout root. inflate builds the cell and hands it to bind, which checks
 * the three children in order and returns an instance, or throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.lorvavan.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PublishPicItemBinding implements ViewBinding {
  /**
   * The root type comes from a cast in bind, so the layout's top view must be a
   * SquareRelativeLayout.
   */
  @NonNull
  public final SquareRelativeLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivTagPlay;

  public PublishPicItemBinding(@NonNull SquareRelativeLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivPic, @NonNull ImageView ivTagPlay) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivPic = ivPic;
    this.ivTagPlay = ivTagPlay;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.plaze_publish_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishPicItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_del;
      // The lookup casts to ImageView at the assignment, so a different view class under iv_del
      // throws ClassCastException rather than breaking out.
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_tag_play;
      ImageView ivTagPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivTagPlay == null) {
        break missingId;
      }

      // Runs only when all three icons were found.
      return new PublishPicItemBinding((SquareRelativeLayout) rootView, ivDel, ivPic, ivTagPlay);
    }
    // id keeps the last id tried, which is the missing one, for example iv_tag_play when only that
    // icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
