/*
 * Binds item_card_tab, a FrameLayout holding two text views read through exploreText and
 * privateText. inflate builds the view tree and then calls bind, which fetches both text views by
 * id once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.item_card_tab
 */
public final class TabItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView exploreText;

  @NonNull
  public final TextView privateText;

  public TabItemBinding(@NonNull FrameLayout rootView, @NonNull TextView exploreText,
      @NonNull TextView privateText) {
    this.rootView = rootView;
    this.exploreText = exploreText;
    this.privateText = privateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only shapes the layout params. addView below attaches the
    // view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out at the first null leaves that id for the
    // error message. privateText is not searched if exploreText is missing.
    missingId: {
      id = R.id.explore_text;
      TextView exploreText = ViewBindings.findChildViewById(rootView, id);
      if (exploreText == null) {
        break missingId;
      }

      id = R.id.private_text;
      TextView privateText = ViewBindings.findChildViewById(rootView, id);
      if (privateText == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new TabItemBinding((FrameLayout) rootView, exploreText, privateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
