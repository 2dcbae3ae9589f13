/*
 * Binds the video floating-window layout: a LinearLayout root that holds a FrameLayout with id
 * remote_video_view. bind stores the root as both rootLayout and contentLayout and the found
 * FrameLayout as remoteVideoView, or throws with that id's name when it is absent. inflate creates
 * the view from the layout resource and calls bind.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvavan.video.R;

/**
 * {@link ViewBinding} for {@code float_window_video.xml}
 *
 */

public final class FloatWindowVideoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout remoteVideoView;

    public FloatWindowVideoBinding(@NonNull LinearLayout rootLayout,
                                   @NonNull LinearLayout contentLayout,
                                   @NonNull FrameLayout remoteVideoView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.remoteVideoView = remoteVideoView;
    }

    public static @NonNull FloatWindowVideoBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The root is cast before the child search, so a root that is not a LinearLayout
            // throws ClassCastException even when remote_video_view exists.
            LinearLayout contentLayout = (LinearLayout) rootView;

            // The only required id; assigning it first lets the error path report
            // remote_video_view by name.
            id = R.id.remote_video_view;
            FrameLayout remoteVideoView = ViewBindings.findChildViewById(rootView, R.id.remote_video_view);
            if (remoteVideoView == null) {
                break missingId;
            }

            // contentLayout is passed twice, so rootLayout and contentLayout hold the same view,
            // and the returned binding's getRoot gives that view.
            return new FloatWindowVideoBinding(contentLayout, contentLayout, remoteVideoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull FloatWindowVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull FloatWindowVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the parent argument must not be null, since the addView below
        // dereferences it.
        View root = inflater.inflate(R.layout.float_window_video, parent, false);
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
