/*
 * Binds the recent users dialog layout: a LinearLayout root with a RecyclerView, an included
 * empty-state layout and a confirm text view. bind looks these up in that order. The empty layout
 * is first fetched as a plain View and then wrapped in its own LayoutCommonEmptyBinding, so its
 * inner views are reached through that nested binding rather than through fields here.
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

/**
 * View Binding class for the XML R.layout.dialog_recent_users
 */
public final class RecentUsersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding rather than a view. bind builds it from the child view with ID empty_layout.
   */
  @NonNull
  public final LayoutCommonEmptyBinding emptyLayout;

  @NonNull
  public final TextView confirm;

  public RecentUsersBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull LayoutCommonEmptyBinding emptyLayout, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recent_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentUsersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // Held as a plain View because it is only passed on to the nested binding's bind.
      View empty_layout = ViewBindings.findChildViewById(rootView, id);
      if (empty_layout == null) {
        break missingId;
      }
      // The nested binding is built before confirm is looked up. If the nested bind throws, that
      // exception reaches the caller before any missing-confirm error could.
      LayoutCommonEmptyBinding emptyLayout = LayoutCommonEmptyBinding.bind(empty_layout);

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new RecentUsersBinding((LinearLayout) rootView, recyclerView, emptyLayout, confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
