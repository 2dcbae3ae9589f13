/*
 * Binds the fg_recent layout, a RelativeLayout root with an empty-message panel, a guide panel, a
 * status text, and a RecyclerView alongside a SwipeRefreshLayout. The inflate overloads create the
 * view tree and delegate to bind. bind resolves the five children by id and returns a binding with
 * non-null references, or throws naming the first id it could not find.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lorvavan.video.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FgRecentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout noMsgLayout;

  @NonNull
  public final LinearLayout vipGuideLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView statusDescText;

  public FgRecentBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout noMsgLayout,
      @NonNull LinearLayout vipGuideLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView statusDescText) {
    this.rootLayout = rootLayout;
    this.noMsgLayout = noMsgLayout;
    this.vipGuideLayout = vipGuideLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusDescText = statusDescText;
  }

  /**
   * Returns the root typed as RelativeLayout; getRoot returns the same object for the ViewBinding
   * interface.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FgRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is left to the
    // attachToParent check below.
    View root = inflater.inflate(R.layout.fg_recent, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgRecentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so breaking out after a failed lookup leaves id naming the
    // missing view; ll_no_msg is checked first and tv_status_desc last.
    missingId: {
      id = R.id.ll_no_msg;
      LinearLayout noMsgLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noMsgLayout == null) {
        break missingId;
      }

      id = R.id.ll_vip_guide;
      LinearLayout vipGuideLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vipGuideLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout refreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView statusDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusDescText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; otherwise ClassCastException
      // is thrown instead of the missing-view error.
      return new FgRecentBinding((RelativeLayout) rootView, noMsgLayout, vipGuideLayout,
          recyclerView, refreshLayout, statusDescText);
    }
    // Reached only through a break; the id's resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
