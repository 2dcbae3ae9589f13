/*
 * Binds the activity_level layout: two images, two text views, a progress bar, an inner
 * LinearLayout, a RecyclerView and a loading area wrapped in its own CommonLoadingBinding. inflate
 * produces the tree and passes its root to bind. bind performs eight lookups in a fixed order and
 * wraps the loading view last. It then builds the instance, or throws naming the first ID it could
 * not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.activity_level
 */
public final class ActivityLevelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView currentLevelText;

  @NonNull
  public final TextView nextLevelText;

  @NonNull
  public final ProgressBar levelProgress;

  @NonNull
  public final LinearLayout levelContent;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stored as a nested binding, not a View, so the loading area's contents are reached through
   * CommonLoadingBinding.
   */
  @NonNull
  public final CommonLoadingBinding loadingLayout;

  /**
   * Keeps the nine references as passed, including the already-built nested loading binding;
   * nothing here checks them.
   */
  public ActivityLevelBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView levelIcon, @NonNull TextView currentLevelText,
      @NonNull TextView nextLevelText, @NonNull ProgressBar levelProgress,
      @NonNull LinearLayout levelContent, @NonNull RecyclerView recyclerView,
      @NonNull CommonLoadingBinding loadingLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.levelIcon = levelIcon;
    this.currentLevelText = currentLevelText;
    this.nextLevelText = nextLevelText;
    this.levelProgress = levelProgress;
    this.levelContent = levelContent;
    this.recyclerView = recyclerView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true, parent must be non-null or the
    // addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id first, so a null result that breaks out of this block
    // leaves id pointing at the missing child for the error message.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.current_level_text;
      TextView currentLevelText = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelText == null) {
        break missingId;
      }

      id = R.id.next_level_text;
      TextView nextLevelText = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelText == null) {
        break missingId;
      }

      id = R.id.level_progress;
      ProgressBar levelProgress = ViewBindings.findChildViewById(rootView, id);
      if (levelProgress == null) {
        break missingId;
      }

      id = R.id.level_content;
      LinearLayout levelContent = ViewBindings.findChildViewById(rootView, id);
      if (levelContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loading_layout = ViewBindings.findChildViewById(rootView, id);
      if (loading_layout == null) {
        break missingId;
      }
      // Only the CommonLoadingBinding made from the found view is kept; this wrapping runs after
      // all seven earlier lookups have succeeded.
      CommonLoadingBinding loadingLayout = CommonLoadingBinding.bind(loading_layout);

      // The cast needs a LinearLayout root; any other root class throws ClassCastException even
      // when all children were found.
      return new ActivityLevelBinding((LinearLayout) rootView, avatar, levelIcon, currentLevelText,
          nextLevelText, levelProgress, levelContent, recyclerView, loadingLayout);
    }
    // For example, if avatar, level_icon, current_level_text and next_level_text are found but
    // level_progress is not, id equals R.id.level_progress and the exception names it; the
    // remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
