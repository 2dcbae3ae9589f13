/*
 * Holds typed references to the views of the match-success dialog layout, so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind resolves twelve child views by ID in a fixed order and builds the object only when all of
 * them are present. Otherwise it throws a NullPointerException naming the first ID it failed to
 * find. The fields are final and set once, so the object is a fixed snapshot of one inflated view
 * tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * View Binding class for the XML R.layout.dialog_match_success
 */
public final class MatchSuccessBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to FrameLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView selfAvatar;

  @NonNull
  public final ImageView matchAvatar;

  @NonNull
  public final CustomTitleTextView titleText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final TextView profileButton;

  @NonNull
  public final TextView followButton;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView sendButton;

  /**
   * Stores each view as given, with no checks. The NonNull annotations are not enforced at
   * runtime, so a caller using this constructor directly must pass the real views itself.
   */
  public MatchSuccessBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout topView,
      @NonNull ImageView closeButton, @NonNull ImageView selfAvatar, @NonNull ImageView matchAvatar,
      @NonNull CustomTitleTextView titleText, @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout countryLayout, @NonNull TextView profileButton,
      @NonNull TextView followButton, @NonNull LinearLayout bottomView, @NonNull EditText inputText,
      @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.topView = topView;
    this.closeButton = closeButton;
    this.selfAvatar = selfAvatar;
    this.matchAvatar = matchAvatar;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.countryLayout = countryLayout;
    this.profileButton = profileButton;
    this.followButton = followButton;
    this.bottomView = bottomView;
    this.inputText = inputText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout attributes in the XML are therefore not turned
    // into layout parameters, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent build matching layout
    // parameters, while the add itself is left to the next step. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_match_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchSuccessBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block on null, which skips the constructor and falls
    // through to the error. Lookups stop at the first missing view, so only that view is reported
    // even if later ones are also absent.
    missingId: {
      id = R.id.top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.self_avatar;
      ImageView selfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatar == null) {
        break missingId;
      }

      id = R.id.match_avatar;
      ImageView matchAvatar = ViewBindings.findChildViewById(rootView, id);
      if (matchAvatar == null) {
        break missingId;
      }

      id = R.id.title_text;
      CustomTitleTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.country_layout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.profile_button;
      TextView profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.follow_button;
      TextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.send_button;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new MatchSuccessBinding((FrameLayout) rootView, topView, closeButton, selfAvatar,
          matchAvatar, titleText, contentLayout, countryLayout, profileButton, followButton, bottomView, inputText, sendButton);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing close button
    // yields a message ending in :id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
