/*
 * Binds the emoji page indicator layout: a LinearLayout root that holds one ImageView with id
 * iv_point. bind finds that child and builds the binding, or throws with the id's resource name if
 * the child is absent. The inflate overloads create the layout from the resource and pass it to
 * bind.
 */
package app.chat.binding;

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

/**
 * {@link ViewBinding} for {@code item_emoji_point.xml}
 *
 */

public final class EmojiPointBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView pointImage;

    public EmojiPointBinding(@NonNull LinearLayout rootLayout,
                             @NonNull ImageView pointImage) {
        this.rootLayout = rootLayout;
        this.pointImage = pointImage;
    }

    public static @NonNull EmojiPointBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and falls through to the exception below.
        // Leaving it normally is impossible, because it ends with a return.
        missingId:
        {
            // Set before the lookup so the error message below reports iv_point if the lookup
            // fails.
            id = R.id.iv_point;
            ImageView pointImage = ViewBindings.findChildViewById(rootView, R.id.iv_point);
            if (pointImage == null) {
                break missingId;
            }

            // Casting the root to LinearLayout assumes the layout's top element is a LinearLayout;
            // any other type throws ClassCastException.
            return new EmojiPointBinding((LinearLayout) rootView, pointImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull EmojiPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull EmojiPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent but passing false lets the inflater derive layout params from the
        // parent, while the actual attach is left to addView.
        View root = inflater.inflate(R.layout.item_emoji_point, parent, false);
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
