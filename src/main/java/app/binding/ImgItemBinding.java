/*
 * Wraps the item_img layout, whose root is itself a PicAutoSizeView, so rootView and picView
 * always hold the same object. Callers either use inflate, which builds the view from the layout
 * and hands it to bind, or call bind directly on a view they have already inflated.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.view.PicAutoSizeView;

public final class ImgItemBinding implements ViewBinding {
  @NonNull
  public final PicAutoSizeView rootView;

  @NonNull
  public final PicAutoSizeView picView;

  public ImgItemBinding(@NonNull PicAutoSizeView rootView, @NonNull PicAutoSizeView picView) {
    this.rootView = rootView;
    this.picView = picView;
  }

  @Override
  @NonNull
  public PicAutoSizeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the layout params. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the inflated root is not a PicAutoSizeView, this cast throws ClassCastException.
    PicAutoSizeView picView = (PicAutoSizeView) rootView;

    return new ImgItemBinding((PicAutoSizeView) rootView, picView);
  }
}
