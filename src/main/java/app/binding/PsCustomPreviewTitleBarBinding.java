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

import d.n0_2;
import n3.c_2;
import n3.d_2;

/**
 * The layout's children go straight into a caller's parent. rootView is therefore that parent, not
 * a view created by this class.
 */
public final class PsCustomPreviewTitleBarBinding implements c_2 {
  @n0_2
  public final View rootView;

  @n0_2
  public final AppCompatImageView psIvArrow;

  @n0_2
  public final ImageView psIvDelete;

  @n0_2
  public final ImageView psIvLeftBack;

  @n0_2
  public final RelativeLayout psRlAlbumBg;

  @n0_2
  public final View psRlAlbumClick;

  @n0_2
  public final TextView psTvCancel;

  @n0_2
  public final MarqueeTextView psTvTitle;

  @n0_2
  public final RelativeLayout rlTitleBar;

  @n0_2
  public final View titleBarLine;

  @n0_2
  public final View topStatusBar;

  public PsCustomPreviewTitleBarBinding(@n0_2 View rootView,
      @n0_2 AppCompatImageView psIvArrow, @n0_2 ImageView psIvDelete,
      @n0_2 ImageView psIvLeftBack, @n0_2 RelativeLayout psRlAlbumBg,
      @n0_2 View psRlAlbumClick, @n0_2 TextView psTvCancel, @n0_2 MarqueeTextView psTvTitle,
      @n0_2 RelativeLayout rlTitleBar, @n0_2 View titleBarLine, @n0_2 View topStatusBar) {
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
  @n0_2
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached variant. parent is non-null, so the two-argument inflate attaches to it.
   * A null parent fails with NullPointerException naming "parent" before any inflation.
   */
  @n0_2
  public static PsCustomPreviewTitleBarBinding inflate(@n0_2 LayoutInflater inflater,
      @n0_2 ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here is needed, because bind(parent) below finds the children only once they are
    // inside parent.
    inflater.inflate(R.layout.ps_custom_preview_title_bar, parent);
    return bind(parent);
  }

  /**
   * No cast is made on rootView, so any View is accepted. Lookups search from rootView, so it must
   * contain all ten ids.
   */
  @n0_2
  public static PsCustomPreviewTitleBarBinding bind(@n0_2 View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Ten lookups run in fixed order. The first null result aborts and its id goes into the
    // message.
    missingId: {
      id = R.id.ps_iv_arrow;
      AppCompatImageView psIvArrow = (AppCompatImageView) d_2.a(rootView, id);
      if (psIvArrow == null) {
        break missingId;
      }

      id = R.id.ps_iv_delete;
      ImageView psIvDelete = (ImageView) d_2.a(rootView, id);
      if (psIvDelete == null) {
        break missingId;
      }

      id = R.id.ps_iv_left_back;
      ImageView psIvLeftBack = (ImageView) d_2.a(rootView, id);
      if (psIvLeftBack == null) {
        break missingId;
      }

      id = R.id.ps_rl_album_bg;
      RelativeLayout psRlAlbumBg = (RelativeLayout) d_2.a(rootView, id);
      if (psRlAlbumBg == null) {
        break missingId;
      }

      // ps_rl_album_click, title_bar_line and top_status_bar are held as plain View. Their type in
      // the layout can change without breaking a cast.
      id = R.id.ps_rl_album_click;
      View psRlAlbumClick = d_2.a(rootView, id);
      if (psRlAlbumClick == null) {
        break missingId;
      }

      id = R.id.ps_tv_cancel;
      TextView psTvCancel = (TextView) d_2.a(rootView, id);
      if (psTvCancel == null) {
        break missingId;
      }

      id = R.id.ps_tv_title;
      MarqueeTextView psTvTitle = (MarqueeTextView) d_2.a(rootView, id);
      if (psTvTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = (RelativeLayout) d_2.a(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_line;
      View titleBarLine = d_2.a(rootView, id);
      if (titleBarLine == null) {
        break missingId;
      }

      id = R.id.top_status_bar;
      View topStatusBar = d_2.a(rootView, id);
      if (topStatusBar == null) {
        break missingId;
      }

      return new PsCustomPreviewTitleBarBinding(rootView, psIvArrow, psIvDelete, psIvLeftBack,
          psRlAlbumBg, psRlAlbumClick, psTvCancel, psTvTitle, rlTitleBar, titleBarLine,
          topStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
