/*
 * Binds the ac_nertc_end layout, which exposes no child fields, so the binding holds only its
 * LinearLayout root. inflate creates the tree, and bind wraps the root without any child lookups.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class NertcEndBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public NertcEndBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NertcEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NertcEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_nertc_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NertcEndBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is what rejects a null root with a
    // NullPointerException. Without it, the cast would let null through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NertcEndBinding((LinearLayout) rootView);
  }
}
