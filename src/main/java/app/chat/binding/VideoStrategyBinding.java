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
import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * Holds the views of activity_video_strategy that bind requires. Every field is set once in the
 * constructor and never reassigned, so a binding stays tied to the one view tree it was built
 * from.
 */
public final class VideoStrategyBinding implements c_2 {
  @n0_2
  public final RelativeLayout rootView;

  @n0_2
  public final ImageView ivAudioControl;

  @n0_2
  public final ImageView ivCallUser;

  @n0_2
  public final ImageView ivCameraSwitch;

  @n0_2
  public final ImageView ivCancel;

  @n0_2
  public final ImageView ivUserIconBg;

  @n0_2
  public final ImageView ivVideoAccept;

  @n0_2
  public final ImageView ivVideoCancel;

  @n0_2
  public final ImageView ivVip;

  @n0_2
  public final LinearLayout llBottom;

  @n0_2
  public final MyJzvdVideoStrategyStd player;

  @n0_2
  public final RelativeLayout rlAnswer;

  @n0_2
  public final LinearLayout rlControl;

  @n0_2
  public final RelativeLayout rlVideo;

  @n0_2
  public final RelativeLayout rlWatch;

  @n0_2
  public final SurfaceView surfaceView;

  @n0_2
  public final TextView tvCallComment;

  @n0_2
  public final TextView tvName2;

  @n0_2
  public final TextView tvStrategyTime;

  @n0_2
  public final CustomTitleTextView tvStrategyTitle;

  @n0_2
  public final TextView tvVideoTime;

  @n0_2
  public final TextView tvWatchTime;

  /**
   * Takes views already found under rootView. bind is the path that checks that none of them is
   * absent before calling this.
   */
  public VideoStrategyBinding(@n0_2 RelativeLayout rootView, @n0_2 ImageView ivAudioControl,
      @n0_2 ImageView ivCallUser, @n0_2 ImageView ivCameraSwitch, @n0_2 ImageView ivCancel,
      @n0_2 ImageView ivUserIconBg, @n0_2 ImageView ivVideoAccept,
      @n0_2 ImageView ivVideoCancel, @n0_2 ImageView ivVip, @n0_2 LinearLayout llBottom,
      @n0_2 MyJzvdVideoStrategyStd player, @n0_2 RelativeLayout rlAnswer,
      @n0_2 LinearLayout rlControl, @n0_2 RelativeLayout rlVideo, @n0_2 RelativeLayout rlWatch,
      @n0_2 SurfaceView surfaceView, @n0_2 TextView tvCallComment, @n0_2 TextView tvName2,
      @n0_2 TextView tvStrategyTime, @n0_2 CustomTitleTextView tvStrategyTitle,
      @n0_2 TextView tvVideoTime, @n0_2 TextView tvWatchTime) {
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
  @n0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static VideoStrategyBinding inflate(@n0_2 LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params that fit that parent, but attaches it
   * here rather than inside inflate. When attachToParent is true, parent must not be null or
   * addView throws.
   */
  @n0_2
  public static VideoStrategyBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static VideoStrategyBinding bind(@n0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in this fixed order and stop at the first null, so only the first absent id is
    // reported even if several are missing.
    missingId: {
      id = R.id.iv_audio_control;
      ImageView ivAudioControl = d_2.a(rootView, id);
      if (ivAudioControl == null) {
        break missingId;
      }

      id = R.id.iv_call_user;
      ImageView ivCallUser = d_2.a(rootView, id);
      if (ivCallUser == null) {
        break missingId;
      }

      id = R.id.iv_camera_switch;
      ImageView ivCameraSwitch = d_2.a(rootView, id);
      if (ivCameraSwitch == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = d_2.a(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_user_icon_bg;
      ImageView ivUserIconBg = d_2.a(rootView, id);
      if (ivUserIconBg == null) {
        break missingId;
      }

      id = R.id.iv_video_accept;
      ImageView ivVideoAccept = d_2.a(rootView, id);
      if (ivVideoAccept == null) {
        break missingId;
      }

      id = R.id.iv_video_cancel;
      ImageView ivVideoCancel = d_2.a(rootView, id);
      if (ivVideoCancel == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = d_2.a(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = d_2.a(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.player;
      MyJzvdVideoStrategyStd player = d_2.a(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.rl_answer;
      RelativeLayout rlAnswer = d_2.a(rootView, id);
      if (rlAnswer == null) {
        break missingId;
      }

      // rlControl is held as a LinearLayout, so the layout view under rl_control is expected to be
      // one. Changing its type in the layout means changing it here too.
      id = R.id.rl_control;
      LinearLayout rlControl = d_2.a(rootView, id);
      if (rlControl == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = d_2.a(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rl_watch;
      RelativeLayout rlWatch = d_2.a(rootView, id);
      if (rlWatch == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = d_2.a(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_call_comment;
      TextView tvCallComment = d_2.a(rootView, id);
      if (tvCallComment == null) {
        break missingId;
      }

      id = R.id.tv_name2;
      TextView tvName2 = d_2.a(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_strategy_time;
      TextView tvStrategyTime = d_2.a(rootView, id);
      if (tvStrategyTime == null) {
        break missingId;
      }

      id = R.id.tv_strategy_title;
      CustomTitleTextView tvStrategyTitle = d_2.a(rootView, id);
      if (tvStrategyTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = d_2.a(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      id = R.id.tv_watch_time;
      TextView tvWatchTime = d_2.a(rootView, id);
      if (tvWatchTime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root has another type fails here
      // with ClassCastException, not with the missing-view message.
      return new VideoStrategyBinding((RelativeLayout) rootView, ivAudioControl, ivCallUser,
          ivCameraSwitch, ivCancel, ivUserIconBg, ivVideoAccept, ivVideoCancel, ivVip, llBottom,
          player, rlAnswer, rlControl, rlVideo, rlWatch, surfaceView, tvCallComment, tvName2,
          tvStrategyTime, tvStrategyTitle, tvVideoTime, tvWatchTime);
    }
    // Reached only when a lookup returned null. id still holds the failed id, and getResourceName
    // turns it into a readable name of the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view fail at bind time instead of on the first use of a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
