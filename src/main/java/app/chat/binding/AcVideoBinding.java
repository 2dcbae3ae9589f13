/*
 * Holds typed references to the RelativeLayout root of the ac_video layout and to twenty-seven of
 * its child views, so callers can reach them without repeated id lookups. Both inflate overloads
 * end in bind. bind looks up every child by id in a fixed order and builds the object only when
 * all of them are found. The first id that cannot be found ends the search and is reported as a
 * NullPointerException naming that id, so a partly bound object is never returned. Every field is
 * final and set once, so each field keeps the view found at bind time.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dratalio.lockuchat.view.CustomHeightRecyclerView;
import com.opensource.svgaplayer.SVGAImageView;

import chat.R;

public final class AcVideoBinding implements ViewBinding {
  /**
   * Root of the layout: it is not found by id but cast from the view handed to bind, and getRoot
   * returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Chronometer cRecordTime;

  @NonNull
  public final SVGAImageView giftPlayer;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivAudioControl;

  @NonNull
  public final ImageView ivCallUser;

  @NonNull
  public final ImageView ivCameraSwitch;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivHangup;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final ImageView ivUserIconBg;

  @NonNull
  public final LinearLayout llAcceptLoading;

  @NonNull
  public final LinearLayout llHangupNertc;

  @NonNull
  public final LinearLayout llyCancel;

  @NonNull
  public final LinearLayout llyDialogOperation;

  @NonNull
  public final LinearLayout llyInvitedOperation;

  @NonNull
  public final FrameLayout localVideoView;

  @NonNull
  public final FrameLayout remoteVideoView;

  @NonNull
  public final RelativeLayout rlyTopUserInfo;

  @NonNull
  public final CustomHeightRecyclerView rvChatMsg;

  @NonNull
  public final TextView tvAcceptLoading;

  @NonNull
  public final TextView tvCallComment;

  @NonNull
  public final TextView tvCallUser;

  public AcVideoBinding(@NonNull RelativeLayout rootView, @NonNull Chronometer cRecordTime,
      @NonNull SVGAImageView giftPlayer, @NonNull ImageView ivAccept,
      @NonNull ImageView ivAudioControl, @NonNull ImageView ivCallUser,
      @NonNull ImageView ivCameraSwitch, @NonNull ImageView ivCancel, @NonNull ImageView ivChat,
      @NonNull ImageView ivGift, @NonNull ImageView ivHangup, @NonNull ImageView ivLike,
      @NonNull ImageView ivReject, @NonNull ImageView ivReport, @NonNull ImageView ivSmall,
      @NonNull ImageView ivUserIconBg, @NonNull LinearLayout llAcceptLoading,
      @NonNull LinearLayout llHangupNertc, @NonNull LinearLayout llyCancel,
      @NonNull LinearLayout llyDialogOperation, @NonNull LinearLayout llyInvitedOperation,
      @NonNull FrameLayout localVideoView, @NonNull FrameLayout remoteVideoView,
      @NonNull RelativeLayout rlyTopUserInfo, @NonNull CustomHeightRecyclerView rvChatMsg,
      @NonNull TextView tvAcceptLoading, @NonNull TextView tvCallComment,
      @NonNull TextView tvCallUser) {
    this.rootView = rootView;
    this.cRecordTime = cRecordTime;
    this.giftPlayer = giftPlayer;
    this.ivAccept = ivAccept;
    this.ivAudioControl = ivAudioControl;
    this.ivCallUser = ivCallUser;
    this.ivCameraSwitch = ivCameraSwitch;
    this.ivCancel = ivCancel;
    this.ivChat = ivChat;
    this.ivGift = ivGift;
    this.ivHangup = ivHangup;
    this.ivLike = ivLike;
    this.ivReject = ivReject;
    this.ivReport = ivReport;
    this.ivSmall = ivSmall;
    this.ivUserIconBg = ivUserIconBg;
    this.llAcceptLoading = llAcceptLoading;
    this.llHangupNertc = llHangupNertc;
    this.llyCancel = llyCancel;
    this.llyDialogOperation = llyDialogOperation;
    this.llyInvitedOperation = llyInvitedOperation;
    this.localVideoView = localVideoView;
    this.remoteVideoView = remoteVideoView;
    this.rlyTopUserInfo = rlyTopUserInfo;
    this.rvChatMsg = rvChatMsg;
    this.tvAcceptLoading = tvAcceptLoading;
    this.tvCallComment = tvCallComment;
    this.tvCallUser = tvCallUser;
  }

  /**
   * Returns the instance held in rootView, typed as RelativeLayout rather than plain View, so
   * callers need no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. The root's layout_* attributes then have no parent to build LayoutParams
   * from, and the root is returned detached.
   */
  @NonNull
  public static AcVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent. A non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.ac_video, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. A caller passing true must supply a non-null
      // parent, because addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static AcVideoBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so a failed lookup can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and reaching the return
    // means all twenty-seven children were found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, if both iv_accept
      // and iv_chat were absent, the message would name only iv_accept.
      id = R.id.c_record_time;
      Chronometer cRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (cRecordTime == null) {
        break missingId;
      }

      id = R.id.gift_player;
      // The lookup's result type is inferred from the variable. A view under gift_player that is
      // not an SVGAImageView therefore fails here with ClassCastException, not with the
      // missing-view exception.
      SVGAImageView giftPlayer = ViewBindings.findChildViewById(rootView, id);
      if (giftPlayer == null) {
        break missingId;
      }

      id = R.id.iv_accept;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.iv_audio_control;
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

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_hangup;
      ImageView ivHangup = ViewBindings.findChildViewById(rootView, id);
      if (ivHangup == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_reject;
      ImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.iv_user_icon_bg;
      ImageView ivUserIconBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIconBg == null) {
        break missingId;
      }

      id = R.id.ll_accept_loading;
      LinearLayout llAcceptLoading = ViewBindings.findChildViewById(rootView, id);
      if (llAcceptLoading == null) {
        break missingId;
      }

      id = R.id.ll_hangup_nertc;
      LinearLayout llHangupNertc = ViewBindings.findChildViewById(rootView, id);
      if (llHangupNertc == null) {
        break missingId;
      }

      id = R.id.lly_cancel;
      LinearLayout llyCancel = ViewBindings.findChildViewById(rootView, id);
      if (llyCancel == null) {
        break missingId;
      }

      id = R.id.lly_dialog_operation;
      LinearLayout llyDialogOperation = ViewBindings.findChildViewById(rootView, id);
      if (llyDialogOperation == null) {
        break missingId;
      }

      id = R.id.lly_invited_operation;
      LinearLayout llyInvitedOperation = ViewBindings.findChildViewById(rootView, id);
      if (llyInvitedOperation == null) {
        break missingId;
      }

      id = R.id.local_video_view;
      FrameLayout localVideoView = ViewBindings.findChildViewById(rootView, id);
      if (localVideoView == null) {
        break missingId;
      }

      id = R.id.remote_video_view;
      FrameLayout remoteVideoView = ViewBindings.findChildViewById(rootView, id);
      if (remoteVideoView == null) {
        break missingId;
      }

      id = R.id.rly_top_user_info;
      RelativeLayout rlyTopUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlyTopUserInfo == null) {
        break missingId;
      }

      // The same inferred cast applies to rv_chat_msg, which must be a CustomHeightRecyclerView or
      // a subclass of it.
      id = R.id.rv_chat_msg;
      CustomHeightRecyclerView rvChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvChatMsg == null) {
        break missingId;
      }

      id = R.id.tv_accept_loading;
      TextView tvAcceptLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptLoading == null) {
        break missingId;
      }

      id = R.id.tv_call_comment;
      TextView tvCallComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCallComment == null) {
        break missingId;
      }

      id = R.id.tv_call_user;
      TextView tvCallUser = ViewBindings.findChildViewById(rootView, id);
      if (tvCallUser == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind also requires rootView to be a RelativeLayout.
      // Otherwise this line throws ClassCastException even when every child exists.
      return new AcVideoBinding((RelativeLayout) rootView, cRecordTime, giftPlayer, ivAccept,
          ivAudioControl, ivCallUser, ivCameraSwitch, ivCancel, ivChat, ivGift, ivHangup, ivLike,
          ivReject, ivReport, ivSmall, ivUserIconBg, llAcceptLoading, llHangupNertc, llyCancel,
          llyDialogOperation, llyInvitedOperation, localVideoView, remoteVideoView, rlyTopUserInfo,
          rvChatMsg, tvAcceptLoading, tvCallComment, tvCallUser);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry form, so the message shows the id as it is named in resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so code that wants to handle a missing view must
    // catch that type rather than a resource or inflation exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
