/*
 * Binds the outer audio floating-window layout: a FrameLayout root that wraps the
 * ll_out_float_window view, which uses the layout bound by FloatWindowAudioBinding. bind finds
 * that wrapped view and delegates to FloatWindowAudioBinding.bind for its inner parts. It then
 * stores the root as both rootFrame and windowFrame. A missing view at either level ends in a
 * NullPointerException naming that view's id.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvavan.video.R;

/**
 * {@link ViewBinding} for {@code float_window_audio_window.xml}
 *
 */

public final class FloatWindowAudioWindowBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final FloatWindowAudioBinding audioWindow;

    @NonNull
    public final FrameLayout windowFrame;

    public FloatWindowAudioWindowBinding(@NonNull FrameLayout rootFrame,
                                         @NonNull FloatWindowAudioBinding audioWindow,
                                         @NonNull FrameLayout windowFrame) {
        this.rootFrame = rootFrame;
        this.audioWindow = audioWindow;
        this.windowFrame = windowFrame;
    }

    public static @NonNull FloatWindowAudioWindowBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Only ll_out_float_window is checked here; its inner ll_in is checked by the nested
            // bind.
            id = R.id.ll_out_float_window;
            // Found as a plain View because its typed fields come from the nested binding, not
            // from this class.
            View audioWindow = ViewBindings.findChildViewById(rootView, R.id.ll_out_float_window);
            if (audioWindow == null) {
                break missingId;
            }

            // The nested bind casts this view to LinearLayout and looks up ll_in inside it. If
            // ll_in is absent, the exception thrown there names ll_in rather than any id from this
            // class.
            FloatWindowAudioBinding _audioWindow = FloatWindowAudioBinding.bind(audioWindow);
            FrameLayout windowFrame = (FrameLayout) rootView;
            // The FrameLayout root fills both rootFrame and windowFrame, and the nested binding
            // sits between them.
            return new FloatWindowAudioWindowBinding(windowFrame, _audioWindow, windowFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull FloatWindowAudioWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FloatWindowAudioWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.float_window_audio_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public @NonNull FrameLayout getRootFrameLayout() {
        return rootFrame;
    }

    @Override
    public @NonNull View getRoot() {
        return rootFrame;
    }
}
