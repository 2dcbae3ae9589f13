/*
 * Binds the item_vip_anim1 layout, a LinearLayout root holding one ImageView with id
 * animation_view, to typed fields. inflate inflates unattached and calls bind, which throws naming
 * animation_view when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class VipAnimItemBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final ImageView animationView;

	public VipAnimItemBinding(@NonNull LinearLayout rootLayout,
			@NonNull ImageView animationView) {
		this.rootLayout = rootLayout;
		this.animationView = animationView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static VipAnimItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static VipAnimItemBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout parameters here. attachToParent true adds the root
		// afterwards and then needs a non-null parent.
		View root = inflater.inflate(R.layout.item_vip_anim1, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static VipAnimItemBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.animation_view;
			ImageView animationView = ViewBindings.findChildViewById(rootView, id);
			if (animationView == null) {
				break missingId;
			}

			// Throws ClassCastException if the root is not a LinearLayout, even when
			// animation_view was found.
			return new VipAnimItemBinding((LinearLayout) rootView, animationView);
		}
		// id can only be animation_view here, because it is the single lookup.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
