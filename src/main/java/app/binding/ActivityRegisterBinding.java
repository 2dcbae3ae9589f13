/*
 * Binds the activity_register layout: a close image, account and password inputs, and a register
 * view under a LinearLayout root. inflate creates the tree and passes its root to bind. bind
 * checks close_button, account_input, password_input and register_button in that order. It builds
 * the instance only when all four are present and otherwise throws, naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.activity_register
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText accountInput;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView registerButton;

  /**
   * Assigns the given views as they are; nothing here checks that they belong to this layout,
   * which bind ensures before calling it.
   */
  public ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull EditText accountInput, @NonNull EditText passwordInput,
      @NonNull TextView registerButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attaching is done by hand below, and a true flag
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so a break out of this labeled block leaves it holding
    // the ID whose lookup returned null.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.account_input;
      EditText accountInput = ViewBindings.findChildViewById(rootView, id);
      if (accountInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.register_button;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; any other root class throws ClassCastException.
      return new ActivityRegisterBinding((LinearLayout) rootView, closeButton, accountInput,
          passwordInput, registerButton);
    }
    // The resource name makes the message readable; for example, if close_button is found but
    // account_input is not, account_input is reported and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
