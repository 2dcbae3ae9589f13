/*
 * Binds the avatar layout for one side of a chat row, whose whole layout is a single ImageView
 * with no children. bind takes the inflated root, checks it and casts it, then stores that same
 * view in both fields. inflate builds the view tree from the layout resource and hands it to bind.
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
 * {@link ViewBinding} for {@code include_item_chat_avatar_left.xml}
 *
 */

public final class ChatAvatarLeftBinding implements ViewBinding {
    @NonNull
    public final ImageView rootImage;

    @NonNull
    public final ImageView avatarImage;

    public ChatAvatarLeftBinding(@NonNull ImageView rootImage,
                                 @NonNull ImageView avatarImage) {
        this.rootImage = rootImage;
        this.avatarImage = avatarImage;
    }

    public static @NonNull ChatAvatarLeftBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so this explicit check turns a null
        // argument into a NullPointerException that names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not an ImageView. No child lookup is done, so
        // rootImage and avatarImage end up as one object.
        ImageView avatarImage = (ImageView) rootView;
        return new ChatAvatarLeftBinding(avatarImage, avatarImage);
    }

    public static @NonNull ChatAvatarLeftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ChatAvatarLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params that suit
        // the parent without adding the view to it.
        View root = inflater.inflate(R.layout.include_item_chat_avatar_left, parent, false);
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
