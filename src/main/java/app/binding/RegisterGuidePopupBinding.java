/*
 * Binds pop_register_guide: inflate creates the view tree and bind turns it into a binding whose
 * root LinearLayout appears twice, as rootView and container, alongside a RecyclerView and three
 * TextViews. bind looks the four children up in order and throws NullPointerException naming the
 * first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class RegisterGuidePopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; it is taken from the root cast in bind, not looked up by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView guideList;

  @NonNull
  public final TextView deputy;

  @NonNull
  public final TextView goText;

  @NonNull
  public final TextView title;

  public RegisterGuidePopupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView guideList, @NonNull TextView deputy, @NonNull TextView goText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.guideList = guideList;
    this.deputy = deputy;
    this.goText = goText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterGuidePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterGuidePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passed parent with attach false so the root gets parent-based layout params; addView then
    // attaches it only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_register_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterGuidePopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when every child id exists.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv_guide;
      RecyclerView guideList = ViewBindings.findChildViewById(rootView, id);
      if (guideList == null) {
        break missingId;
      }

      id = R.id.tv_deputy;
      TextView deputy = ViewBindings.findChildViewById(rootView, id);
      if (deputy == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView goText = ViewBindings.findChildViewById(rootView, id);
      if (goText == null) {
        break missingId;
      }

      // tv_title is checked last; if only it is missing, id holds tv_title at the break and the
      // message names it.
      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RegisterGuidePopupBinding((LinearLayout) rootView, container, guideList, deputy,
          goText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
