/*
 * Binds the ac_rating layout, whose RelativeLayout root holds an avatar, a network-error area, a
 * content LinearLayout, a ProgressBar, two RecyclerViews and two TextViews. inflate builds the
 * tree and passes the root to bind, which finds the nine children one by one, storing them as
 * plain views rather than through the nested CommonNetworkErrorBinding or CommonLoadingBinding,
 * and throws NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class RatingActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  /**
   * networkError and networkLayout are found independently below the root; the binding does not
   * check that the icon lies inside the ll_network view.
   */
  @NonNull
  public final ImageView networkError;

  @NonNull
  public final LinearLayout content;

  /**
   * Typed as RelativeLayout, so the view under ll_network must be a RelativeLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout networkLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView starList;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView save;

  public RatingActivityBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView networkError, @NonNull LinearLayout content,
      @NonNull RelativeLayout networkLayout, @NonNull ProgressBar progress,
      @NonNull RecyclerView starList, @NonNull RecyclerView tagList, @NonNull TextView name,
      @NonNull TextView save) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.networkError = networkError;
    this.content = content;
    this.networkLayout = networkLayout;
    this.progress = progress;
    this.starList = starList;
    this.tagList = tagList;
    this.name = name;
    this.save = save;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent adds the root to parent afterwards and then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.ac_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookup order is iv_avatar, iv_network_error, ll_content, ll_network, progress, rv_star,
    // rv_tag, tv_name, tv_save; with only rv_tag and tv_save missing, the break comes at rv_tag
    // and that id is named.
    missingId: {
      id = R.id.iv_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_network_error;
      ImageView networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_network;
      RelativeLayout networkLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_star;
      RecyclerView starList = ViewBindings.findChildViewById(rootView, id);
      if (starList == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // The RelativeLayout cast of the root comes last, so a missing child is reported ahead of a
      // wrong root type.
      return new RatingActivityBinding((RelativeLayout) rootView, avatar, networkError, content,
          networkLayout, progress, starList, tagList, name, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
