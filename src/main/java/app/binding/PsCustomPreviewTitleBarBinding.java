/*
 * Binds the ps_custom_preview_title_bar layout into a container the caller owns, rather than into
 * a root of its own. inflate adds the layout's views directly into parent and then binds parent
 * itself, so rootView is the caller's ViewGroup and getRoot returns it. bind finds ten views by id
 * in a fixed order: arrow, delete, back, album background and click area, cancel, marquee title,
 * title bar, its line and a top status bar. It throws an exception naming the first one that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.luck.picture.lib.widget.MarqueeTextView;
import com.lorvavan.video.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PsCustomPreviewTitleBarBinding implements ViewBinding {
  /**
   * Typed as View because it holds whatever view bind was given; when reached through inflate,
   * that is the parent the layout was added to.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView psIvArrow;

  @NonNull
  public final ImageView psIvDelete;

  @NonNull
  public final ImageView psIvLeftBack;

  @NonNull
  public final RelativeLayout psRlAlbumBg;

  @NonNull
  public final View psRlAlbumClick;

  @NonNull
  public final TextView psTvCancel;

  @NonNull
  public final MarqueeTextView psTvTitle;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final View titleBarLine;

  @NonNull
  public final View topStatusBar;

  public PsCustomPreviewTitleBarBinding(@NonNull View rootView,
      @NonNull AppCompatImageView psIvArrow, @NonNull ImageView psIvDelete,
      @NonNull ImageView psIvLeftBack, @NonNull RelativeLayout psRlAlbumBg,
      @NonNull View psRlAlbumClick, @NonNull TextView psTvCancel, @NonNull MarqueeTextView psTvTitle,
      @NonNull RelativeLayout rlTitleBar, @NonNull View titleBarLine, @NonNull View topStatusBar) {
    this.rootView = rootView;
    this.psIvArrow = psIvArrow;
    this.psIvDelete = psIvDelete;
    this.psIvLeftBack = psIvLeftBack;
    this.psRlAlbumBg = psRlAlbumBg;
    this.psRlAlbumClick = psRlAlbumClick;
    this.psTvCancel = psTvCancel;
    this.psTvTitle = psTvTitle;
    this.rlTitleBar = rlTitleBar;
    this.titleBarLine = titleBarLine;
    this.topStatusBar = topStatusBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload. It takes a required parent because bind is handed that
   * parent, not a freshly inflated root.
   */
  @NonNull
  public static PsCustomPreviewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so its return value is not
    // kept and parent is what gets bound.
    inflater.inflate(R.layout.ps_custom_preview_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static PsCustomPreviewTitleBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Ten lookups follow the order of the constructor's parameters. The first null breaks out with
    // id set to that view, so a bar lacking only top_status_bar reports top_status_bar after nine
    // successful lookups.
    missingId: {
      id = R.id.ps_iv_arrow;
      AppCompatImageView psIvArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (psIvArrow == null) {
        break missingId;
      }

      id = R.id.ps_iv_delete;
      ImageView psIvDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (psIvDelete == null) {
        break missingId;
      }

      id = R.id.ps_iv_left_back;
      ImageView psIvLeftBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (psIvLeftBack == null) {
        break missingId;
      }

      id = R.id.ps_rl_album_bg;
      RelativeLayout psRlAlbumBg = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (psRlAlbumBg == null) {
        break missingId;
      }

      id = R.id.ps_rl_album_click;
      // ps_rl_album_click, title_bar_line and top_status_bar are taken as plain View with no cast,
      // so any view class under those ids is accepted.
      View psRlAlbumClick = ViewBindings.findChildViewById(rootView, id);
      if (psRlAlbumClick == null) {
        break missingId;
      }

      id = R.id.ps_tv_cancel;
      TextView psTvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (psTvCancel == null) {
        break missingId;
      }

      id = R.id.ps_tv_title;
      MarqueeTextView psTvTitle = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
      if (psTvTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_line;
      View titleBarLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLine == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View root is accepted here.
      return new PsCustomPreviewTitleBarBinding(rootView, psIvArrow, psIvDelete, psIvLeftBack,
          psRlAlbumBg, psRlAlbumClick, psTvCancel, psTvTitle, rlTitleBar, titleBarLine,
          topStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
