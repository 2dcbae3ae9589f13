/*
 * Binds a row in a recent-users list: a FrameLayout root holding an avatar frame, four ImageViews,
 * four TextViews and a plain View found under the id v_online. bind looks up each of the ten
 * required children in a fixed order and stops at the first one missing, throwing with that view's
 * resource name. Only after all ten are found does it cast the root and build the binding. The
 * inflate overloads create the row from its layout resource, optionally attach it to a parent, and
 * pass it to bind.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvavan.video.R;

/**
 * {@link ViewBinding} for {@code item_recent_user.xml}
 *
 */

public final class RecentUserBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final FrameLayout avatarFrame;

    @NonNull
    public final ImageView headImage;

    @NonNull
    public final ImageView likesHeadImage;

    @NonNull
    public final ImageView humanVerifyImage;

    @NonNull
    public final ImageView vipImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView msgNumText;

    @NonNull
    public final TextView nicknameText;

    /**
     * Typed as plain View because its lookup below only needs a View, so any view type with id
     * v_online will do.
     */
    @NonNull
    public final View onlineView;

    public RecentUserBinding(@NonNull FrameLayout rootFrame,
                             @NonNull FrameLayout avatarFrame,
                             @NonNull ImageView headImage,
                             @NonNull ImageView likesHeadImage,
                             @NonNull ImageView humanVerifyImage,
                             @NonNull ImageView vipImage,
                             @NonNull TextView contentText,
                             @NonNull TextView dateText,
                             @NonNull TextView msgNumText,
                             @NonNull TextView nicknameText,
                             @NonNull View onlineView) {
        this.rootFrame = rootFrame;
        this.avatarFrame = avatarFrame;
        this.headImage = headImage;
        this.likesHeadImage = likesHeadImage;
        this.humanVerifyImage = humanVerifyImage;
        this.vipImage = vipImage;
        this.contentText = contentText;
        this.dateText = dateText;
        this.msgNumText = msgNumText;
        this.nicknameText = nicknameText;
        this.onlineView = onlineView;
    }

    public static @NonNull RecentUserBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below either continues or breaks here. The block can only end by returning
        // the binding, or by jumping to the exception after it.
        missingId:
        {
            // The order of lookups fixes which id is reported. If fl_avatar is present but both
            // iv_vip and tv_date are missing, the break at iv_vip comes first, so the message
            // names iv_vip.
            id = R.id.fl_avatar;
            FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, R.id.fl_avatar);
            if (avatarFrame == null) {
                break missingId;
            }

            id = R.id.iv_headimg;
            // Each id assignment comes right before its own lookup, so id never refers to a view
            // that was already found.
            ImageView headImage = ViewBindings.findChildViewById(rootView, R.id.iv_headimg);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.iv_headimg_who_likes_me;
            ImageView likesHeadImage = ViewBindings.findChildViewById(rootView, R.id.iv_headimg_who_likes_me);
            if (likesHeadImage == null) {
                break missingId;
            }

            id = R.id.iv_human_verify;
            ImageView humanVerifyImage = ViewBindings.findChildViewById(rootView, R.id.iv_human_verify);
            if (humanVerifyImage == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView vipImage = ViewBindings.findChildViewById(rootView, R.id.iv_vip);
            if (vipImage == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, R.id.tv_content);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView dateText = ViewBindings.findChildViewById(rootView, R.id.tv_date);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tv_msg_num;
            TextView msgNumText = ViewBindings.findChildViewById(rootView, R.id.tv_msg_num);
            if (msgNumText == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView nicknameText = ViewBindings.findChildViewById(rootView, R.id.tv_nickname);
            if (nicknameText == null) {
                break missingId;
            }

            // The last required child. Its lookup result is kept as a plain View, so it adds no
            // type requirement beyond being present.
            id = R.id.v_online;
            View onlineView = ViewBindings.findChildViewById(rootView, R.id.v_online);
            if (onlineView == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed. The root must be a FrameLayout, or this
            // cast throws ClassCastException.
            return new RecentUserBinding((FrameLayout) rootView, avatarFrame, headImage,
                    likesHeadImage, humanVerifyImage, vipImage, contentText, dateText, msgNumText,
                    nicknameText, onlineView);
        }
        // Runs after any break. id still holds the id of the failed lookup, and getResourceName
        // turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull RecentUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull RecentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent without attaching, so the row gets layout params suited to
        // the parent; it joins the parent only through the addView below.
        View root = inflater.inflate(R.layout.item_recent_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same FrameLayout as getRoot, but with its concrete type.
     */
    public @NonNull FrameLayout getRootFrameLayout() {
        return rootFrame;
    }

    @Override
    public @NonNull View getRoot() {
        return rootFrame;
    }
}
