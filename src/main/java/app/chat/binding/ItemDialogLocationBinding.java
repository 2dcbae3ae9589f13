/*
 * Binds the item_dialog_location layout, a RelativeLayout root with a select image, a title text
 * and a description text. The inflate overloads inflate the layout and pass it to bind, which
 * finds the three children by id and either returns the binding or throws naming the first missing
 * id.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lorvavan.video.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDialogLocationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  public ItemDialogLocationBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView selectImage, @NonNull TextView descText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.selectImage = selectImage;
    this.descText = descText;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attachToRoot stays false, so attaching happens
    // in the next step.
    View root = inflater.inflate(R.layout.item_dialog_location, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go iv_select, tv_desc, tv_title; if tv_desc is missing, the break happens with id
    // set to tv_desc and tv_title is never looked up.
    missingId: {
      id = R.id.iv_select;
      ImageView selectImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root requires it to be a RelativeLayout, or ClassCastException is thrown.
      return new ItemDialogLocationBinding((RelativeLayout) rootView, selectImage, descText,
          titleText);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
