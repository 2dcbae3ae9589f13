package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dratalio.locku.base.swipe_view.SlideCardLayout;
import com.dratalio.locku.base.view.CardVideoContainer;
import com.lorvavan.video.R;

import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * Binds the 16 views of R.layout.item_card under a SlideCardLayout root. Every one is required,
 * and none may be absent.
 */
public final class ItemCardBinding implements c_2 {
  @n0_2
  public final SlideCardLayout rootView;

  @n0_2
  public final FrameLayout flRealMan;

  @n0_2
  public final ImageView ivGoInfo;

  @n0_2
  public final ImageView ivOnlineStatus;

  @n0_2
  public final ImageView ivVip;

  @n0_2
  public final LinearLayout llDistance;

  @n0_2
  public final LinearLayout llPetName;

  @n0_2
  public final RelativeLayout rlBottom;

  @n0_2
  public final CardVideoContainer rlCardOut;

  @n0_2
  public final RecyclerView rvTotal;

  @n0_2
  public final TextView tvAge;

  @n0_2
  public final TextView tvDistance;

  @n0_2
  public final TextView tvOnlineStatus;

  @n0_2
  public final TextView tvPetName;

  /**
   * Typed as plain View, so any widget class under v_last satisfies bind. The same holds for
   * vNext.
   */
  @n0_2
  public final View vLast;

  @n0_2
  public final View vNext;

  @n0_2
  public final ViewPager2 vpPhoto;

  public ItemCardBinding(@n0_2 SlideCardLayout rootView, @n0_2 FrameLayout flRealMan,
      @n0_2 ImageView ivGoInfo, @n0_2 ImageView ivOnlineStatus, @n0_2 ImageView ivVip,
      @n0_2 LinearLayout llDistance, @n0_2 LinearLayout llPetName,
      @n0_2 RelativeLayout rlBottom, @n0_2 CardVideoContainer rlCardOut,
      @n0_2 RecyclerView rvTotal, @n0_2 TextView tvAge, @n0_2 TextView tvDistance,
      @n0_2 TextView tvOnlineStatus, @n0_2 TextView tvPetName, @n0_2 View vLast,
      @n0_2 View vNext, @n0_2 ViewPager2 vpPhoto) {
    this.rootView = rootView;
    this.flRealMan = flRealMan;
    this.ivGoInfo = ivGoInfo;
    this.ivOnlineStatus = ivOnlineStatus;
    this.ivVip = ivVip;
    this.llDistance = llDistance;
    this.llPetName = llPetName;
    this.rlBottom = rlBottom;
    this.rlCardOut = rlCardOut;
    this.rvTotal = rvTotal;
    this.tvAge = tvAge;
    this.tvDistance = tvDistance;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvPetName = tvPetName;
    this.vLast = vLast;
    this.vNext = vNext;
    this.vpPhoto = vpPhoto;
  }

  @Override
  @n0_2
  public SlideCardLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ItemCardBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ItemCardBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates detached. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ItemCardBinding bind(@n0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow the field order. If several views are absent, only the first is reported,
    // e.g. fl_real_man before vp_photo.
    missingId: {
      id = R.id.fl_real_man;
      FrameLayout flRealMan = d_2.a(rootView, id);
      if (flRealMan == null) {
        break missingId;
      }

      id = R.id.iv_go_info;
      ImageView ivGoInfo = d_2.a(rootView, id);
      if (ivGoInfo == null) {
        break missingId;
      }

      id = R.id.iv_online_status;
      ImageView ivOnlineStatus = d_2.a(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = d_2.a(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_distance;
      LinearLayout llDistance = d_2.a(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.ll_pet_name;
      LinearLayout llPetName = d_2.a(rootView, id);
      if (llPetName == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = d_2.a(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_card_out;
      CardVideoContainer rlCardOut = d_2.a(rootView, id);
      if (rlCardOut == null) {
        break missingId;
      }

      id = R.id.rv_total;
      RecyclerView rvTotal = d_2.a(rootView, id);
      if (rvTotal == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = d_2.a(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = d_2.a(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = d_2.a(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_pet_name;
      TextView tvPetName = d_2.a(rootView, id);
      if (tvPetName == null) {
        break missingId;
      }

      id = R.id.v_last;
      View vLast = d_2.a(rootView, id);
      if (vLast == null) {
        break missingId;
      }

      id = R.id.v_next;
      View vNext = d_2.a(rootView, id);
      if (vNext == null) {
        break missingId;
      }

      id = R.id.vp_photo;
      ViewPager2 vpPhoto = d_2.a(rootView, id);
      if (vpPhoto == null) {
        break missingId;
      }

      // Arguments are positional, and several share a type (three ImageViews, four TextViews, two
      // Views). Swapping two of them still compiles but binds the wrong view.
      return new ItemCardBinding((SlideCardLayout) rootView, flRealMan, ivGoInfo, ivOnlineStatus,
          ivVip, llDistance, llPetName, rlBottom, rlCardOut, rvTotal, tvAge, tvDistance,
          tvOnlineStatus, tvPetName, vLast, vNext, vpPhoto);
    }
    // The resource name of the first absent id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
