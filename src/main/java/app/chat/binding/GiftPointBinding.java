/*
 * Binds a gift page indicator: a LinearLayout root with two ImageViews, iv_noselect and iv_select,
 * which are stored as unselectedImage and selectedImage. bind looks them up in that order, and the
 * first one missing stops it with an exception naming its id. inflate creates the indicator from
 * its layout resource and passes it to bind.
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
 * {@link ViewBinding} for {@code item_gift_point.xml}
 *
 */

public final class GiftPointBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView unselectedImage;

    @NonNull
    public final ImageView selectedImage;

    public GiftPointBinding(@NonNull LinearLayout rootLayout,
                            @NonNull ImageView unselectedImage,
                            @NonNull ImageView selectedImage) {
        this.rootLayout = rootLayout;
        this.unselectedImage = unselectedImage;
        this.selectedImage = selectedImage;
    }

    public static @NonNull GiftPointBinding bind(@NonNull View rootView) {
        int id;
        // A missing child breaks out to the shared error path after the block, while success
        // returns from inside it.
        missingId:
        {
            // Assigned before the lookup so the error message names iv_noselect if it is absent.
            id = R.id.iv_noselect;
            ImageView unselectedImage = ViewBindings.findChildViewById(rootView, R.id.iv_noselect);
            if (unselectedImage == null) {
                break missingId;
            }

            // Updated only once iv_noselect has been found. If both views were missing, the break
            // at the first check would report iv_noselect, never iv_select.
            id = R.id.iv_select;
            ImageView selectedImage = ViewBindings.findChildViewById(rootView, R.id.iv_select);
            if (selectedImage == null) {
                break missingId;
            }

            // Reached only when both images exist. The root must be a LinearLayout, or this cast
            // throws.
            return new GiftPointBinding((LinearLayout) rootView, unselectedImage, selectedImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull GiftPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull GiftPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to the explicit addView, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_gift_point, parent, false);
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
