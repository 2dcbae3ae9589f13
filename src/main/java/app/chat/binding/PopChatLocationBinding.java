/*
 * Binds the pop_chat_location layout, a LinearLayout root, to nine typed children: an EditText, a
 * FrameLayout, three ImageViews, a Google Maps MapView, two RecyclerViews and a TextView. Both
 * inflate overloads end in bind, which looks the children up in a fixed order. bind throws a
 * NullPointerException naming the first missing id and builds the object only when all nine are
 * found.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import chat.R;

public final class PopChatLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final ImageView ivAtPresentPosition;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivPosition;

  /**
   * Only stored here. The Maps MapView needs its owner to forward lifecycle calls such as
   * onCreate, onResume and onDestroy, and this class makes none of them.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final RecyclerView rvDataSearch;

  @NonNull
  public final TextView tvConfirm;

  public PopChatLocationBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout flMap, @NonNull ImageView ivAtPresentPosition,
      @NonNull ImageView ivLeft, @NonNull ImageView ivPosition, @NonNull MapView mapView,
      @NonNull RecyclerView rvData, @NonNull RecyclerView rvDataSearch,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flMap = flMap;
    this.ivAtPresentPosition = ivAtPresentPosition;
    this.ivLeft = ivLeft;
    this.ivPosition = ivPosition;
    this.mapView = mapView;
    this.rvData = rvData;
    this.rvDataSearch = rvDataSearch;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChatLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChatLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only to build LayoutParams for the root; attaching is left to
    // the check below.
    View root = inflater.inflate(R.layout.pop_chat_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChatLocationBinding bind(@NonNull View rootView) {
    // id holds the id looked up last, so a failed lookup can be reported by name.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_map;
      FrameLayout flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.iv_at_present_position;
      ImageView ivAtPresentPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivAtPresentPosition == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_position;
      ImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.map_view;
      // Finding mapView only means a view exists under map_view. As with every lookup here, a view
      // of another class under that id throws ClassCastException instead of the missing-view
      // exception.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.rv_data_search;
      RecyclerView rvDataSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvDataSearch == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // ivAtPresentPosition, ivLeft and ivPosition are all ImageViews, so only the argument order
      // keeps them apart; swapping two would still compile but would store the wrong views.
      return new PopChatLocationBinding((LinearLayout) rootView, etSearch, flMap,
          ivAtPresentPosition, ivLeft, ivPosition, mapView, rvData, rvDataSearch, tvConfirm);
    }
    // Only reached after a break, with id set to the last id tried; for example, fl_map when
    // et_search was found but fl_map was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
