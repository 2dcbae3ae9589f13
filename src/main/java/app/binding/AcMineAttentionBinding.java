/*
 * Binds the ac_mine_attention layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up the three text views and the pager by ID in a fixed order, and
 * builds the binding only when all four are found. The first ID that cannot be found is turned
 * into its resource name and thrown as a NullPointerException, so later IDs go unchecked. After
 * construction, callers only read the public final fields and getRoot.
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
import androidx.viewpager.widget.ViewPager;

import com.lorvavan.video.R;

public final class AcMineAttentionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView attentionText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final TextView mutualText;

  @NonNull
  public final ViewPager pager;

  public AcMineAttentionBinding(@NonNull LinearLayout rootView, @NonNull TextView attentionText,
      @NonNull TextView fansText, @NonNull TextView mutualText, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.attentionText = attentionText;
    this.fansText = fansText;
    this.mutualText = mutualText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMineAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to make layout params from, so the root's
    // layout_ attributes from the XML stay unapplied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMineAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params; the addView
    // below does the attaching, and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.ac_mine_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcMineAttentionBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its ID for the error below.
    int id;
    missingId: {
      TextView attentionText = ViewBindings.findChildViewById(rootView, R.id.tv_attention);
      if (attentionText == null) {
        id = R.id.tv_attention;
        break missingId;
      }

      TextView fansText = ViewBindings.findChildViewById(rootView, R.id.tv_fans);
      if (fansText == null) {
        id = R.id.tv_fans;
        break missingId;
      }

      TextView mutualText = ViewBindings.findChildViewById(rootView, R.id.tv_mut);
      if (mutualText == null) {
        id = R.id.tv_mut;
        break missingId;
      }

      ViewPager pager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (pager == null) {
        id = R.id.viewPager;
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new AcMineAttentionBinding((LinearLayout) rootView, attentionText, fansText,
          mutualText, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
