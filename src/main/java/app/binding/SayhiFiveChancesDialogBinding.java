/*
 * Binds the three views of the layout_sayhi_five_chances_dialog layout, a top image and two text
 * actions under a RelativeLayout root, to typed fields. inflate always inflates unattached and
 * then calls bind, which looks up iv_recharge_top, tv_recharge_cancel and tv_recharge_confirm in
 * that order and throws naming the first one absent.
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

import com.lorvavan.video.R;

public final class SayhiFiveChancesDialogBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootLayout;

	@NonNull
	public final ImageView topImage;

	/**
	 * Holds the view with id tv_recharge_cancel. The field names differ from the layout ids, which
	 * all carry a recharge prefix.
	 */
	@NonNull
	public final TextView cancelText;

	@NonNull
	public final TextView confirmText;

	public SayhiFiveChancesDialogBinding(@NonNull RelativeLayout rootLayout,
			@NonNull ImageView topImage, @NonNull TextView cancelText,
			@NonNull TextView confirmText) {
		this.rootLayout = rootLayout;
		this.topImage = topImage;
		this.cancelText = cancelText;
		this.confirmText = confirmText;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static SayhiFiveChancesDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SayhiFiveChancesDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.layout_sayhi_five_chances_dialog, parent, false);
		// attachToParent true calls addView on parent, so parent must then be non-null; otherwise
		// the parent only lends layout parameters.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SayhiFiveChancesDialogBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.iv_recharge_top;
			ImageView ivRechargeTop = ViewBindings.findChildViewById(rootView, id);
			if (ivRechargeTop == null) {
				break missingId;
			}

			id = R.id.tv_recharge_cancel;
			TextView tvRechargeCancel = ViewBindings.findChildViewById(rootView, id);
			if (tvRechargeCancel == null) {
				break missingId;
			}

			id = R.id.tv_recharge_confirm;
			TextView tvRechargeConfirm = ViewBindings.findChildViewById(rootView, id);
			if (tvRechargeConfirm == null) {
				break missingId;
			}

			// The root must be a RelativeLayout, or this cast throws ClassCastException even
			// though all three children were found.
			return new SayhiFiveChancesDialogBinding((RelativeLayout) rootView, ivRechargeTop,
					tvRechargeCancel, tvRechargeConfirm);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
