/*
 * Inflates or wraps the fragment_hot_comment view tree and keeps typed references to its root
 * LinearLayout and five required children. One of those children is held as a nested
 * LayoutCommonEmptyBinding, built from the view found at ll_empty. Both inflate overloads end in
 * bind, which looks the children up in a fixed order and throws NullPointerException naming the
 * first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.video.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code fragment_hot_comment} layout.
 */
public final class HotCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView commentNum;

  @NonNull
  public final EditText input;

  /**
   * Wraps the ll_empty view in its own binding instead of exposing the raw view.
   */
  @NonNull
  public final LayoutCommonEmptyBinding emptyView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView complete;

  public HotCommentBinding(@NonNull LinearLayout container, @NonNull TextView commentNum,
      @NonNull EditText input, @NonNull LayoutCommonEmptyBinding emptyView,
      @NonNull RecyclerView recycler, @NonNull ImageView complete) {
    this.container = container;
    this.commentNum = commentNum;
    this.input = input;
    this.emptyView = emptyView;
    this.recycler = recycler;
    this.complete = complete;
  }

  @Override
  @NonNull
  public View getRoot() {
    return container;
  }

  /**
   * Same object as getRoot, but typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return container;
  }

  @NonNull
  public static HotCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The parent only supplies layout params, and
    // attaching is done below by addView.
    View root = inflater.inflate(R.layout.fragment_hot_comment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotCommentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    // The first null lookup breaks out with id naming that view, and no later lookups are
    // attempted. For example, a missing et_input stops the search before ll_empty.
    missingId: {
      id = R.id.comment_num;
      TextView commentNum = ViewBindings.findChildViewById(rootView, id);
      if (commentNum == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // Runs only after ll_empty was found, so the nested bind never receives null.
      LayoutCommonEmptyBinding emptyView = LayoutCommonEmptyBinding.bind(llEmpty);

      id = R.id.rv_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      ImageView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new HotCommentBinding((LinearLayout) rootView, commentNum, input, emptyView, recycler,
          complete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
