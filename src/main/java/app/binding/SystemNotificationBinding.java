/*
 * Binds the ac_system_notification layout under a LinearLayout root: an included network error
 * section, wrapped in its own CommonNetworkErrorBinding, and a RecyclerView for messages. bind
 * finds ll_network first, builds its nested binding, then finds rv_msg, and throws with the
 * resource name of whichever id is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class SystemNotificationBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootLayout;

	/**
	 * Nested binding for the included view with id ll_network, so its inner views are reached
	 * through this object.
	 */
	@NonNull
	public final CommonNetworkErrorBinding networkLayout;

	@NonNull
	public final RecyclerView msgList;

	public SystemNotificationBinding(@NonNull LinearLayout rootLayout,
			@NonNull CommonNetworkErrorBinding networkLayout, @NonNull RecyclerView msgList) {
		this.rootLayout = rootLayout;
		this.networkLayout = networkLayout;
		this.msgList = msgList;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static SystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated unattached; attachToParent true needs a non-null parent for addView.
		View root = inflater.inflate(R.layout.ac_system_notification, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SystemNotificationBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.ll_network;
			View llNetwork = ViewBindings.findChildViewById(rootView, id);
			if (llNetwork == null) {
				break missingId;
			}
			// The nested binding is built before rv_msg is looked up, so it is created even when
			// that later lookup fails and the whole bind throws.
			CommonNetworkErrorBinding binding_llNetwork = CommonNetworkErrorBinding.bind(llNetwork);

			id = R.id.rv_msg;
			RecyclerView rvMsg = ViewBindings.findChildViewById(rootView, id);
			if (rvMsg == null) {
				break missingId;
			}

			return new SystemNotificationBinding((LinearLayout) rootView, binding_llNetwork,
					rvMsg);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
