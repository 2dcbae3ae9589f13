/*
 * Holds the views of fragment_feed_detail: a header area with the author's details and actions,
 * and a footer with the post text and its counts. bind looks up all fifteen child ids once, in
 * order, and fails with the resource name of the first missing one. Both inflate overloads go
 * through bind, so every instance built that way has all fields set. The root is cast to
 * FrameLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.fragment_feed_detail
 */
public final class FeedDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final View topBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final View onlineIndicator;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView humanVerifyIcon;

  @NonNull
  public final ImageView fakeVipIcon;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final TextView distanceView;

  @NonNull
  public final ImageView reportButton;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView commentCount;

  /**
   * Stores the views exactly as given; only bind checks that they exist, so calling this directly
   * skips those checks.
   */
  public FeedDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout headerView, @NonNull View topBar, @NonNull ImageView backButton, @NonNull ImageView avatar, @NonNull View onlineIndicator, @NonNull TextView nameView, @NonNull ImageView humanVerifyIcon, @NonNull ImageView fakeVipIcon, @NonNull TextView genderLabel, @NonNull TextView distanceView, @NonNull ImageView reportButton, @NonNull LinearLayout footerView, @NonNull TextView contentText, @NonNull TextView likeCount, @NonNull TextView commentCount) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.topBar = topBar;
    this.backButton = backButton;
    this.avatar = avatar;
    this.onlineIndicator = onlineIndicator;
    this.nameView = nameView;
    this.humanVerifyIcon = humanVerifyIcon;
    this.fakeVipIcon = fakeVipIcon;
    this.genderLabel = genderLabel;
    this.distanceView = distanceView;
    this.reportButton = reportButton;
    this.footerView = footerView;
    this.contentText = contentText;
    this.likeCount = likeCount;
    this.commentCount = commentCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that a given parent still supplies layout params, then added
    // by hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was not found.
    // Example: if online_indicator is absent, header_view, top_bar, back_button and avatar pass,
    // the block exits with id = R.id.online_indicator, and the message names it.
    missingId: {
      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // topBar and onlineIndicator are typed as plain View, so any view type with these ids is
      // accepted.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.online_indicator;
      View onlineIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onlineIndicator == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.human_verify_icon;
      ImageView humanVerifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (humanVerifyIcon == null) {
        break missingId;
      }

      id = R.id.fake_vip_icon;
      ImageView fakeVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (fakeVipIcon == null) {
        break missingId;
      }

      id = R.id.gender_label;
      TextView genderLabel = ViewBindings.findChildViewById(rootView, id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.distance_view;
      TextView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.report_button;
      ImageView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.footer_view;
      LinearLayout footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root must be a FrameLayout, or the
      // cast throws.
      return new FeedDetailBinding((FrameLayout) rootView, headerView, topBar, backButton, avatar, onlineIndicator, nameView, humanVerifyIcon, fakeVipIcon, genderLabel, distanceView, reportButton, footerView, contentText, likeCount, commentCount);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // failure is an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
