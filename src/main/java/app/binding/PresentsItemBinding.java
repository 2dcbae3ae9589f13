/*
 * Inflates or wraps the presents_item view tree and exposes its root LinearLayout with one
 * ImageView and two TextViews. inflate passes a null parent to inflateAndAttach. That method
 * inflates detached, optionally adds the root to the parent, then calls bind. bind finds
 * iv_present, tv_gift_num and tv_name in that order and throws NullPointerException naming the
 * first that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.video.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code presents_item} layout.
 */
public final class PresentsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView present;

  @NonNull
  public final TextView giftNum;

  @NonNull
  public final TextView name;

  public PresentsItemBinding(@NonNull LinearLayout container, @NonNull ImageView present,
      @NonNull TextView giftNum, @NonNull TextView name) {
    this.container = container;
    this.present = present;
    this.giftNum = giftNum;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }

  /**
   * Returns the root as a LinearLayout rather than a plain View.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return container;
  }

  @NonNull
  public static PresentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static PresentsItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.presents_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentsItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    // If only tv_gift_num is missing, id holds R.id.tv_gift_num when the block exits, and tv_name
    // is never looked up.
    missingId: {
      id = R.id.iv_present;
      ImageView present = ViewBindings.findChildViewById(rootView, id);
      if (present == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView giftNum = ViewBindings.findChildViewById(rootView, id);
      if (giftNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PresentsItemBinding((LinearLayout) rootView, present, giftNum, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
