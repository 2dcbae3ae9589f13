/*
 * Gives typed access to the ac_feed_back form under a LinearLayout root: two EditTexts, a TextView
 * beside the first, two ImageViews, a CheckBox and a TextView at the end. Both inflate overloads
 * build the tree and pass its root to bind, which looks up seven children in field order and
 * passes them to the constructor. Only references are held; no input, images or check state are
 * read or set here.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

/**
 * View Binding class for the XML R.layout.ac_feed_back
 */
public final class FeedBackBinding implements ViewBinding {
  /**
   * Named rootLayout; getRoot returns it, and bind casts the root to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final CheckBox cbType;

  @NonNull
  public final TextView tvSubmit;

  /**
   * etContent and etEmail are both EditTexts and ivAddImage and ivImage are both ImageViews, so
   * swapping either pair still compiles; the argument order has to follow the parameters.
   */
  public FeedBackBinding(@NonNull LinearLayout rootLayout, @NonNull EditText etContent,
      @NonNull TextView tvCount, @NonNull ImageView ivAddImage, @NonNull ImageView ivImage,
      @NonNull EditText etEmail, @NonNull CheckBox cbType, @NonNull TextView tvSubmit) {
    this.rootLayout = rootLayout;
    this.etContent = etContent;
    this.tvCount = tvCount;
    this.ivAddImage = ivAddImage;
    this.ivImage = ivImage;
    this.etEmail = etEmail;
    this.cbType = cbType;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build LayoutParams; with attachToParent true it must be
    // non-null.
    View root = inflater.inflate(R.layout.ac_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id that was missing.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.iv_add_image;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.cb_type;
      CheckBox cbType = ViewBindings.findChildViewById(rootView, id);
      if (cbType == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new FeedBackBinding((LinearLayout) rootView, etContent, tvCount, ivAddImage, ivImage,
          etEmail, cbType, tvSubmit);
    }
    // Example: if et_email is absent, the four lookups before it succeed, the fifth breaks out,
    // and the message names R.id.et_email; cb_type and tv_submit are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
