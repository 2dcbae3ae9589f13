/*
 * Holds typed references to the fragment_my_gifts views: a RecyclerView plus three included
 * layouts for the empty, error and loading states, each wrapped in its own binding. inflate builds
 * the view tree and passes its root to bind. bind looks up every required child and either returns
 * a complete binding or throws, naming the first child it could not find.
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

public final class MyGiftsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EmptyStateBinding2 flEmpty;

  @NonNull
  public final CommonNetworkErrorBinding flError;

  @NonNull
  public final CommonLoadingBinding flLoading;

  @NonNull
  public final RecyclerView rvGift;

  public MyGiftsBinding(@NonNull FrameLayout rootView, @NonNull EmptyStateBinding2 flEmpty,
      @NonNull CommonNetworkErrorBinding flError, @NonNull CommonLoadingBinding flLoading,
      @NonNull RecyclerView rvGift) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.flError = flError;
    this.flLoading = flLoading;
    this.rvGift = rvGift;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false takes layout params from parent without adding the
    // view. The view is added below only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_my_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyGiftsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id always holds the child being looked up, so after a break it names the missing one. If
      // fl_empty and rv_gift are both absent, only fl_empty is reported.
      id = R.id.fl_empty;
      View flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }
      // The included layout's root is handed to its own binding, and that binding object is stored
      // instead of the raw view.
      EmptyStateBinding2 binding_flEmpty = EmptyStateBinding2.bind(flEmpty);

      id = R.id.fl_error;
      View flError = ViewBindings.findChildViewById(rootView, id);
      if (flError == null) {
        break missingId;
      }
      CommonNetworkErrorBinding binding_flError = CommonNetworkErrorBinding.bind(flError);

      id = R.id.fl_loading;
      View flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }
      CommonLoadingBinding binding_flLoading = CommonLoadingBinding.bind(flLoading);

      id = R.id.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      return new MyGiftsBinding((FrameLayout) rootView, binding_flEmpty, binding_flError,
          binding_flLoading, rvGift);
    }
    // getResourceName gives a name of the form package:id/entry, such as one ending in id/rv_gift,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
