/*
 * Binds the ac_chat layout, a screen with a title bar, a chat list with pull-to-refresh, an answer
 * list, a voice-record area and an included edit layout, into one object of 31 typed fields plus
 * the root. inflate builds the tree and passes it to bind. bind looks up each child in the order
 * the constructor takes them. It stops at the first missing id and throws with that id's resource
 * name, so a caller gets either a fully populated binding or an exception. The included edit
 * layout is wrapped in its own LayoutEditBinding during the same pass.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.R;

public final class ChatBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCallAudio;

  @NonNull
  public final ImageView ivCallVideo;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivHumanVerify;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRecordAnim;

  @NonNull
  public final ImageView ivVip;

  /**
   * This holds a nested binding rather than a raw view, so callers reach the views of the included
   * layout through layoutEdit's own fields.
   */
  @NonNull
  public final LayoutEditBinding layoutEdit;

  @NonNull
  public final LinearLayout llActionBarDesc;

  @NonNull
  public final LinearLayout llRecordVoice;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final LinearLayout rootQa;

  @NonNull
  public final RecyclerView rvAnswer;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvEntering;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvNavTitle;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvRecordHint;

  /**
   * Typed as Chronometer, so callers can start, stop and set the base on it, not only set text.
   */
  @NonNull
  public final Chronometer tvRecordTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarnMoney;

  /**
   * Typed only as View, so nothing beyond the base View API is available on these two fields.
   */
  @NonNull
  public final View vActionBar;

  @NonNull
  public final View vStatusBar;

  public ChatBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCallAudio, @NonNull ImageView ivCallVideo,
      @NonNull ImageView ivGift, @NonNull ImageView ivHumanVerify, @NonNull ImageView ivMore,
      @NonNull ImageView ivNavBack, @NonNull ImageView ivRecord, @NonNull ImageView ivRecordAnim,
      @NonNull ImageView ivVip, @NonNull LayoutEditBinding layoutEdit,
      @NonNull LinearLayout llActionBarDesc, @NonNull LinearLayout llRecordVoice,
      @NonNull LinearLayout llRight, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlTitle, @NonNull LinearLayout rootQa, @NonNull RecyclerView rvAnswer,
      @NonNull RecyclerView rvChat, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView tvEntering, @NonNull TextView tvKm, @NonNull TextView tvNavTitle,
      @NonNull TextView tvOnline, @NonNull TextView tvRecordHint,
      @NonNull Chronometer tvRecordTime, @NonNull TextView tvTitle, @NonNull TextView tvWarnMoney,
      @NonNull View vActionBar, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivAvatar = ivAvatar;
    this.ivCallAudio = ivCallAudio;
    this.ivCallVideo = ivCallVideo;
    this.ivGift = ivGift;
    this.ivHumanVerify = ivHumanVerify;
    this.ivMore = ivMore;
    this.ivNavBack = ivNavBack;
    this.ivRecord = ivRecord;
    this.ivRecordAnim = ivRecordAnim;
    this.ivVip = ivVip;
    this.layoutEdit = layoutEdit;
    this.llActionBarDesc = llActionBarDesc;
    this.llRecordVoice = llRecordVoice;
    this.llRight = llRight;
    this.rlContent = rlContent;
    this.rlTitle = rlTitle;
    this.rootQa = rootQa;
    this.rvAnswer = rvAnswer;
    this.rvChat = rvChat;
    this.srlRefresh = srlRefresh;
    this.tvEntering = tvEntering;
    this.tvKm = tvKm;
    this.tvNavTitle = tvNavTitle;
    this.tvOnline = tvOnline;
    this.tvRecordHint = tvRecordHint;
    this.tvRecordTime = tvRecordTime;
    this.tvTitle = tvTitle;
    this.tvWarnMoney = tvWarnMoney;
    this.vActionBar = vActionBar;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout at the top of the tree, which is the view an activity or parent
    // should show.
    return rootView;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root's own layout params from the XML are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument is false even when attaching, so inflation never attaches the tree
    // itself; parent here only shapes the layout params.
    View root = inflater.inflate(R.layout.ac_chat, parent, false);
    // When true, parent must be non-null, because addView is called on it without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each of the 31 lookups leave early to the single throw after it, with
    // id holding the failing resource.
    missingId: {
      // Lookups run in constructor order, so when several views are missing only the first in this
      // sequence is reported.
      id = R.id.content_view;
      // The generic return is cast to the declared type on assignment, so a view of the wrong
      // class under this id throws ClassCastException rather than the missing-view exception.
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_call_audio;
      ImageView ivCallAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivCallAudio == null) {
        break missingId;
      }

      id = R.id.iv_call_video;
      ImageView ivCallVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCallVideo == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_human_verify;
      ImageView ivHumanVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivHumanVerify == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_record_anim;
      ImageView ivRecordAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordAnim == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_edit;
      // Kept as a plain View because only its presence is checked here; its typed children are
      // resolved by the nested bind call below.
      View layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups of this layout. Any failure it raises
      // therefore surfaces ahead of a later missing id in this method.
      LayoutEditBinding binding_layoutEdit = LayoutEditBinding.bind(layoutEdit);

      id = R.id.ll_action_bar_desc;
      LinearLayout llActionBarDesc = ViewBindings.findChildViewById(rootView, id);
      if (llActionBarDesc == null) {
        break missingId;
      }

      id = R.id.ll_record_voice;
      LinearLayout llRecordVoice = ViewBindings.findChildViewById(rootView, id);
      if (llRecordVoice == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.root_qa;
      LinearLayout rootQa = ViewBindings.findChildViewById(rootView, id);
      if (rootQa == null) {
        break missingId;
      }

      id = R.id.rv_answer;
      // The two RecyclerView fields come from two separate ids, rv_answer and rv_chat, so each
      // must exist on its own.
      RecyclerView rvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswer == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // Typed as SwipeRefreshLayout, so a plain layout placed under srl_refresh fails at this
      // assignment.
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_entering;
      TextView tvEntering = ViewBindings.findChildViewById(rootView, id);
      if (tvEntering == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_nav_title;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_record_hint;
      TextView tvRecordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordHint == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      // The id sits under tv_ naming but must resolve to a Chronometer; a TextView here fails the
      // implicit cast.
      Chronometer tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warn_money;
      TextView tvWarnMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnMoney == null) {
        break missingId;
      }

      id = R.id.v_action_bar;
      View vActionBar = ViewBindings.findChildViewById(rootView, id);
      if (vActionBar == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a tree whose top view is another type throws
      // ClassCastException only after all 31 lookups succeed.
      return new ChatBinding((RelativeLayout) rootView, contentView, ivAvatar, ivCallAudio,
          ivCallVideo, ivGift, ivHumanVerify, ivMore, ivNavBack, ivRecord, ivRecordAnim, ivVip,
          binding_layoutEdit, llActionBarDesc, llRecordVoice, llRight, rlContent, rlTitle,
          rootQa, rvAnswer, rvChat, srlRefresh, tvEntering, tvKm, tvNavTitle, tvOnline,
          tvRecordHint, tvRecordTime, tvTitle, tvWarnMoney, vActionBar, vStatusBar);
    }
    // Example: if every view up to tv_km is found but tv_nav_title is absent, id still equals
    // R.id.tv_nav_title, and that full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
