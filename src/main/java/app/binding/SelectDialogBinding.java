/*
 * Binds the dialog_select layout to typed fields under a RelativeLayout root: a year wheel inside
 * a WheelViewContainer, plus a title, a close icon and a confirm text. bind looks up fl_year,
 * iv_close, tv_confirm, tv_title and wv_year in that order and throws with the resource name of
 * the first one absent. inflate inflates the layout unattached and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.view.WheelViewContainer;

public final class SelectDialogBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootLayout;

	/**
	 * Holds the view with id fl_year, typed as WheelViewContainer. The generic lookup result is
	 * cast on assignment, so a view of another class under that id fails with ClassCastException.
	 */
	@NonNull
	public final WheelViewContainer yearContainer;

	@NonNull
	public final ImageView closeIcon;

	@NonNull
	public final TextView confirmText;

	@NonNull
	public final TextView titleText;

	/**
	 * Holds the view with id wv_year. It is looked up last, so a missing container or text view is
	 * reported before it.
	 */
	@NonNull
	public final WheelView yearWheel;

	public SelectDialogBinding(@NonNull RelativeLayout rootLayout,
			@NonNull WheelViewContainer yearContainer, @NonNull ImageView closeIcon,
			@NonNull TextView confirmText, @NonNull TextView titleText,
			@NonNull WheelView yearWheel) {
		this.rootLayout = rootLayout;
		this.yearContainer = yearContainer;
		this.closeIcon = closeIcon;
		this.confirmText = confirmText;
		this.titleText = titleText;
		this.yearWheel = yearWheel;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static SelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SelectDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// A given parent only supplies layout parameters. Attaching happens after inflation and
		// needs a non-null parent.
		View root = inflater.inflate(R.layout.dialog_select, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SelectDialogBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.fl_year;
			WheelViewContainer flYear = ViewBindings.findChildViewById(rootView, id);
			if (flYear == null) {
				break missingId;
			}

			id = R.id.iv_close;
			ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
			if (ivClose == null) {
				break missingId;
			}

			id = R.id.tv_confirm;
			TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
			if (tvConfirm == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			id = R.id.wv_year;
			WheelView wvYear = ViewBindings.findChildViewById(rootView, id);
			if (wvYear == null) {
				break missingId;
			}

			return new SelectDialogBinding((RelativeLayout) rootView, flYear, ivClose, tvConfirm,
					tvTitle, wvYear);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
