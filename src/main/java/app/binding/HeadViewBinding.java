/*
 * Exposes eighteen child views of head_view in three groups of six under a LinearLayout root: a
 * name TextView, avatar, level and country ImageViews, a value TextView and an item LinearLayout.
 * Both inflate overloads pass the inflated root to bind. bind looks up each group in turn, the six
 * ids ending in _1, then those ending in _2, then _3, and passes all eighteen to the constructor
 * in that order. The digit at the end of each id matches the digit at the end of its field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * Binds head_view, the rankings' top-three header included in fg_charts_child. Fields numbered 1 to
 * 3 belong to places 1 to 3.
 */
public final class HeadViewBinding implements ViewBinding {
  /**
   * The inflated root; bind casts it, so head_view's top element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Ids and fields map by a fixed pattern: tv_name_N to nameTextN, iv_avatar_N to avatarViewN,
   * iv_level_N to levelIconN, tv_value_N to valueTextN, iv_country_N to countryViewN, ll_item_N to
   * itemLayoutN.
   */
  @NonNull
  public final TextView nameText1;

  @NonNull
  public final ImageView avatarView1;

  @NonNull
  public final ImageView levelIcon1;

  @NonNull
  public final TextView valueText1;

  @NonNull
  public final ImageView countryView1;

  /**
   * Found by its own id like the others; bind does not check which of the group's views it
   * contains.
   */
  @NonNull
  public final LinearLayout itemLayout1;

  @NonNull
  public final TextView nameText2;

  @NonNull
  public final ImageView avatarView2;

  @NonNull
  public final ImageView levelIcon2;

  @NonNull
  public final TextView valueText2;

  @NonNull
  public final ImageView countryView2;

  @NonNull
  public final LinearLayout itemLayout2;

  @NonNull
  public final TextView nameText3;

  @NonNull
  public final ImageView avatarView3;

  @NonNull
  public final ImageView levelIcon3;

  @NonNull
  public final TextView valueText3;

  @NonNull
  public final ImageView countryView3;

  @NonNull
  public final LinearLayout itemLayout3;

  /**
   * Eighteen parameters of only three types repeat in the same pattern for each place, so a
   * swapped pair, within a group or across places, compiles and quietly binds the wrong view; keep
   * arguments in this order.
   */
  public HeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameText1,
      @NonNull ImageView avatarView1,
      @NonNull ImageView levelIcon1,
      @NonNull TextView valueText1,
      @NonNull ImageView countryView1,
      @NonNull LinearLayout itemLayout1,
      @NonNull TextView nameText2,
      @NonNull ImageView avatarView2,
      @NonNull ImageView levelIcon2,
      @NonNull TextView valueText2,
      @NonNull ImageView countryView2,
      @NonNull LinearLayout itemLayout2,
      @NonNull TextView nameText3,
      @NonNull ImageView avatarView3,
      @NonNull ImageView levelIcon3,
      @NonNull TextView valueText3,
      @NonNull ImageView countryView3,
      @NonNull LinearLayout itemLayout3) {
    this.rootView = rootView;

    this.nameText1 = nameText1;
    this.avatarView1 = avatarView1;
    this.levelIcon1 = levelIcon1;
    this.valueText1 = valueText1;
    this.countryView1 = countryView1;
    this.itemLayout1 = itemLayout1;
    this.nameText2 = nameText2;
    this.avatarView2 = avatarView2;
    this.levelIcon2 = levelIcon2;
    this.valueText2 = valueText2;
    this.countryView2 = countryView2;
    this.itemLayout2 = itemLayout2;
    this.nameText3 = nameText3;
    this.avatarView3 = avatarView3;
    this.levelIcon3 = levelIcon3;
    this.valueText3 = valueText3;
    this.countryView3 = countryView3;
    this.itemLayout3 = itemLayout3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes give no LayoutParams during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build matching LayoutParams, while the attach happens on the
    // next lines; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw, and id still holds the id of the view that was not
    // found.
    missingId: {
      id = R.id.tv_name_1;
      TextView nameText1 = ViewBindings.findChildViewById(rootView, id);
      if (nameText1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_1;
      ImageView avatarView1 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView1 == null) {
        break missingId;
      }

      id = R.id.iv_level_1;
      ImageView levelIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon1 == null) {
        break missingId;
      }

      id = R.id.tv_value_1;
      TextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.iv_country_1;
      ImageView countryView1 = ViewBindings.findChildViewById(rootView, id);
      if (countryView1 == null) {
        break missingId;
      }

      // Last lookup for place 1; the next line starts place 2, so all of place 1 is found before
      // any of place 2 is checked.
      id = R.id.ll_item_1;
      LinearLayout itemLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView nameText2 = ViewBindings.findChildViewById(rootView, id);
      if (nameText2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_2;
      ImageView avatarView2 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView2 == null) {
        break missingId;
      }

      id = R.id.iv_level_2;
      ImageView levelIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_value_2;
      TextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.iv_country_2;
      ImageView countryView2 = ViewBindings.findChildViewById(rootView, id);
      if (countryView2 == null) {
        break missingId;
      }

      // Last lookup for place 2; place 3's six lookups follow in the same pattern.
      id = R.id.ll_item_2;
      LinearLayout itemLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_name_3;
      TextView nameText3 = ViewBindings.findChildViewById(rootView, id);
      if (nameText3 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_3;
      ImageView avatarView3 = ViewBindings.findChildViewById(rootView, id);
      if (avatarView3 == null) {
        break missingId;
      }

      id = R.id.iv_level_3;
      ImageView levelIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon3 == null) {
        break missingId;
      }

      id = R.id.tv_value_3;
      TextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.iv_country_3;
      ImageView countryView3 = ViewBindings.findChildViewById(rootView, id);
      if (countryView3 == null) {
        break missingId;
      }

      id = R.id.ll_item_3;
      LinearLayout itemLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout3 == null) {
        break missingId;
      }

      // Arguments follow the lookup order, which is also the constructor's parameter order.
      return new HeadViewBinding((LinearLayout) rootView,
          nameText1, avatarView1, levelIcon1, valueText1, countryView1, itemLayout1, nameText2, avatarView2, levelIcon2, valueText2, countryView2, itemLayout2, nameText3, avatarView3, levelIcon3, valueText3, countryView3, itemLayout3);
    }
    // Example: if iv_level_2 is absent, the six ids of place 1 plus tv_name_2 and iv_avatar_2 are
    // found, the ninth lookup breaks out, and the message names R.id.iv_level_2; place 3 is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
