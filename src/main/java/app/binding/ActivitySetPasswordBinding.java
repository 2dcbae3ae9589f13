/*
 * Binds the activity_set_password layout: three text inputs and a submit view under a LinearLayout
 * root. inflate builds the tree and hands its root to bind. bind checks et_email, et_new,
 * et_confirm and btn_submit in that order. It returns an instance only if all four exist and
 * otherwise throws, naming the first ID that is absent.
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
 * View Binding class for the XML R.layout.activity_set_password
 */
public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etNew;

  @NonNull
  public final EditText etConfirm;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Keeps the five references exactly as passed, with no checks; bind is the path that verifies
   * them against the layout.
   */
  public ActivitySetPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etEmail,
      @NonNull EditText etNew, @NonNull EditText etConfirm, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etNew = etNew;
    this.etConfirm = etConfirm;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout parameters; the addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id just before its lookup, so a failed lookup that breaks out leaves
    // that ID for the error message.
    missingId: {
      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_new;
      EditText etNew = ViewBindings.findChildViewById(rootView, id);
      if (etNew == null) {
        break missingId;
      }

      id = R.id.et_confirm;
      EditText etConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etConfirm == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Reached only when all four children were found; the root must also be a LinearLayout for
      // this cast to succeed.
      return new ActivitySetPasswordBinding((LinearLayout) rootView, etEmail, etNew, etConfirm,
          btnSubmit);
    }
    // For example, if et_email is missing, the first lookup breaks out at once, id equals
    // R.id.et_email, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
