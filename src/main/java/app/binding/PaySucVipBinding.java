/*
 * Inflates or wraps the dialog_pay_suc_vip view tree and holds typed references to its root
 * ConstraintLayout and six required children. Those children include an inner ConstraintLayout, a
 * CustomTitleTextView and an AppCompatTextView. Both inflate overloads route through bind, which
 * looks each child up in a fixed order. On the first miss, bind resolves that id to its resource
 * name and throws NullPointerException with it. An instance built by bind therefore has every
 * reference set, since the constructor runs only after all lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratalio.lockuchat.view.CustomTitleTextView;
import com.lorvavan.video.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code dialog_pay_suc_vip} layout.
 */
public final class PaySucVipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView left;

  @NonNull
  public final TextView ok;

  /**
   * The view at tv_pay_month must really be a CustomTitleTextView; otherwise assigning the lookup
   * result in bind throws ClassCastException.
   */
  @NonNull
  public final CustomTitleTextView payMonth;

  @NonNull
  public final TextView second;

  @NonNull
  public final AppCompatTextView title;

  public PaySucVipBinding(@NonNull ConstraintLayout container,
      @NonNull ConstraintLayout content, @NonNull ImageView left, @NonNull TextView ok,
      @NonNull CustomTitleTextView payMonth, @NonNull TextView second,
      @NonNull AppCompatTextView title) {
    this.container = container;
    this.content = content;
    this.left = left;
    this.ok = ok;
    this.payMonth = payMonth;
    this.second = second;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }

  /**
   * Same root as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return container;
  }

  @NonNull
  public static PaySucVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySucVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is handled in the next step.
    View root = inflater.inflate(R.layout.dialog_pay_suc_vip, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySucVipBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    // Lookups stop at the first missing child, and id then names it for the error below. For
    // example, if tv_ok is absent, tv_pay_month and later ids are not searched.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tv_pay_month;
      CustomTitleTextView payMonth = ViewBindings.findChildViewById(rootView, id);
      if (payMonth == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here with
      // ClassCastException.
      return new PaySucVipBinding((ConstraintLayout) rootView, content, left, ok, payMonth, second,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
