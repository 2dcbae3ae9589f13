/*
 * Binds the views of the fragment_record layout, two image views and a Chronometer found by id
 * under a LinearLayout root. bind checks the ids in order and reports the first missing one by
 * resource name. The root is stored twice, as rootLayout and as recordLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class RecordFragmentBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootLayout;

	@NonNull
	public final ImageView recordingIcon;

	@NonNull
	public final ImageView recordingBg;

	/**
	 * Set by bind to the root view itself rather than to a separate child, so it and rootLayout
	 * are the same object.
	 */
	@NonNull
	public final LinearLayout recordLayout;

	@NonNull
	public final Chronometer recordTime;

	public RecordFragmentBinding(@NonNull LinearLayout rootLayout,
			@NonNull ImageView recordingIcon, @NonNull ImageView recordingBg,
			@NonNull LinearLayout recordLayout, @NonNull Chronometer recordTime) {
		this.rootLayout = rootLayout;
		this.recordingIcon = recordingIcon;
		this.recordingBg = recordingBg;
		this.recordLayout = recordLayout;
		this.recordTime = recordTime;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static RecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated without attaching, so a non-null parent only supplies layout parameters here.
		// Attaching afterwards with attachToParent true requires that parent.
		View root = inflater.inflate(R.layout.fragment_record, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static RecordFragmentBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.iv_audio_recording;
			ImageView ivAudioRecording = ViewBindings.findChildViewById(rootView, id);
			if (ivAudioRecording == null) {
				break missingId;
			}

			id = R.id.iv_audio_recording_bg;
			ImageView ivAudioRecordingBg = ViewBindings.findChildViewById(rootView, id);
			if (ivAudioRecordingBg == null) {
				break missingId;
			}

			// The cast happens between the lookups, so a root that is not a LinearLayout throws
			// ClassCastException before tv_record_time is checked.
			LinearLayout recordLayout = (LinearLayout) rootView;

			id = R.id.tv_record_time;
			Chronometer tvRecordTime = ViewBindings.findChildViewById(rootView, id);
			if (tvRecordTime == null) {
				break missingId;
			}

			return new RecordFragmentBinding((LinearLayout) rootView, ivAudioRecording,
					ivAudioRecordingBg, recordLayout, tvRecordTime);
		}
		// Reached only when a lookup broke out of the block, with id naming the view that was
		// absent.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
