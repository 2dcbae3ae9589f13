/*
 * Binds the other side's chat avatar layout in the same way: its root is a lone ImageView, and
 * bind stores that one view as both rootImage and avatarImage. inflate creates the view from the
 * layout resource and then calls bind.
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
 * {@link ViewBinding} for {@code include_item_chat_avatar_right.xml}
 *
 */

public final class ChatAvatarRightBinding implements ViewBinding {
    @NonNull
    public final ImageView rootImage;

    @NonNull
    public final ImageView avatarImage;

    public ChatAvatarRightBinding(@NonNull ImageView rootImage,
                                  @NonNull ImageView avatarImage) {
        this.rootImage = rootImage;
        this.avatarImage = avatarImage;
    }

    public static @NonNull ChatAvatarRightBinding bind(@NonNull View rootView) {
        // The annotation is not checked at runtime, so a null root is rejected here with an
        // explicit NullPointerException rather than failing later on.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast is the only validation of the layout's shape; a root of any other type raises
        // ClassCastException.
        ImageView avatarImage = (ImageView) rootView;
        return new ChatAvatarRightBinding(avatarImage, avatarImage);
    }

    public static @NonNull ChatAvatarRightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ChatAvatarRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_item_chat_avatar_right, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public @NonNull ImageView getRootImageView() {
        return rootImage;
    }

    @Override
    public @NonNull View getRoot() {
        return rootImage;
    }
}
