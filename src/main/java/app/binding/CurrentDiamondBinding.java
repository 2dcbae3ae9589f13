/*
 * Inflates or wraps the ac_current_diamond view tree and holds typed references to its root
 * LinearLayout and six required children. inflate delegates to inflateAndAttach, which inflates
 * the layout and passes the root to bind. bind finds each child in a fixed order and builds the
 * instance, or throws NullPointerException naming the first id it cannot find. Two of the
 * references are nested bindings, made by passing the found views at ll_network and rl_progress to
 * CommonNetworkErrorBinding.bind and CommonLoadingBinding.bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.video.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code ac_current_diamond} layout.
 */
public final class CurrentDiamondBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final LinearLayout content;

  /**
   * A nested binding wrapping the view found at ll_network, not the raw view.
   */
  @NonNull
  public final CommonNetworkErrorBinding network;

  @NonNull
  public final CommonLoadingBinding progress;

  @NonNull
  public final RecyclerView diamonds;

  @NonNull
  public final TextView diamondCount;

  public CurrentDiamondBinding(@NonNull LinearLayout container, @NonNull ImageView titleBack,
      @NonNull LinearLayout content, @NonNull CommonNetworkErrorBinding network,
      @NonNull CommonLoadingBinding progress, @NonNull RecyclerView diamonds,
      @NonNull TextView diamondCount) {
    this.container = container;
    this.titleBack = titleBack;
    this.content = content;
    this.network = network;
    this.progress = progress;
    this.diamonds = diamonds;
    this.diamondCount = diamondCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return container;
  }

  @NonNull
  public static CurrentDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and is left unattached.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static CurrentDiamondBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent here only supplies layout params.
    // Attaching happens once, in the addView below.
    View root = inflater.inflate(R.layout.ac_current_diamond, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentDiamondBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block. That skips the constructor and falls
    // through to the error path with id still holding the failing view's id.
    missingId: {
      id = R.id.iv_title_back;
      ImageView titleBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_network;
      View llNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNetwork == null) {
        break missingId;
      }
      CommonNetworkErrorBinding network = CommonNetworkErrorBinding.bind(llNetwork);

      id = R.id.rl_progress;
      View rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }
      CommonLoadingBinding progress = CommonLoadingBinding.bind(rlProgress);

      id = R.id.rv_my_diamond;
      RecyclerView diamonds = ViewBindings.findChildViewById(rootView, id);
      if (diamonds == null) {
        break missingId;
      }

      id = R.id.tv_my_diamond;
      TextView diamondCount = ViewBindings.findChildViewById(rootView, id);
      if (diamondCount == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CurrentDiamondBinding((LinearLayout) rootView, titleBack, content, network,
          progress, diamonds, diamondCount);
    }
    // getResourceName gives the full package:type/entry name. If ll_content were the first view
    // missing, the message would read Missing required view with ID: followed by that package
    // prefix and id/ll_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
