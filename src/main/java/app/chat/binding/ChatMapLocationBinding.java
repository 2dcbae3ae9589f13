/*
 * Wraps the item_chat_map_location layout in an object with typed final fields: a LinearLayout
 * root holding one ImageView, two RelativeLayouts and one TextView. Both inflate overloads build
 * the view tree and pass its root to bind, which can also take a root inflated elsewhere. bind
 * looks up every child before the constructor runs, so a returned binding has all fields set. A
 * missing child ends in a NullPointerException that names its id.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ChatMapLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMapAvatar;

  @NonNull
  public final RelativeLayout rlMap;

  @NonNull
  public final RelativeLayout rlVip;

  @NonNull
  public final TextView tvUnVipBtn;

  public ChatMapLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMapAvatar,
      @NonNull RelativeLayout rlMap, @NonNull RelativeLayout rlVip, @NonNull TextView tvUnVipBtn) {
    this.rootView = rootView;
    this.ivMapAvatar = ivMapAvatar;
    this.rlMap = rlMap;
    this.rlVip = rlVip;
    this.tvUnVipBtn = tvUnVipBtn;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMapLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMapLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself rather than the parent,
    // and a non-null parent still supplies layout params. The next line does the attaching when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_chat_map_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMapLocationBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_map_avatar;
      ImageView ivMapAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMapAvatar == null) {
        break missingId;
      }

      id = R.id.rl_map;
      RelativeLayout rlMap = ViewBindings.findChildViewById(rootView, id);
      if (rlMap == null) {
        break missingId;
      }

      id = R.id.rl_vip;
      RelativeLayout rlVip = ViewBindings.findChildViewById(rootView, id);
      if (rlVip == null) {
        break missingId;
      }

      id = R.id.tv_un_vip_btn;
      TextView tvUnVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvUnVipBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, as it is when it comes from inflate; any
      // other root type throws ClassCastException.
      return new ChatMapLocationBinding((LinearLayout) rootView, ivMapAvatar, rlMap, rlVip,
          tvUnVipBtn);
    }
    // Reached only through a break, with id holding the lookup that failed. If rl_map were absent,
    // id is R.id.rl_map and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
