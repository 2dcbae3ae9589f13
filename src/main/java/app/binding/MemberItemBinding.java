/*
 * Holds the views of the item_member layout as typed fields, built by inflate or by calling bind
 * on an already inflated root. bind checks each required child id in turn and throws with that
 * id's resource name when one is missing. The root itself fills two fields, rootLayout and
 * containerLayout, so both refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class MemberItemBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final Barrier barrier;

	/**
	 * Same object as rootLayout when built by bind, which passes the root cast to ConstraintLayout
	 * for both parameters.
	 */
	@NonNull
	public final ConstraintLayout containerLayout;

	/**
	 * Filled from the view with id tv_discountLabel. The field names differ from the layout ids
	 * (tv_selectFirstVipTime becomes firstVipTime), so search the layout by id, not by field name.
	 */
	@NonNull
	public final TextView discountLabel;

	@NonNull
	public final TextView firstVipTime;

	@NonNull
	public final TextView vipMoney;

	@NonNull
	public final TextView vipMoneyMonth;

	public MemberItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier barrier,
			@NonNull ConstraintLayout containerLayout, @NonNull TextView discountLabel,
			@NonNull TextView firstVipTime, @NonNull TextView vipMoney,
			@NonNull TextView vipMoneyMonth) {
		this.rootLayout = rootLayout;
		this.barrier = barrier;
		this.containerLayout = containerLayout;
		this.discountLabel = discountLabel;
		this.firstVipTime = firstVipTime;
		this.vipMoney = vipMoney;
		this.vipMoneyMonth = vipMoneyMonth;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static MemberItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MemberItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated unattached, so a given parent only provides layout parameters. attachToParent
		// true adds the root afterwards, which needs that parent to be non-null.
		View root = inflater.inflate(R.layout.item_member, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MemberItemBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.barrier;
			Barrier barrier = ViewBindings.findChildViewById(rootView, id);
			if (barrier == null) {
				break missingId;
			}

			// The container needs no lookup because it is the root. This cast throws
			// ClassCastException if the root is not a ConstraintLayout, before the remaining ids
			// are checked.
			ConstraintLayout rootSupport = (ConstraintLayout) rootView;

			id = R.id.tv_discountLabel;
			TextView tvDiscountLabel = ViewBindings.findChildViewById(rootView, id);
			if (tvDiscountLabel == null) {
				break missingId;
			}

			id = R.id.tv_selectFirstVipTime;
			TextView tvSelectFirstVipTime = ViewBindings.findChildViewById(rootView, id);
			if (tvSelectFirstVipTime == null) {
				break missingId;
			}

			id = R.id.tv_selectVIPMoney;
			TextView tvSelectVIPMoney = ViewBindings.findChildViewById(rootView, id);
			if (tvSelectVIPMoney == null) {
				break missingId;
			}

			id = R.id.tv_selectVIPMoneyMonth;
			TextView tvSelectVIPMoneyMonth = ViewBindings.findChildViewById(rootView, id);
			if (tvSelectVIPMoneyMonth == null) {
				break missingId;
			}

			return new MemberItemBinding((ConstraintLayout) rootView, barrier, rootSupport,
					tvDiscountLabel, tvSelectFirstVipTime, tvSelectVIPMoney, tvSelectVIPMoneyMonth);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
