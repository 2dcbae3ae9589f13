/*
 * Binds the activity_login_index layout: four sign-in text views, an agreement checkbox image and
 * toggle text, a CustomTitleTextView, a popup LinearLayout and a close image under a LinearLayout
 * root. inflate builds the tree and passes its root to bind. bind resolves all nine IDs in a fixed
 * order. It returns an instance only if every one is found and otherwise throws, naming the first
 * missing ID.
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

import com.dratalio.lockuchat.view.CustomTitleTextView;
import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.activity_login_index
 */
public final class ActivityLoginIndexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView googleButton;

  @NonNull
  public final TextView facebookButton;

  @NonNull
  public final TextView emailButton;

  @NonNull
  public final TextView registerButton;

  @NonNull
  public final ImageView agreementCheckbox;

  @NonNull
  public final TextView agreementToggle;

  /**
   * Typed as CustomTitleTextView, so the view found for clause_text must be that class or the
   * lookup's implicit cast fails.
   */
  @NonNull
  public final CustomTitleTextView clauseText;

  /**
   * A LinearLayout with its own ID, bound like the other children and found by the same search
   * below the root.
   */
  @NonNull
  public final LinearLayout agreementPopup;

  @NonNull
  public final ImageView closeButton;

  /**
   * Takes the ten references as given and assigns them; it performs no lookup, so the correctness
   * of the fields depends on the caller, normally bind.
   */
  public ActivityLoginIndexBinding(@NonNull LinearLayout rootView, @NonNull TextView googleButton,
      @NonNull TextView facebookButton, @NonNull TextView emailButton,
      @NonNull TextView registerButton, @NonNull ImageView agreementCheckbox,
      @NonNull TextView agreementToggle, @NonNull CustomTitleTextView clauseText,
      @NonNull LinearLayout agreementPopup, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.googleButton = googleButton;
    this.facebookButton = facebookButton;
    this.emailButton = emailButton;
    this.registerButton = registerButton;
    this.agreementCheckbox = agreementCheckbox;
    this.agreementToggle = agreementToggle;
    this.clauseText = clauseText;
    this.agreementPopup = agreementPopup;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters here; attaching happens below, and a true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_login_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginIndexBinding bind(@NonNull View rootView) {
    int id;
    // Before each of the nine lookups id is set to that lookup's ID, so a break out of this block
    // leaves the ID of the first missing view in id.
    missingId: {
      id = R.id.google_button;
      TextView googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.facebook_button;
      TextView facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.email_button;
      TextView emailButton = ViewBindings.findChildViewById(rootView, id);
      if (emailButton == null) {
        break missingId;
      }

      id = R.id.register_button;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.agreement_checkbox;
      ImageView agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.agreement_toggle;
      TextView agreementToggle = ViewBindings.findChildViewById(rootView, id);
      if (agreementToggle == null) {
        break missingId;
      }

      id = R.id.clause_text;
      // findChildViewById casts to CustomTitleTextView here; a clause_text view of another class
      // throws ClassCastException rather than reaching the missing-view path.
      CustomTitleTextView clauseText = ViewBindings.findChildViewById(rootView, id);
      if (clauseText == null) {
        break missingId;
      }

      id = R.id.agreement_popup;
      LinearLayout agreementPopup = ViewBindings.findChildViewById(rootView, id);
      if (agreementPopup == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root itself must be a LinearLayout for
      // this cast to pass.
      return new ActivityLoginIndexBinding((LinearLayout) rootView, googleButton, facebookButton,
          emailButton, registerButton, agreementCheckbox, agreementToggle, clauseText, agreementPopup, closeButton);
    }
    // For example, if the first six views are found but clause_text is not, id equals
    // R.id.clause_text, the message names it, and the popup and close lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
