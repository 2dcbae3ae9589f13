/*
 * Binds the activity_gifts layout. inflate creates the view tree and passes its root to bind,
 * which resolves the receive and send radio buttons and a ViewPager2 by ID. The lookups run in
 * that order and stop at the first absent view, whose resource name goes into a
 * NullPointerException. Only when all three exist is the binding built, with the root cast to
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvavan.video.R;

public final class ActivityGiftsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton receiveButton;

  @NonNull
  public final RadioButton sendButton;

  @NonNull
  public final ViewPager2 pager;

  public ActivityGiftsBinding(@NonNull LinearLayout rootView, @NonNull RadioButton receiveButton,
      @NonNull RadioButton sendButton, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.receiveButton = receiveButton;
    this.sendButton = sendButton;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root stands alone and its XML
    // layout_ attributes stay unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false limits the parent to supplying layout params; the explicit
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gifts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiftsBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID for the error below.
    int id;
    missingId: {
      RadioButton receiveButton = ViewBindings.findChildViewById(rootView, R.id.rb_receive);
      if (receiveButton == null) {
        id = R.id.rb_receive;
        break missingId;
      }

      RadioButton sendButton = ViewBindings.findChildViewById(rootView, R.id.rb_send);
      if (sendButton == null) {
        id = R.id.rb_send;
        break missingId;
      }

      ViewPager2 pager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (pager == null) {
        id = R.id.viewPager;
        break missingId;
      }

      // A root of any class other than LinearLayout makes this cast throw ClassCastException.
      return new ActivityGiftsBinding((LinearLayout) rootView, receiveButton, sendButton, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
