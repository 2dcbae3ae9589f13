/*
 * Maps the fragment_editinfo layout onto typed fields: profile rows, texts, images, a progress
 * bar, a photo grid list, and two included layouts held as their own bindings. inflate creates the
 * view tree and delegates to bind. bind looks up 23 required children below the root in a fixed
 * order and stops at the first one that is absent, so a returned instance never has a null field.
 * The two nested bindings are built from the views found for their include IDs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class EditInfoFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView completeProgressText;

  @NonNull
  public final TextView inputText;

  @NonNull
  public final RelativeLayout birthdayLayout;

  @NonNull
  public final RelativeLayout heightLayout;

  @NonNull
  public final RelativeLayout jobLayout;

  @NonNull
  public final RelativeLayout weightLayout;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView progressImage;

  /**
   * This is a binding object, not a view; the included error layout is reached through its own
   * getRoot and fields.
   */
  @NonNull
  public final CommonNetworkErrorBinding errorLayout;

  @NonNull
  public final LinearLayoutCompat nickLayout;

  @NonNull
  public final LinearLayoutCompat signLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the binding for the included view found under rl_progress, built by
   * CommonLoadingBinding.bind in the bind method below.
   */
  @NonNull
  public final CommonLoadingBinding progressLayout;

  @NonNull
  public final RecyclerView picsList;

  @NonNull
  public final TextView tv1Text;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView jobText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView photoProgressText;

  @NonNull
  public final TextView previewText;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView weightText;

  /**
   * The arguments follow the order in which bind resolves them, with the root first and the two
   * nested bindings at the positions of their include IDs.
   */
  public EditInfoFragmentBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView completeProgressText, @NonNull TextView inputText,
      @NonNull RelativeLayout birthdayLayout, @NonNull RelativeLayout heightLayout,
      @NonNull RelativeLayout jobLayout, @NonNull RelativeLayout weightLayout,
      @NonNull ImageView headImage, @NonNull ImageView progressImage,
      @NonNull CommonNetworkErrorBinding errorLayout, @NonNull LinearLayoutCompat nickLayout,
      @NonNull LinearLayoutCompat signLayout, @NonNull ProgressBar progressBar,
      @NonNull CommonLoadingBinding progressLayout, @NonNull RecyclerView picsList,
      @NonNull TextView tv1Text, @NonNull TextView birthdayText, @NonNull TextView heightText,
      @NonNull TextView jobText, @NonNull TextView nicknameText,
      @NonNull TextView photoProgressText, @NonNull TextView previewText, @NonNull TextView sexText,
      @NonNull TextView weightText) {
    this.rootLayout = rootLayout;
    this.completeProgressText = completeProgressText;
    this.inputText = inputText;
    this.birthdayLayout = birthdayLayout;
    this.heightLayout = heightLayout;
    this.jobLayout = jobLayout;
    this.weightLayout = weightLayout;
    this.headImage = headImage;
    this.progressImage = progressImage;
    this.errorLayout = errorLayout;
    this.nickLayout = nickLayout;
    this.signLayout = signLayout;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.picsList = picsList;
    this.tv1Text = tv1Text;
    this.birthdayText = birthdayText;
    this.heightText = heightText;
    this.jobText = jobText;
    this.nicknameText = nicknameText;
    this.photoProgressText = photoProgressText;
    this.previewText = previewText;
    this.sexText = sexText;
    this.weightText = weightText;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EditInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind needs for its root
    // cast. The parent, if given, only provides layout params until addView below attaches the
    // root.
    View root = inflater.inflate(R.layout.fragment_editinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes the current ID into id before the lookup, so breaking out of this labelled
    // block leaves id naming the view that could not be found. The code after the block relies on
    // that to build the error message.
    missingId: {
      id = R.id.complete_progress;
      TextView completeProgressText = ViewBindings.findChildViewById(rootView, id);
      if (completeProgressText == null) {
        break missingId;
      }

      id = R.id.et_input;
      TextView inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.fl_birthday;
      RelativeLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.fl_height;
      RelativeLayout heightLayout = ViewBindings.findChildViewById(rootView, id);
      if (heightLayout == null) {
        break missingId;
      }

      id = R.id.fl_job;
      RelativeLayout jobLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobLayout == null) {
        break missingId;
      }

      id = R.id.fl_weight;
      RelativeLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_progress;
      ImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.layout_common_network_error;
      // The include is first found as a plain View so that a missing include is reported by this
      // method with its own ID, not as a failure inside the nested bind.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Validating the included layout's own children is left to CommonNetworkErrorBinding.bind.
      // Any error it raises propagates out of this method unchanged.
      CommonNetworkErrorBinding binding_errorLayout = CommonNetworkErrorBinding.bind(errorLayout);

      id = R.id.ll_nick;
      LinearLayoutCompat nickLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayoutCompat signLayout = ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // The nested binding is created before the lookups below it continue, so a failure inside
      // the included layout stops this bind before tv_grid_pics and the later IDs are checked.
      CommonLoadingBinding binding_progressLayout = CommonLoadingBinding.bind(progressLayout);

      id = R.id.rv_grid_pics;
      RecyclerView picsList = ViewBindings.findChildViewById(rootView, id);
      if (picsList == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1Text = ViewBindings.findChildViewById(rootView, id);
      if (tv1Text == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView jobText = ViewBindings.findChildViewById(rootView, id);
      if (jobText == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tv_photo_progress;
      TextView photoProgressText = ViewBindings.findChildViewById(rootView, id);
      if (photoProgressText == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView sexText = ViewBindings.findChildViewById(rootView, id);
      if (sexText == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // The root cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, after all 23 lookups have succeeded.
      return new EditInfoFragmentBinding((FrameLayout) rootView, completeProgressText, inputText,
          birthdayLayout, heightLayout, jobLayout, weightLayout, headImage, progressImage,
          binding_errorLayout, nickLayout, signLayout, progressBar, binding_progressLayout,
          picsList, tv1Text, birthdayText, heightText, jobText, nicknameText, photoProgressText,
          previewText, sexText, weightText);
    }
    // This is reached only through a break, with id still holding the failed ID. For example, if
    // only fl_job is absent, the four lookups before it succeed and the message names fl_job's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
