/*
 * Gives typed access to the dialog_explore_mine tree: a FrameLayout root, a LinearLayout found at
 * R.id.content, and eight TextViews. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up the nine children in field order and hands them to the constructor in one
 * call. Only references are kept, so whoever shows the dialog attaches listeners to these fields
 * afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.dialog_explore_mine
 */
public final class ExploreMineDialogBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it to FrameLayout, so a layout whose top element is anything
   * else throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Looked up first in bind, so if it is missing the error names it and no button id is checked.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView modifyButton;

  @NonNull
  public final TextView settingsButton;

  @NonNull
  public final TextView giftsButton;

  @NonNull
  public final TextView rechargeButton;

  @NonNull
  public final TextView shedButton;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final TextView picturesButton;

  @NonNull
  public final TextView rankButton;

  /**
   * All eight button parameters are TextViews, so the compiler cannot catch two swapped arguments;
   * the order must follow the field list.
   */
  public ExploreMineDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView modifyButton, @NonNull TextView settingsButton,
      @NonNull TextView giftsButton, @NonNull TextView rechargeButton,
      @NonNull TextView shedButton, @NonNull TextView historyButton,
      @NonNull TextView picturesButton, @NonNull TextView rankButton) {
    this.rootView = rootView;
    this.content = content;
    this.modifyButton = modifyButton;
    this.settingsButton = settingsButton;
    this.giftsButton = giftsButton;
    this.rechargeButton = rechargeButton;
    this.shedButton = shedButton;
    this.historyButton = historyButton;
    this.picturesButton = picturesButton;
    this.rankButton = rankButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreMineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout_ attributes on the layout's root produce no LayoutParams during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreMineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching LayoutParams while the attach happens below;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_explore_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreMineDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw, with id still set to the id that was not found.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.modify_button;
      TextView modifyButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyButton == null) {
        break missingId;
      }

      id = R.id.settings_button;
      TextView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.gifts_button;
      TextView giftsButton = ViewBindings.findChildViewById(rootView, id);
      if (giftsButton == null) {
        break missingId;
      }

      id = R.id.recharge_button;
      TextView rechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeButton == null) {
        break missingId;
      }

      id = R.id.shed_button;
      TextView shedButton = ViewBindings.findChildViewById(rootView, id);
      if (shedButton == null) {
        break missingId;
      }

      id = R.id.history_button;
      TextView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.pictures_button;
      TextView picturesButton = ViewBindings.findChildViewById(rootView, id);
      if (picturesButton == null) {
        break missingId;
      }

      id = R.id.rank_button;
      TextView rankButton = ViewBindings.findChildViewById(rootView, id);
      if (rankButton == null) {
        break missingId;
      }

      return new ExploreMineDialogBinding((FrameLayout) rootView, content, modifyButton,
          settingsButton, giftsButton, rechargeButton, shedButton, historyButton, picturesButton,
          rankButton);
    }
    // Example: if shed_button is absent, content and the four buttons before it are found, the
    // sixth lookup breaks out, and the message names R.id.shed_button; history, pictures and rank
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
