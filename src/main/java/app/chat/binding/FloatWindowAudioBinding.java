/*
 * Binds the audio floating-window layout, whose LinearLayout root contains a LinearLayout with id
 * ll_in. bind stores the root twice, as rootLayout and outerLayout, and stores the found child as
 * innerLayout. It throws with the id's name if that child is missing. Besides being reached
 * through inflate, bind is also called by FloatWindowAudioWindowBinding on the nested
 * ll_out_float_window view.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvavan.video.R;

/**
 * {@link ViewBinding} for {@code float_window_audio.xml}
 *
 */

public final class FloatWindowAudioBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout innerLayout;

    @NonNull
    public final LinearLayout outerLayout;

    public FloatWindowAudioBinding(@NonNull LinearLayout rootLayout,
                                   @NonNull LinearLayout innerLayout,
                                   @NonNull LinearLayout outerLayout) {
        this.rootLayout = rootLayout;
        this.innerLayout = innerLayout;
        this.outerLayout = outerLayout;
    }

    public static @NonNull FloatWindowAudioBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Recorded before the search so that a failed lookup leads to an error naming ll_in.
            id = R.id.ll_in;
            // The result is typed as LinearLayout, so a view with id ll_in of another type fails
            // at this assignment with ClassCastException.
            LinearLayout _llIn = ViewBindings.findChildViewById(rootView, R.id.ll_in);
            if (_llIn == null) {
                break missingId;
            }

            // The root cast happens only after the child is found, so a missing ll_in is reported
            // before any type mismatch of the root.
            LinearLayout outerLayout = (LinearLayout) rootView;
            // The root is passed in the first and third positions, so rootLayout and outerLayout
            // refer to the same view.
            return new FloatWindowAudioBinding(outerLayout, _llIn, outerLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull FloatWindowAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FloatWindowAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.float_window_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public @NonNull LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public @NonNull View getRoot() {
        return rootLayout;
    }
}
