/*
 * Binds the item_dynamics_adapter layout. Its LinearLayout root holds user detail views, a content
 * text, a media container, a single-image include, an image grid RecyclerView, an audio include,
 * and like and comment texts. bind resolves fifteen children by id in a fixed order. For the two
 * includes it first finds their root views and passes them to SingleIncludeBinding.bind and
 * DynamicsAudioItemBinding.bind, storing the resulting nested bindings as fields. A missing id in
 * any direct lookup ends in a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.item_dynamics_adapter
 */
public final class ItemDynamicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under the iv_header id, not under an id matching this field name.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView genderAgeView;

  @NonNull
  public final ImageView vipBadge;

  @NonNull
  public final ImageView verifiedView;

  @NonNull
  public final View onlineView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView signView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final FrameLayout mediaContainer;

  /**
   * A nested binding rather than a View, built from the view found under the single_image id.
   */
  @NonNull
  public final SingleIncludeBinding singleImage;

  @NonNull
  public final RecyclerView imageGrid;

  /**
   * Built from the view with the include_audio id, so the field name and the id differ.
   */
  @NonNull
  public final DynamicsAudioItemBinding audio;

  @NonNull
  public final TextView likeView;

  @NonNull
  public final TextView commentView;

  public ItemDynamicsBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView nameView, @NonNull TextView genderAgeView, @NonNull ImageView vipBadge,
      @NonNull ImageView verifiedView, @NonNull View onlineView, @NonNull TextView timeView,
      @NonNull TextView signView, @NonNull TextView contentView,
      @NonNull FrameLayout mediaContainer, @NonNull SingleIncludeBinding singleImage,
      @NonNull RecyclerView imageGrid, @NonNull DynamicsAudioItemBinding audio,
      @NonNull TextView likeView, @NonNull TextView commentView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameView = nameView;
    this.genderAgeView = genderAgeView;
    this.vipBadge = vipBadge;
    this.verifiedView = verifiedView;
    this.onlineView = onlineView;
    this.timeView = timeView;
    this.signView = signView;
    this.contentView = contentView;
    this.mediaContainer = mediaContainer;
    this.singleImage = singleImage;
    this.imageGrid = imageGrid;
    this.audio = audio;
    this.likeView = likeView;
    this.commentView = commentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dynamics_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_header;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.gender_age_view;
      TextView genderAgeView = ViewBindings.findChildViewById(rootView, id);
      if (genderAgeView == null) {
        break missingId;
      }

      id = R.id.vip_badge;
      ImageView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.verified_view;
      ImageView verifiedView = ViewBindings.findChildViewById(rootView, id);
      if (verifiedView == null) {
        break missingId;
      }

      id = R.id.online_view;
      View onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.sign_view;
      TextView signView = ViewBindings.findChildViewById(rootView, id);
      if (signView == null) {
        break missingId;
      }

      id = R.id.content_view;
      // Here content_view must be a TextView, while HotNearbyBinding reads the same id name as a
      // FrameLayout; each binding's type follows its own layout.
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.media_container;
      FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = R.id.single_image;
      // The include's root is first fetched as a plain View and null-checked here, so the nested
      // bind is only ever called with a non-null view.
      View single_image = ViewBindings.findChildViewById(rootView, id);
      if (single_image == null) {
        break missingId;
      }
      // If this call throws, the exception passes straight out of this method and skips the
      // missingId message below.
      SingleIncludeBinding singleImage = SingleIncludeBinding.bind(single_image);

      id = R.id.image_grid;
      RecyclerView imageGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageGrid == null) {
        break missingId;
      }

      id = R.id.include_audio;
      View include_audio = ViewBindings.findChildViewById(rootView, id);
      if (include_audio == null) {
        break missingId;
      }
      // Same pattern as singleImage: the include root is checked above, then wrapped by its own
      // binding class.
      DynamicsAudioItemBinding audio = DynamicsAudioItemBinding.bind(include_audio);

      id = R.id.tv_like;
      TextView likeView = ViewBindings.findChildViewById(rootView, id);
      if (likeView == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and the sixteen arguments follow the constructor's
      // parameter order exactly.
      return new ItemDynamicsBinding((LinearLayout) rootView, avatar, nameView, genderAgeView,
          vipBadge, verifiedView, onlineView, timeView, signView, contentView, mediaContainer, singleImage, imageGrid, audio, likeView, commentView);
    }
    // For example, if gender_age_view is missing, lookups stop after tv_name and the message names
    // gender_age_view even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
