/*
 * Binds the dialog_limited_input layout: a LinearLayout root holding a title, an EditText input, a
 * counter TextView and cancel and confirm TextViews. It follows the same pattern as
 * InputDialogBinding, but adds the counter view and looks up its title under the title id, so a
 * layout for this dialog must supply five children: title, input, counter, cancel_button and
 * confirm_button. bind resolves them in that order and throws NullPointerException naming the
 * first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.dialog_limited_input
 */
public final class LimitedInputDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText input;

  /**
   * Required like every other child; a layout without the counter id cannot be bound here.
   */
  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  public LimitedInputDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull EditText input, @NonNull TextView counter, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.title = title;
    this.input = input;
    this.counter = counter;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitedInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitedInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_limited_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitedInputDialogBinding bind(@NonNull View rootView) {
    // id carries the last attempted lookup out of the labeled block, so the message after it names
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new LimitedInputDialogBinding((LinearLayout) rootView, title, input, counter,
          cancelButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
