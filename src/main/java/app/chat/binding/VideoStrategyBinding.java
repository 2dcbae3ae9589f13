/*
 * Binds the activity_video_strategy layout, a RelativeLayout root with twenty-one child views:
 * eight ImageViews, two LinearLayouts, three RelativeLayouts, a SurfaceView, a player view, five
 * TextViews and a CustomTitleTextView. inflate creates the tree and hands the root to bind. bind
 * resolves every child by id in declaration order and builds the holder only if all are present.
 * The first id not found stops the lookups and is reported by resource name in a
 * NullPointerException. Fields are final and set once in the constructor, so the holder reflects
 * the views found at bind time.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratalio.lockuchat.jzvd.MyJzvdVideoStrategyStd;
import com.dratalio.lockuchat.view.CustomTitleTextView;

import chat.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoStrategyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAudioControl;

  @NonNull
  public final ImageView ivCallUser;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivUserIconBg;

  @NonNull
  public final ImageView ivVideoAccept;

  @NonNull
  public final ImageView ivVideoCancel;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as MyJzvdVideoStrategyStd; if the view with id player is another class, the assignment
   * in bind fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final MyJzvdVideoStrategyStd player;

  @NonNull
  public final RelativeLayout rlAnswer;

  /**
   * Typed as LinearLayout, unlike the RelativeLayout fields rlAnswer, rlVideo and rlWatch;
   * rl_control in the layout must be a LinearLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlControl;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlWatch;

  /**
   * Found by the id surfaceView, the only child here whose id is not in lower-case underscore
   * form; renaming it in the layout means changing R.id.surfaceView in bind.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvCallComment;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvStrategyTime;

  /**
   * Typed as CustomTitleTextView, so tv_strategy_title must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final CustomTitleTextView tvStrategyTitle;

  @NonNull
  public final TextView tvVideoTime;

  @NonNull
  public final TextView tvWatchTime;

  public VideoStrategyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAudioControl,
      @NonNull ImageView ivCallUser, @NonNull ImageView ivCameraSwitch, @NonNull ImageView ivCancel,
      @NonNull ImageView ivUserIconBg, @NonNull ImageView ivVideoAccept,
      @NonNull ImageView ivVideoCancel, @NonNull ImageView ivVip, @NonNull LinearLayout llBottom,
      @NonNull MyJzvdVideoStrategyStd player, @NonNull RelativeLayout rlAnswer,
      @NonNull LinearLayout rlControl, @NonNull RelativeLayout rlVideo, @NonNull RelativeLayout rlWatch,
      @NonNull SurfaceView surfaceView, @NonNull TextView tvCallComment, @NonNull TextView tvName2,
      @NonNull TextView tvStrategyTime, @NonNull CustomTitleTextView tvStrategyTitle,
      @NonNull TextView tvVideoTime, @NonNull TextView tvWatchTime) {
    this.rootView = rootView;
    this.ivAudioControl = ivAudioControl;
    this.ivCallUser = ivCallUser;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivCancel = ivCancel;
    this.ivUserIconBg = ivUserIconBg;
    this.ivVideoAccept = ivVideoAccept;
    this.ivVideoCancel = ivVideoCancel;
    this.ivVip = ivVip;
    this.llBottom = llBottom;
    this.player = player;
    this.rlAnswer = rlAnswer;
    this.rlControl = rlControl;
    this.rlVideo = rlVideo;
    this.rlWatch = rlWatch;
    this.surfaceView = surfaceView;
    this.tvCallComment = tvCallComment;
    this.tvName2 = tvName2;
    this.tvStrategyTime = tvStrategyTime;
    this.tvStrategyTitle = tvStrategyTitle;
    this.tvVideoTime = tvVideoTime;
    this.tvWatchTime = tvWatchTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps parent's layout params on the root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_video_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoStrategyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup writes id first, so a break leaves id naming the missing view. With iv_vip
    // absent, for example, the seven ImageView lookups before it succeed, id equals R.id.iv_vip,
    // and the exception names iv_vip, while ll_bottom and the later ids are never checked.
    missingId: {
      id = R.id.iv_audio_control;
      // findChildViewById searches rootView's descendants, not rootView itself, and yields null
      // when no view carries the id.
      ImageView ivAudioControl = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioControl == null) {
        break missingId;
      }

      id = R.id.iv_call_user;
      ImageView ivCallUser = ViewBindings.findChildViewById(rootView, id);
      if (ivCallUser == null) {
        break missingId;
      }

      id = R.id.iv_camera_switch;
      ImageView ivCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraSwitch == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_user_icon_bg;
      ImageView ivUserIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIconBg == null) {
        break missingId;
      }

      id = R.id.iv_video_accept;
      ImageView ivVideoAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAccept == null) {
        break missingId;
      }

      id = R.id.iv_video_cancel;
      ImageView ivVideoCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCancel == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.player;
      MyJzvdVideoStrategyStd player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rl_answer;
      RelativeLayout rlAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlAnswer == null) {
        break missingId;
      }

      id = R.id.rl_control;
      LinearLayout rlControl = ViewBindings.findChildViewById(rootView, id);
      if (rlControl == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rl_watch;
      RelativeLayout rlWatch = ViewBindings.findChildViewById(rootView, id);
      if (rlWatch == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_call_comment;
      TextView tvCallComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCallComment == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_strategy_time;
      TextView tvStrategyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyTime == null) {
        break missingId;
      }

      id = R.id.tv_strategy_title;
      CustomTitleTextView tvStrategyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_watch_time;
      TextView tvWatchTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchTime == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned non-null; the cast requires the
      // layout's root to be a RelativeLayout.
      return new VideoStrategyBinding((RelativeLayout) rootView, ivAudioControl, ivCallUser,
          ivCameraSwitch, ivCancel, ivUserIconBg, ivVideoAccept, ivVideoCancel, ivVip, llBottom,
          player, rlAnswer, rlControl, rlVideo, rlWatch, surfaceView, tvCallComment, tvName2,
          tvStrategyTime, tvStrategyTitle, tvVideoTime, tvWatchTime);
    }
    // getResourceName turns the id left by the failed step into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
