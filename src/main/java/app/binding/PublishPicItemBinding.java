package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.lorvavan.video.R;

import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * Binds R.layout.plaze_publish_pic_item: three ImageViews under a SquareRelativeLayout root.
 */
public final class PublishPicItemBinding implements c_2 {
  @n0_2
  public final SquareRelativeLayout rootView;

  @n0_2
  public final ImageView ivDel;

  @n0_2
  public final ImageView ivPic;

  @n0_2
  public final ImageView ivTagPlay;

  public PublishPicItemBinding(@n0_2 SquareRelativeLayout rootView, @n0_2 ImageView ivDel,
      @n0_2 ImageView ivPic, @n0_2 ImageView ivTagPlay) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivPic = ivPic;
    this.ivTagPlay = ivTagPlay;
  }

  @Override
  @n0_2
  public SquareRelativeLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static PublishPicItemBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static PublishPicItemBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only lends layout params. Attaching is done below.
    View root = inflater.inflate(R.layout.plaze_publish_pic_item, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static PublishPicItemBinding bind(@n0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = d_2.a(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = d_2.a(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_tag_play;
      ImageView ivTagPlay = d_2.a(rootView, id);
      if (ivTagPlay == null) {
        break missingId;
      }

      // ivDel, ivPic and ivTagPlay share a type. Their order here must match the constructor's, or
      // the wrong image is bound without any error.
      return new PublishPicItemBinding((SquareRelativeLayout) rootView, ivDel, ivPic, ivTagPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
