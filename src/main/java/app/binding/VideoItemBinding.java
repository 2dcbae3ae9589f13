/*
 * Holds typed references to the item_video views under a RelativeLayout root: a BigImageJzvdStd
 * player, avatar, status and action images, name, age and location text, and report, cancel and
 * not-interested text. inflate builds the tree and passes its root to bind. bind looks up the
 * eighteen children in a fixed order and checks each one's type by assignment. It either returns a
 * binding with every field set or throws, naming the first child that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;
import com.lorvavan.video.module.custom.BigImageJzvdStd;

public final class VideoItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivHi;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final BigImageJzvdStd jzvd;

  /**
   * Despite the ll prefix, ll_call resolves to an ImageView, as does ll_video. The layout must
   * keep those types or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView llCall;

  /**
   * Unlike ll_call and ll_video, ll_location is a LinearLayout.
   */
  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final ImageView llVideo;

  @NonNull
  public final RelativeLayout rlReport;

  /**
   * This is a Space widget, which takes up room in the layout but draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotInterested;

  @NonNull
  public final TextView tvReport;

  public VideoItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivHi, @NonNull ImageView ivLocation, @NonNull ImageView ivMsg,
      @NonNull ImageView ivOnline, @NonNull ImageView ivVip, @NonNull BigImageJzvdStd jzvd,
      @NonNull ImageView llCall, @NonNull LinearLayout llLocation, @NonNull ImageView llVideo,
      @NonNull RelativeLayout rlReport, @NonNull Space space, @NonNull TextView tvAge,
      @NonNull TextView tvCancel, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvNotInterested, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivHi = ivHi;
    this.ivLocation = ivLocation;
    this.ivMsg = ivMsg;
    this.ivOnline = ivOnline;
    this.ivVip = ivVip;
    this.jzvd = jzvd;
    this.llCall = llCall;
    this.llLocation = llLocation;
    this.llVideo = llVideo;
    this.rlReport = rlReport;
    this.space = space;
    this.tvAge = tvAge;
    this.tvCancel = tvCancel;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvNotInterested = tvNotInterested;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is passed, it only supplies layout params. The view is added to it only if
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // id is set before every lookup so the error path names the child that failed, and a break
      // skips the remaining lookups. Lookups follow alphabetical id order, which decides which
      // missing child is reported first.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_hi;
      ImageView ivHi = ViewBindings.findChildViewById(rootView, id);
      if (ivHi == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.jzvd;
      // Assigning to BigImageJzvdStd casts the found view, so a plain view under jzvd in the
      // layout throws ClassCastException instead of breaking out.
      BigImageJzvdStd jzvd = ViewBindings.findChildViewById(rootView, id);
      if (jzvd == null) {
        break missingId;
      }

      id = R.id.ll_call;
      ImageView llCall = ViewBindings.findChildViewById(rootView, id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_video;
      ImageView llVideo = ViewBindings.findChildViewById(rootView, id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rl_report;
      RelativeLayout rlReport = ViewBindings.findChildViewById(rootView, id);
      if (rlReport == null) {
        break missingId;
      }

      id = R.id.space;
      // A missing space view is treated like any other and aborts the binding, even though it
      // shows nothing.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_not_interested;
      TextView tvNotInterested = ViewBindings.findChildViewById(rootView, id);
      if (tvNotInterested == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // This is reached only after all eighteen lookups succeed. The root must be a
      // RelativeLayout, otherwise this cast throws.
      return new VideoItemBinding((RelativeLayout) rootView, ivAvatar, ivHi, ivLocation, ivMsg,
          ivOnline, ivVip, jzvd, llCall, llLocation, llVideo, rlReport, space, tvAge, tvCancel,
          tvLocation, tvName, tvNotInterested, tvReport);
    }
    // For an item layout that lacks tv_report, every earlier lookup succeeds and the message ends
    // with that resource's name, such as id/tv_report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
