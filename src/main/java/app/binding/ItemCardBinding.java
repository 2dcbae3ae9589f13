/*
 * Gives typed access to the seventeen views of the item_card layout: the card root, photo pager,
 * list, status and info icons, name, age and distance texts, and two plain marker views. inflate
 * builds the tree and hands it to bind; bind can also be called on a tree inflated elsewhere. bind
 * resolves each child in a fixed order, stopping at the first absent one and throwing with its
 * resource name, and otherwise returns an instance with every field set. The object keeps only
 * references and adds no state or behavior of its own.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding implements ViewBinding {
  /**
   * Unlike the other fields, this is the view that bind receives, cast to SlideCardLayout, not a
   * child found by lookup.
   */
  @NonNull
  public final SlideCardLayout root;

  @NonNull
  public final FrameLayout flRealMan;

  @NonNull
  public final ImageView ivGoInfo;

  @NonNull
  public final ImageView ivOnlineStatus;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llPetName;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * The lookup for rl_card_out assigns straight into this type, so the layout must place a
   * CardVideoContainer, or a subclass of it, under that id.
   */
  @NonNull
  public final CardVideoContainer rlCardOut;

  @NonNull
  public final RecyclerView rvTotal;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvPetName;

  /**
   * Held as plain View, so any view class under v_last and v_next passes the lookup; callers get
   * only View methods unless they cast.
   */
  @NonNull
  public final View vLast;

  @NonNull
  public final View vNext;

  @NonNull
  public final ViewPager2 vpPhoto;

  /**
   * Stores the views as given and checks nothing, so building an instance directly skips the
   * missing-view checks that bind performs.
   */
  public ItemCardBinding(@NonNull SlideCardLayout root, @NonNull FrameLayout flRealMan,
      @NonNull ImageView ivGoInfo, @NonNull ImageView ivOnlineStatus, @NonNull ImageView ivVip,
      @NonNull LinearLayout llDistance, @NonNull LinearLayout llPetName,
      @NonNull RelativeLayout rlBottom, @NonNull CardVideoContainer rlCardOut,
      @NonNull RecyclerView rvTotal, @NonNull TextView tvAge, @NonNull TextView tvDistance,
      @NonNull TextView tvOnlineStatus, @NonNull TextView tvPetName, @NonNull View vLast,
      @NonNull View vNext, @NonNull ViewPager2 vpPhoto) {
    this.root = root;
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
  @NonNull
  public SlideCardLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, and the view is added only
    // below. Passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Sixteen child lookups run in this order, each setting id first. If both tv_age and v_next
    // are missing, the break happens at tv_age, and only that id appears in the message.
    missingId: {
      id = R.id.fl_real_man;
      FrameLayout flRealMan = ViewBindings.findChildViewById(rootView, id);
      if (flRealMan == null) {
        break missingId;
      }

      id = R.id.iv_go_info;
      ImageView ivGoInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivGoInfo == null) {
        break missingId;
      }

      id = R.id.iv_online_status;
      ImageView ivOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineStatus == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_distance;
      LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.ll_pet_name;
      LinearLayout llPetName = ViewBindings.findChildViewById(rootView, id);
      if (llPetName == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_card_out;
      // The generic lookup casts at the assignment, so a view of the wrong class here throws
      // ClassCastException rather than taking the missing-view path.
      CardVideoContainer rlCardOut = ViewBindings.findChildViewById(rootView, id);
      if (rlCardOut == null) {
        break missingId;
      }

      id = R.id.rv_total;
      RecyclerView rvTotal = ViewBindings.findChildViewById(rootView, id);
      if (rvTotal == null) {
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

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_pet_name;
      TextView tvPetName = ViewBindings.findChildViewById(rootView, id);
      if (tvPetName == null) {
        break missingId;
      }

      id = R.id.v_last;
      View vLast = ViewBindings.findChildViewById(rootView, id);
      if (vLast == null) {
        break missingId;
      }

      id = R.id.v_next;
      View vNext = ViewBindings.findChildViewById(rootView, id);
      if (vNext == null) {
        break missingId;
      }

      id = R.id.vp_photo;
      ViewPager2 vpPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vpPhoto == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root that is not a
      // SlideCardLayout fails here with ClassCastException.
      return new ItemCardBinding((SlideCardLayout) rootView, flRealMan, ivGoInfo, ivOnlineStatus,
          ivVip, llDistance, llPetName, rlBottom, rlCardOut, rvTotal, tvAge, tvDistance,
          tvOnlineStatus, tvPetName, vLast, vNext, vpPhoto);
    }
    // id still holds the id whose lookup broke out; getResourceName turns it into the
    // package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
