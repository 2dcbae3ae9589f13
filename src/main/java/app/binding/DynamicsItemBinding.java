/*
 * Wraps the views of one item_my_dynamics_adapter row so callers reach them through final fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by id in a fixed order and hands them all to the
 * constructor in one call. The children at rl_photo and rl_audio are not kept as plain views but
 * wrapped in the bindings of their own included layouts. The fields are final and nothing
 * reassigns them, so one binding serves for the life of its row.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.item_my_dynamics_adapter
 */
public final class DynamicsItemBinding implements ViewBinding {
  /**
   * The inflated row itself, which getRoot returns; bind casts whatever root it is given, so the
   * layout's top element must be a LinearLayout or a ClassCastException is thrown.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMyBtnPost;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final FrameLayout rlImg;

  @NonNull
  public final RecyclerView rvImg;

  /**
   * Not a view but a binding made from the root of the layout included at R.id.rl_photo; rlAudio
   * is built the same way from R.id.rl_audio.
   */
  @NonNull
  public final SingleIncludeBinding rlPhoto;

  @NonNull
  public final DynamicsAudioItemBinding rlAudio;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvComments;

  public DynamicsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCreateTime,
      @NonNull TextView tvMyBtnPost, @NonNull TextView tvContent, @NonNull FrameLayout rlImg,
      @NonNull RecyclerView rvImg, @NonNull SingleIncludeBinding rlPhoto,
      @NonNull DynamicsAudioItemBinding rlAudio, @NonNull LinearLayout layoutBottom,
      @NonNull TextView tvLike, @NonNull TextView tvComments) {
    this.rootView = rootView;
    this.tvCreateTime = tvCreateTime;
    this.tvMyBtnPost = tvMyBtnPost;
    this.tvContent = tvContent;
    this.rlImg = rlImg;
    this.rvImg = rvImg;
    this.rlPhoto = rlPhoto;
    this.rlAudio = rlAudio;
    this.layoutBottom = layoutBottom;
    this.tvLike = tvLike;
    this.tvComments = tvComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout_ attributes on the layout's root produce no LayoutParams
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater create LayoutParams that suit
    // that parent, while the add is done just below; attachToParent true needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_my_dynamics_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicsItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, and because id is set before
    // each lookup it still holds the id of the first view not found.
    missingId: {
      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_my_btn_post;
      TextView tvMyBtnPost = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBtnPost == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.rl_img;
      FrameLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.rl_photo;
      View rl_photo = ViewBindings.findChildViewById(rootView, id);
      if (rl_photo == null) {
        break missingId;
      }
      SingleIncludeBinding rlPhoto = SingleIncludeBinding.bind(rl_photo);

      id = R.id.rl_audio;
      View rl_audio = ViewBindings.findChildViewById(rootView, id);
      if (rl_audio == null) {
        break missingId;
      }
      DynamicsAudioItemBinding rlAudio = DynamicsAudioItemBinding.bind(rl_audio);

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // The id here is tv_comment while the field is tvComments, so renaming the id in the layout
      // has to be matched on this line.
      id = R.id.tv_comment;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      return new DynamicsItemBinding((LinearLayout) rootView, tvCreateTime, tvMyBtnPost, tvContent,
          rlImg, rvImg, rlPhoto, rlAudio, layoutBottom, tvLike, tvComments);
    }
    // Example: if tv_content is absent, tv_create_time and tv_my_btn_post are found, the third
    // lookup breaks out with id equal to R.id.tv_content, and the message ends with that id's full
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
