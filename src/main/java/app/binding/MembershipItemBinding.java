package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dratalio.lockuchat.view.CustomTitleTextView;
import com.lorvavan.video.R;

import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * Views of item_membership. All six children are required, and bind refuses to build an instance
 * when any one is absent.
 */
public final class MembershipItemBinding implements c_2 {
  @n0_2
  public final RelativeLayout rootView;

  @n0_2
  public final RelativeLayout rlContent;

  @n0_2
  public final CustomTitleTextView tvGoodName;

  @n0_2
  public final AppCompatTextView tvLabel;

  @n0_2
  public final TextView tvOldPrice;

  @n0_2
  public final TextView tvPrice;

  @n0_2
  public final AppCompatTextView tvVipOffText;

  public MembershipItemBinding(@n0_2 RelativeLayout rootView, @n0_2 RelativeLayout rlContent,
      @n0_2 CustomTitleTextView tvGoodName, @n0_2 AppCompatTextView tvLabel,
      @n0_2 TextView tvOldPrice, @n0_2 TextView tvPrice,
      @n0_2 AppCompatTextView tvVipOffText) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.tvGoodName = tvGoodName;
    this.tvLabel = tvLabel;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvVipOffText = tvVipOffText;
  }

  @Override
  @n0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static MembershipItemBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params during inflation. With attachToParent true the
   * root is added through addView and parent must not be null. With false, attaching is left to
   * the caller.
   */
  @n0_2
  public static MembershipItemBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static MembershipItemBinding bind(@n0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Checks run top to bottom and stop at the first null. The reported id is that one, even if
    // later views are missing as well.
    missingId: {
      id = R.id.rl_content;
      RelativeLayout rlContent = (RelativeLayout) d_2.a(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      // tv_good_name must be a CustomTitleTextView and tv_label an AppCompatTextView. A plain
      // TextView under either id fails its cast with ClassCastException.
      CustomTitleTextView tvGoodName = (CustomTitleTextView) d_2.a(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = (AppCompatTextView) d_2.a(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = (TextView) d_2.a(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) d_2.a(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_off_text;
      AppCompatTextView tvVipOffText = (AppCompatTextView) d_2.a(rootView, id);
      if (tvVipOffText == null) {
        break missingId;
      }

      return new MembershipItemBinding((RelativeLayout) rootView, rlContent, tvGoodName, tvLabel,
          tvOldPrice, tvPrice, tvVipOffText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
