/*
 * Binds the layout_emoji layout, a LinearLayout root holding a RecyclerView and a ViewPager2, to
 * typed fields. inflate creates the tree and hands the root to bind. bind checks both children in
 * order and throws a NullPointerException naming the first missing id, so a returned object has
 * both fields set.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.R;

public final class EmojiLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPos;

  @NonNull
  public final ViewPager2 viewPager;

  public EmojiLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPos,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rvPos = rvPos;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because attachToRoot is false; attaching is
    // done by addView only when asked.
    View root = inflater.inflate(R.layout.layout_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_pos;
      RecyclerView rvPos = ViewBindings.findChildViewById(rootView, id);
      if (rvPos == null) {
        break missingId;
      }

      // Reached only when rv_pos was found; if both children are missing, the error names rv_pos.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Neither child is configured here; any adapter for the pager or the list is left to the
      // caller.
      return new EmojiLayoutBinding((LinearLayout) rootView, rvPos, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
