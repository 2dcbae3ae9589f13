/*
 * Binds one photo in a matching card, a layout whose root is a single ImageView with no children
 * to look up. bind checks for null and casts the root, and inflate creates it from the layout
 * resource before calling bind.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.lorvavan.video.R;

/**
 * {@link ViewBinding} for {@code item_matching_card_msg_to_photos_item.xml}
 *
 */

public final class MatchingCardPhotoItemBinding implements ViewBinding {
    @NonNull
    public final ImageView rootView;

    public MatchingCardPhotoItemBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    public static @NonNull MatchingCardPhotoItemBinding bind(@NonNull View view) {
        // @NonNull gives no runtime check, so null is rejected here. The exception message says
        // "rootView", although the parameter is named view.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not an ImageView; this cast is the only check
        // on the layout's shape.
        return new MatchingCardPhotoItemBinding((ImageView) view);
    }

    public static @NonNull MatchingCardPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull MatchingCardPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent is needed if attachToParent is true, because the addView below is
        // called on it directly.
        View root = inflater.inflate(R.layout.item_matching_card_msg_to_photos_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public @NonNull ImageView getRootImageView() {
        return rootView;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }
}
