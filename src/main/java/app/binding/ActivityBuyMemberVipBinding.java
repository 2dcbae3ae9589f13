/*
 * Collects the views of the activity_buy_member_vip layout into one object, with a final field for
 * each view the screen code uses. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up the five required children by ID in a fixed order. It returns an instance
 * only when all five are found and otherwise throws, naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.activity_buy_member_vip
 */
public final class ActivityBuyMemberVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView vipStatusText;

  @NonNull
  public final RecyclerView infoList;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final TextView subscribeButton;

  /**
   * Only stores the references it is given, with no lookups or checks, so a caller using it
   * directly instead of bind must supply matching views.
   */
  public ActivityBuyMemberVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView vipStatusText, @NonNull RecyclerView infoList,
      @NonNull RecyclerView memberList, @NonNull TextView subscribeButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.vipStatusText = vipStatusText;
    this.infoList = infoList;
    this.memberList = memberList;
    this.subscribeButton = subscribeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyMemberVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyMemberVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from parent
    // without adding the view. Attaching is done just below, where a true flag with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_buy_member_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyMemberVipBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id, so when a lookup returns null and breaks out of
    // this block, id still names the view that was missing.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.vip_status_text;
      TextView vipStatusText = ViewBindings.findChildViewById(rootView, id);
      if (vipStatusText == null) {
        break missingId;
      }

      id = R.id.info_list;
      RecyclerView infoList = ViewBindings.findChildViewById(rootView, id);
      if (infoList == null) {
        break missingId;
      }

      id = R.id.member_list;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      TextView subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here instead of producing a binding.
      return new ActivityBuyMemberVipBinding((LinearLayout) rootView, backButton, vipStatusText,
          infoList, memberList, subscribeButton);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // form for the message; for example, if back_button exists but vip_status_text does not, the
    // message names vip_status_text and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
