/*
 * Binds item_rv_recommend_anchor, a LinearLayout holding an avatar image and a name text. inflate
 * creates the tree and calls bind. bind requires iv_avatar and then tv_name and builds the binding
 * from them, or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * A view binding class for the view {@code item_rv_recommend_anchor.xml}.
 */
public final class RecommendAnchorItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  /**
   * Only stores the three views; bind calls it once both children have been found under the same
   * root.
   */
  public RecommendAnchorItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView ivAvatar, @NonNull TextView tvName) {
    this.rootLayout = rootLayout;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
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
  public static RecommendAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendAnchorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The explicit addView runs only when attachToParent
    // is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_recommend_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendAnchorItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out with id set to that view. For example, if iv_avatar is absent,
    // tv_name is never searched for and the message names iv_avatar.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast makes a root that is not a LinearLayout throw ClassCastException once both
      // children have been found.
      return new RecommendAnchorItemBinding((LinearLayout) rootView, ivAvatar, tvName);
    }
    // Only a break reaches this point; the failing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
