/*
 * Binds the activity_card_history layout: two text views, a plain indicator view and a ViewPager2,
 * all under a LinearLayout root. inflate creates the tree and passes its root to bind. bind
 * resolves the four IDs in order and builds the instance only if every one is found; otherwise it
 * throws, naming the first ID that is absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.activity_card_history
 */
public final class ActivityCardHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  /**
   * Declared as plain View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View vIndicator;

  @NonNull
  public final ViewPager2 vpContent;

  public ActivityCardHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFirst,
      @NonNull TextView tvSecond, @NonNull View vIndicator, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.vIndicator = vIndicator;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout parameters from, so layout
   * sizes set on the root element in XML are not applied until a caller adds the view somewhere.
   */
  @NonNull
  public static ActivityCardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_card_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so a break out of this block leaves it pointing at
    // the child that was not found.
    missingId: {
      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // findChildViewById casts its result to the target type, so a vp_content view of another
      // class fails with ClassCastException rather than the missing-view message.
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityCardHistoryBinding((LinearLayout) rootView, tvFirst, tvSecond, vIndicator,
          vpContent);
    }
    // For example, if tv_first and tv_second are found but v_indicator is not, id equals
    // R.id.v_indicator and that name ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
