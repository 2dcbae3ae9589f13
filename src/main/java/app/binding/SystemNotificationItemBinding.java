/*
 * Wraps the item_system_notification layout: a LinearLayout root with a message text and a time
 * text. inflate produces the root and passes it to bind, which can also wrap a root inflated
 * elsewhere. Both text views must exist below the root, or bind throws before any holder is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class SystemNotificationItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView timeText;

  public SystemNotificationItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView msgText, @NonNull TextView timeText) {
    this.rootLayout = rootLayout;
    this.msgText = msgText;
    this.timeText = timeText;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SystemNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the item root rather than the parent. The
    // optional attach happens next and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_system_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemNotificationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_msg;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      // This lookup runs only after tv_msg was found. If both are absent, only tv_msg is reported.
      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new SystemNotificationItemBinding((LinearLayout) rootView, msgText, timeText);
    }
    // The failure path reads id, which still holds the ID whose lookup returned null, and turns it
    // into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
