/*
 * Binds the item_chat_location layout, a card holding a map, an avatar image, a title and an
 * included progress layout, into typed fields. inflate builds the tree and calls bind. bind
 * resolves each child in order and wraps the progress include in its own MsgProgressBinding. The
 * first missing id stops the binding with an exception naming that resource.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import chat.R;

public final class ItemChatLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from R.id.content_view, not an id called content, and it must be a CardView.
   */
  @NonNull
  public final CardView content;

  @NonNull
  public final ImageView ivMapAvatar;

  /**
   * A nested binding, so the progress views are reached through this object's own fields, not
   * directly from this class.
   */
  @NonNull
  public final MsgProgressBinding layoutMsgProgress;

  /**
   * Only located here; the binding does not forward activity or fragment lifecycle calls, which a
   * MapView needs before it can draw.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvTitle;

  public ItemChatLocationBinding(@NonNull LinearLayout rootView, @NonNull CardView content,
      @NonNull ImageView ivMapAvatar, @NonNull MsgProgressBinding layoutMsgProgress,
      @NonNull MapView mapView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivMapAvatar = ivMapAvatar;
    this.layoutMsgProgress = layoutMsgProgress;
    this.mapView = mapView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only; attaching happens below, and only when the flag is true.
    View root = inflater.inflate(R.layout.item_chat_location, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is absent.
      id = R.id.content_view;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_map_avatar;
      ImageView ivMapAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMapAvatar == null) {
        break missingId;
      }

      id = R.id.layout_msg_progress;
      // Fetched as a plain View and wrapped right after the null check, so a failure inside the
      // nested bind comes before the map_view and tv_title checks.
      View layoutMsgProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgProgress == null) {
        break missingId;
      }
      MsgProgressBinding binding_layoutMsgProgress = MsgProgressBinding.bind(layoutMsgProgress);

      id = R.id.map_view;
      // Assignment casts to MapView, so a different view class under map_view throws
      // ClassCastException instead of the missing-view exception.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type fails here after every lookup has
      // passed.
      return new ItemChatLocationBinding((LinearLayout) rootView, content, ivMapAvatar,
          binding_layoutMsgProgress, mapView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
