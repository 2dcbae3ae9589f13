/*
 * Binds the chat time layout, whose root is itself the TextView that shows the time. bind casts
 * the root and stores it as both rootText and timeText, and inflate produces the root from the
 * layout resource before calling bind.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorvavan.video.R;

/**
 * {@link ViewBinding} for {@code include_item_chat_time.xml}
 *
 */

public final class ChatTimeBinding implements ViewBinding {
    @NonNull
    public final TextView rootText;

    @NonNull
    public final TextView timeText;

    public ChatTimeBinding(@NonNull TextView rootText,
                           @NonNull TextView timeText) {
        this.rootText = rootText;
        this.timeText = timeText;
    }

    public static @NonNull ChatTimeBinding bind(@NonNull View rootView) {
        // Rejects null explicitly, because @NonNull on the parameter gives no runtime guarantee.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout has no children to look up, so the root cast to TextView serves as both
        // fields; a root that is not a TextView throws ClassCastException.
        TextView timeText = (TextView) rootView;
        return new ChatTimeBinding(timeText, timeText);
    }

    public static @NonNull ChatTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ChatTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach the view, and attaching is left to the
        // explicit addView call, which needs a non-null parent.
        View root = inflater.inflate(R.layout.include_item_chat_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public @NonNull TextView getRootTextView() {
        return rootText;
    }

    @Override
    public @NonNull View getRoot() {
        return rootText;
    }
}
