/*
 * Wraps the activity_buy_web layout: a header bound through its own NavHeadBinding and a WebView,
 * both under a LinearLayout root. inflate builds the tree and delegates to bind. bind either
 * returns a complete instance or throws NullPointerException naming the first ID it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.activity_buy_web
 */
public final class ActivityBuyWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding for the header rather than the raw view, so the header's own views
   * are reached through NavHeadBinding.
   */
  @NonNull
  public final NavHeadBinding titleBar;

  @NonNull
  public final WebView webView;

  public ActivityBuyWebBinding(@NonNull LinearLayout rootView, @NonNull NavHeadBinding titleBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the flag is applied by hand below, and a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_buy_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_bar;
      View title_bar = ViewBindings.findChildViewById(rootView, id);
      if (title_bar == null) {
        break missingId;
      }
      // The found title_bar view goes to NavHeadBinding.bind and only the resulting binding is
      // kept; this happens before the web_view lookup begins.
      NavHeadBinding titleBar = NavHeadBinding.bind(title_bar);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityBuyWebBinding((LinearLayout) rootView, titleBar, webView);
    }
    // id still holds whichever of title_bar or web_view was looked up last, and the exception
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
