/*
 * Gives typed access to the dialog_label layout: a close icon, a list, a confirm text and a title,
 * all under a RelativeLayout root. The inflate overloads inflate the layout and hand the root to
 * bind. bind resolves every required child before it builds the holder, so any instance it returns
 * has all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class DialogLabelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView titleText;

  public DialogLabelBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView closeButton,
      @NonNull RecyclerView dataList, @NonNull TextView confirmText, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.dataList = dataList;
    this.confirmText = confirmText;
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
  public static DialogLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLabelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, and a missing view breaks out of this block. The code
    // after the block can then name that exact ID. IDs are checked in a fixed order and the first
    // missing one ends the search, so later views are never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogLabelBinding((RelativeLayout) rootView, closeButton, dataList, confirmText,
          titleText);
    }
    // getResourceName turns the numeric ID left in id into its full resource name. For example, a
    // layout without tv_confirm fails with a message ending in that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
