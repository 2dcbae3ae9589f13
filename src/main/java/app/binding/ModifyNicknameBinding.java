package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.video.R;

import d.n0_2;
import d.p0_2;
import n3.c_2;
import n3.d_2;

/**
 * Holds the views of R.layout.ac_modify_nickname under a LinearLayout root. All four children are
 * required.
 */
public final class ModifyNicknameBinding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final EditText etModifyNickname;

  @n0_2
  public final ImageView ivModifyNicknameDelete;

  @n0_2
  public final ImageView ivTitleBack;

  @n0_2
  public final TextView tvConfirm;

  public ModifyNicknameBinding(@n0_2 LinearLayout rootView, @n0_2 EditText etModifyNickname,
      @n0_2 ImageView ivModifyNicknameDelete, @n0_2 ImageView ivTitleBack,
      @n0_2 TextView tvConfirm) {
    this.rootView = rootView;
    this.etModifyNickname = etModifyNickname;
    this.ivModifyNicknameDelete = ivModifyNicknameDelete;
    this.ivTitleBack = ivTitleBack;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ModifyNicknameBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ModifyNicknameBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.ac_modify_nickname, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ModifyNicknameBinding bind(@n0_2 View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_modify_nickname;
      EditText etModifyNickname = d_2.a(rootView, id);
      if (etModifyNickname == null) {
        break missingId;
      }

      id = R.id.iv_modify_nickname_delete;
      ImageView ivModifyNicknameDelete = d_2.a(rootView, id);
      if (ivModifyNicknameDelete == null) {
        break missingId;
      }

      // Same id as the back button bound by ModifyActivityBinding, looked up here within this
      // layout's root.
      id = R.id.iv_title_back;
      ImageView ivTitleBack = d_2.a(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = d_2.a(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. The two
      // ImageViews are positional, so keep their order.
      return new ModifyNicknameBinding((LinearLayout) rootView, etModifyNickname,
          ivModifyNicknameDelete, ivTitleBack, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
