/*
 * Binds the fragment_card_photo layout, a FrameLayout root holding an ImageView and a
 * BigImageJzvdStd view. bind resolves both by id, photo first, and returns a binding only when
 * both are present. The inflate overloads create the tree and delegate to bind.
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

/**
 * View Binding class for the XML R.layout.fragment_card_photo
 */
public final class CardPhotoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final BigImageJzvdStd video;

  public CardPhotoBinding(@NonNull FrameLayout root, @NonNull ImageView photo,
      @NonNull BigImageJzvdStd video) {
    this.root = root;
    this.photo = photo;
    this.video = video;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done by addView so the view bound
    // is the layout root, not the parent. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.video;
      // The generic lookup is cast to BigImageJzvdStd at this assignment, so a view with id video
      // of another class throws ClassCastException here.
      BigImageJzvdStd video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new CardPhotoBinding((FrameLayout) rootView, photo, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
