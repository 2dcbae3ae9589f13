/*
 * Gives typed access to the views of the ac_modify_nickname layout: a text field, a delete icon, a
 * back icon and a confirm label under a LinearLayout root. inflate builds the tree and passes it
 * to bind. bind looks up each child in a fixed order and returns a filled instance, or throws with
 * the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvavan.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModifyNicknameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etModifyNickname;

  @NonNull
  public final ImageView ivModifyNicknameDelete;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Stores the given views without checks, so only instances from bind are known to hold real
   * views.
   */
  public ModifyNicknameBinding(@NonNull LinearLayout rootView, @NonNull EditText etModifyNickname,
      @NonNull ImageView ivModifyNicknameDelete, @NonNull ImageView ivTitleBack,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etModifyNickname = etModifyNickname;
    this.ivModifyNicknameDelete = ivModifyNicknameDelete;
    this.ivTitleBack = ivTitleBack;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false; when attachToParent is true
    // the view is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ac_modify_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyNicknameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Check order decides the reported id: if the text field and the confirm label are both
      // missing, only et_modify_nickname is named.
      id = R.id.et_modify_nickname;
      EditText etModifyNickname = ViewBindings.findChildViewById(rootView, id);
      if (etModifyNickname == null) {
        break missingId;
      }

      id = R.id.iv_modify_nickname_delete;
      ImageView ivModifyNicknameDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivModifyNicknameDelete == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout throws ClassCastException
      // after all children are found.
      return new ModifyNicknameBinding((LinearLayout) rootView, etModifyNickname,
          ivModifyNicknameDelete, ivTitleBack, tvConfirm);
    }
    // id holds the id of the failed lookup, since every check assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
