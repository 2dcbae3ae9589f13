/*
 * Binds fg_myspace, a RelativeLayout root holding a RecyclerView and two included layouts. bind
 * finds each included view by id and hands it to CommonNetworkErrorBinding.bind and
 * CommonLoadingBinding.bind, so this binding owns nested bindings whose own lookups must also
 * succeed. Lookups go ll_network, rl_progress, rv_my_space, and the first missing one ends bind
 * with a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class MySpaceFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding over the ll_network view; its root and container are that same view.
   */
  @NonNull
  public final CommonNetworkErrorBinding networkError;

  @NonNull
  public final CommonLoadingBinding progress;

  @NonNull
  public final RecyclerView mySpaceList;

  public MySpaceFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonNetworkErrorBinding networkError, @NonNull CommonLoadingBinding progress,
      @NonNull RecyclerView mySpaceList) {
    this.rootView = rootView;
    this.networkError = networkError;
    this.progress = progress;
    this.mySpaceList = mySpaceList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MySpaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MySpaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fg_myspace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MySpaceFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_network;
      View llNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNetwork == null) {
        break missingId;
      }
      // A failure inside the nested bind throws from CommonNetworkErrorBinding with its own id,
      // for example iv_network_error, not through this method's missingId block.
      CommonNetworkErrorBinding networkError = CommonNetworkErrorBinding.bind(llNetwork);

      id = R.id.rl_progress;
      View rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }
      // Same rule here: rl_progress must be a RelativeLayout with a progress child, or
      // CommonLoadingBinding.bind throws before rv_my_space is looked up.
      CommonLoadingBinding progress = CommonLoadingBinding.bind(rlProgress);

      id = R.id.rv_my_space;
      RecyclerView mySpaceList = ViewBindings.findChildViewById(rootView, id);
      if (mySpaceList == null) {
        break missingId;
      }

      return new MySpaceFragmentBinding((RelativeLayout) rootView, networkError, progress,
          mySpaceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
