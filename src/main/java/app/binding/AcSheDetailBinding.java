/*
 * Gives typed access to the views of the ac_she_detail layout, including four included sub-layouts
 * that are exposed as their own binding objects. Both inflate overloads end in bind, which runs
 * forty id lookups under the root in a fixed order. Plain views are stored directly, while the
 * views found for head, layout_common_empty, layout_common_loading and layout_common_network_error
 * are passed to the matching binding class's bind, and that result is stored instead. bind returns
 * only when every lookup succeeds; otherwise it throws a NullPointerException carrying the
 * resource name of the first id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dratalio.locku.base.view.SheDetailScrollView;
import com.lorvavan.video.R;

public final class AcSheDetailBinding implements ViewBinding {
  /**
   * The root view after bind casts it to RelativeLayout; getRoot returns this object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The only EditText among the fields; bind finds it but leaves its text and listeners untouched.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flLike;

  @NonNull
  public final FrameLayout flPhotos;

  @NonNull
  public final FrameLayout flPhotosLayout;

  @NonNull
  public final FrameLayout flRealMan;

  /**
   * Holds a nested binding built from the view with id head rather than the view itself, so that
   * view's children are reached through this object.
   */
  @NonNull
  public final NavHeadBinding headBinding;

  @NonNull
  public final ImageView ivAudioChat;

  @NonNull
  public final ImageView ivDislike;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final ImageView ivSendMsg;

  @NonNull
  public final ImageView ivVideoChat;

  @NonNull
  public final ImageView ivVip;

  /**
   * commonEmptyBinding, commonLoadingBinding and commonNetworkErrorBinding are likewise nested
   * bindings, built from the views with ids layout_common_empty, layout_common_loading and
   * layout_common_network_error; the field names omit the layout_ part of the ids.
   */
  @NonNull
  public final LayoutCommonEmptyBinding commonEmptyBinding;

  @NonNull
  public final CommonLoadingBinding commonLoadingBinding;

  @NonNull
  public final CommonNetworkErrorBinding commonNetworkErrorBinding;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Typed as RelativeLayout, unlike the other ll fields, which are LinearLayout; bind declares it
   * with the same type.
   */
  @NonNull
  public final RelativeLayout llReportX;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llVideoChat;

  @NonNull
  public final RelativeLayout rlSendMsg;

  /**
   * A RecyclerView; bind only confirms it exists and sets no adapter or layout manager, leaving
   * that to the caller.
   */
  @NonNull
  public final RecyclerView rvTotal;

  /**
   * Typed as SheDetailScrollView from the com.dratalio.locku.base.view package rather than a
   * platform scroll view; bind only finds it and does not configure it.
   */
  @NonNull
  public final SheDetailScrollView slView;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignTitle;

  @NonNull
  public final TextView tvWeight;

  /**
   * Kept as a plain View, so callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View vTop;

  /**
   * A ViewPager2; bind only checks that it exists and attaches no adapter.
   */
  @NonNull
  public final ViewPager2 vpPhoto;

  /**
   * Stores each argument as given, with no checks. The order of the forty-one parameters must
   * match the argument list in bind, because many share a type and a swap would still compile.
   */
  public AcSheDetailBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull FrameLayout flLike, @NonNull FrameLayout flPhotos,
      @NonNull FrameLayout flPhotosLayout, @NonNull FrameLayout flRealMan,
      @NonNull NavHeadBinding headBinding, @NonNull ImageView ivAudioChat,
      @NonNull ImageView ivDislike, @NonNull ImageView ivHead, @NonNull ImageView ivLike,
      @NonNull ImageView ivOnlineStatus, @NonNull ImageView ivSendMsg,
      @NonNull ImageView ivVideoChat, @NonNull ImageView ivVip,
      @NonNull LayoutCommonEmptyBinding commonEmptyBinding,
      @NonNull CommonLoadingBinding commonLoadingBinding,
      @NonNull CommonNetworkErrorBinding commonNetworkErrorBinding,
      @NonNull LinearLayout llDistance, @NonNull LinearLayout llInfo,
      @NonNull RelativeLayout llReportX, @NonNull LinearLayout llSign,
      @NonNull LinearLayout llVideoChat, @NonNull RelativeLayout rlSendMsg,
      @NonNull RecyclerView rvTotal, @NonNull SheDetailScrollView slView, @NonNull TextView tvAge,
      @NonNull TextView tvDistance, @NonNull TextView tvHeight, @NonNull TextView tvJob,
      @NonNull TextView tvLabel, @NonNull TextView tvLocation, @NonNull TextView tvLove,
      @NonNull TextView tvName, @NonNull TextView tvOnlineStatus, @NonNull TextView tvReport,
      @NonNull TextView tvSign, @NonNull TextView tvSignTitle, @NonNull TextView tvWeight,
      @NonNull View vTop, @NonNull ViewPager2 vpPhoto) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flLike = flLike;
    this.flPhotos = flPhotos;
    this.flPhotosLayout = flPhotosLayout;
    this.flRealMan = flRealMan;
    this.headBinding = headBinding;
    this.ivAudioChat = ivAudioChat;
    this.ivDislike = ivDislike;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivSendMsg = ivSendMsg;
    this.ivVideoChat = ivVideoChat;
    this.ivVip = ivVip;
    this.commonEmptyBinding = commonEmptyBinding;
    this.commonLoadingBinding = commonLoadingBinding;
    this.commonNetworkErrorBinding = commonNetworkErrorBinding;
    this.llDistance = llDistance;
    this.llInfo = llInfo;
    this.llReportX = llReportX;
    this.llSign = llSign;
    this.llVideoChat = llVideoChat;
    this.rlSendMsg = rlSendMsg;
    this.rvTotal = rvTotal;
    this.slView = slView;
    this.tvAge = tvAge;
    this.tvDistance = tvDistance;
    this.tvHeight = tvHeight;
    this.tvJob = tvJob;
    this.tvLabel = tvLabel;
    this.tvLocation = tvLocation;
    this.tvLove = tvLove;
    this.tvName = tvName;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvReport = tvReport;
    this.tvSign = tvSign;
    this.tvSignTitle = tvSignTitle;
    this.tvWeight = tvWeight;
    this.vTop = vTop;
    this.vpPhoto = vpPhoto;
  }

  /**
   * Returns the narrower RelativeLayout type, overriding the View return type of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSheDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSheDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params, and attaching is
    // left to addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_she_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any of the forty ids makes this call throw instead of returning.
    return bind(root);
  }

  @NonNull
  public static AcSheDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor and going
    // straight to the throw while id still holds the id that failed. The checks run in field
    // order, so when several views are absent only the first one checked is named, such as
    // et_content before vp_photo.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_like;
      FrameLayout flLike = ViewBindings.findChildViewById(rootView, id);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.fl_photos;
      FrameLayout flPhotos = ViewBindings.findChildViewById(rootView, id);
      if (flPhotos == null) {
        break missingId;
      }

      id = R.id.fl_photos_layout;
      FrameLayout flPhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (flPhotosLayout == null) {
        break missingId;
      }

      id = R.id.fl_real_man;
      FrameLayout flRealMan = ViewBindings.findChildViewById(rootView, id);
      if (flRealMan == null) {
        break missingId;
      }

      // head is kept as a plain View because it is only used to build NavHeadBinding below.
      View head;
      id = R.id.head;
      head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // This nested bind runs before the lookups that follow, so it has already run even when a
      // later id such as tv_name turns out to be missing and the method throws.
      NavHeadBinding headBinding = NavHeadBinding.bind(head);

      id = R.id.iv_audio_chat;
      ImageView ivAudioChat = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioChat == null) {
        break missingId;
      }

      id = R.id.iv_dislike;
      ImageView ivDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_online_status;
      ImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.iv_send_msg;
      ImageView ivSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivSendMsg == null) {
        break missingId;
      }

      id = R.id.iv_video_chat;
      ImageView ivVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoChat == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      View layoutCommonEmpty;
      id = R.id.layout_common_empty;
      layoutCommonEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonEmpty == null) {
        break missingId;
      }
      // Same pattern as head: the found view is wrapped in its own binding, and only the binding
      // is kept.
      LayoutCommonEmptyBinding commonEmptyBinding = LayoutCommonEmptyBinding.bind(layoutCommonEmpty);

      View layoutCommonLoading;
      id = R.id.layout_common_loading;
      layoutCommonLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonLoading == null) {
        break missingId;
      }
      CommonLoadingBinding commonLoadingBinding = CommonLoadingBinding.bind(layoutCommonLoading);

      View layoutCommonNetworkError;
      id = R.id.layout_common_network_error;
      layoutCommonNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonNetworkError == null) {
        break missingId;
      }
      // The last of the four nested bindings; after this, every remaining lookup stores the found
      // view directly.
      CommonNetworkErrorBinding commonNetworkErrorBinding = CommonNetworkErrorBinding.bind(layoutCommonNetworkError);

      id = R.id.ll_distance;
      LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      // The view found for ll_report_x is cast to RelativeLayout on assignment, so a view of
      // another type fails here with ClassCastException rather than with the missing-view error.
      id = R.id.ll_report_x;
      RelativeLayout llReportX = ViewBindings.findChildViewById(rootView, id);
      if (llReportX == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.ll_video_chat;
      LinearLayout llVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (llVideoChat == null) {
        break missingId;
      }

      id = R.id.rl_send_msg;
      RelativeLayout rlSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlSendMsg == null) {
        break missingId;
      }

      id = R.id.rv_total;
      RecyclerView rvTotal = ViewBindings.findChildViewById(rootView, id);
      if (rvTotal == null) {
        break missingId;
      }

      // Looked up with its custom type, so the view with this id must be that class or a subclass
      // for the assignment to succeed.
      id = R.id.sl_view;
      SheDetailScrollView slView = ViewBindings.findChildViewById(rootView, id);
      if (slView == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_love;
      TextView tvLove = ViewBindings.findChildViewById(rootView, id);
      if (tvLove == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // v_top is looked up as a plain View, so any view type with that id is accepted.
      View vTop;
      id = R.id.v_top;
      vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      id = R.id.vp_photo;
      ViewPager2 vpPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vpPhoto == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all
      // forty lookups succeeded.
      return new AcSheDetailBinding((RelativeLayout) rootView, etContent, flLike, flPhotos,
          flPhotosLayout, flRealMan, headBinding, ivAudioChat, ivDislike, ivHead, ivLike,
          ivOnlineStatus, ivSendMsg, ivVideoChat, ivVip, commonEmptyBinding, commonLoadingBinding,
          commonNetworkErrorBinding, llDistance, llInfo, llReportX, llSign, llVideoChat, rlSendMsg,
          rvTotal, slView, tvAge, tvDistance, tvHeight, tvJob, tvLabel, tvLocation, tvLove, tvName,
          tvOnlineStatus, tvReport, tvSign, tvSignTitle, tvWeight, vTop, vpPhoto);
    }
    // getResourceName looks the id up in the root's resources, turning the int id back into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is in package:type/entry form. For example, if tv_age were missing, the
    // message would end in "com.lorvavan.video:id/tv_age".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
