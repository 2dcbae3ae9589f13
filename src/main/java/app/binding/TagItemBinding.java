/*
 * Inflates or wraps the item_tag view tree, a LinearLayout root with one required TextView found
 * at tv_title. bind resolves that single child and throws NullPointerException naming tv_title if
 * it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.video.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code item_tag} layout.
 */
public final class TagItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * Filled from the constructor's title parameter; it refers to the view with id tv_title.
   */
  @NonNull
  public final TextView tag;

  /**
   * The second argument is stored in tag despite its parameter name.
   */
  public TagItemBinding(@NonNull LinearLayout container, @NonNull TextView title) {
    this.container = container;
    this.tag = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return container;
  }

  @NonNull
  public static TagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static TagItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagItemBinding bind(@NonNull View rootView) {
    // With only one lookup, the failing id is known directly, so no labeled block or id variable
    // is needed.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new TagItemBinding((LinearLayout) rootView,
        title);
  }
}
