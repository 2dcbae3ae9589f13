/*
 * Binds fragment_people: a FrameLayout root holding a RecyclerView and two included layouts. Both
 * inflate overloads pass the inflated root to bind. bind requires all three children and wraps
 * each included one in its own binding through that binding's bind. Only references are kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.fragment_people
 */
public final class FragmentPeopleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Made by CommonNetworkErrorBinding.bind from the view at R.id.load_failed_layout; any exception
   * that call throws passes straight out of this bind.
   */
  @NonNull
  public final CommonNetworkErrorBinding loadFailedLayout;

  @NonNull
  public final LayoutCommonEmptyBinding emptyLayout;

  public FragmentPeopleBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list,
      @NonNull CommonNetworkErrorBinding loadFailedLayout,
      @NonNull LayoutCommonEmptyBinding emptyLayout) {
    this.rootView = rootView;
    this.list = list;
    this.loadFailedLayout = loadFailedLayout;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes give no LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeopleBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is list, then load_failed_layout, then empty_layout, so a missing list is
    // reported and neither included layout is bound.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.load_failed_layout;
      View load_failed_layout = ViewBindings.findChildViewById(rootView, id);
      if (load_failed_layout == null) {
        break missingId;
      }
      CommonNetworkErrorBinding loadFailedLayout = CommonNetworkErrorBinding.bind(load_failed_layout);

      id = R.id.empty_layout;
      View empty_layout = ViewBindings.findChildViewById(rootView, id);
      if (empty_layout == null) {
        break missingId;
      }
      LayoutCommonEmptyBinding emptyLayout = LayoutCommonEmptyBinding.bind(empty_layout);

      return new FragmentPeopleBinding((FrameLayout) rootView, list, loadFailedLayout, emptyLayout);
    }
    // Example: if empty_layout is absent, list and load_failed_layout are found and already bound,
    // then the message names R.id.empty_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
