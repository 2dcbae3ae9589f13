/*
 * Wraps the views of the dialog_card_filter layout in one object. inflate builds the view tree and
 * hands its root to bind, which finds two switches, a LinearLayout and a TextView below the root
 * and stores them with the root as a FrameLayout. A missing child makes bind throw
 * NullPointerException naming that id, so callers get either a fully populated binding or an
 * exception.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class CardFilterDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwitchCompat onlineSwitch;

  @NonNull
  public final SwitchCompat realManSwitch;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView filter;

  public CardFilterDialogBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchCompat onlineSwitch, @NonNull SwitchCompat realManSwitch,
      @NonNull LinearLayout content, @NonNull TextView filter) {
    this.rootView = rootView;
    this.onlineSwitch = onlineSwitch;
    this.realManSwitch = realManSwitch;
    this.content = content;
    this.filter = filter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always false here and is done by addView below, so a caller asking to attach must supply a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_card_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFilterDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null breaks out of the block; for example, with
    // ch_online present and ch_real_man absent, id still holds ch_real_man at the break and the
    // error names it.
    missingId: {
      id = R.id.ch_online;
      SwitchCompat onlineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onlineSwitch == null) {
        break missingId;
      }

      id = R.id.ch_real_man;
      SwitchCompat realManSwitch = ViewBindings.findChildViewById(rootView, id);
      if (realManSwitch == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      // The FrameLayout cast comes after every lookup, so a missing child is reported before a
      // root of another type would fail with ClassCastException.
      return new CardFilterDialogBinding((FrameLayout) rootView, onlineSwitch, realManSwitch,
          content, filter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
