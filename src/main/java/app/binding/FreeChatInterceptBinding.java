/*
 * Holds typed references to the avatar, content container, button and label of the
 * pop_free_chat_intercept layout, rooted at a LinearLayout. The inflate overloads inflate the
 * layout and finish in bind. bind looks up iv_avatar, rl_content, tv_btn and tv_label in that
 * order. It either builds the binding from all four or throws, naming the first missing id. The
 * fields are final and fixed once the constructor runs.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class FreeChatInterceptBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvLabel;

    /**
     * Stores the views as given without checking that they belong to one tree; bind ensures that
     * by finding each one under rootView.
     */
    public FreeChatInterceptBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivAvatar,
            @NonNull RelativeLayout rlContent, @NonNull TextView tvBtn, @NonNull TextView tvLabel) {
        this.rootLayout = rootLayout;
        this.ivAvatar = ivAvatar;
        this.rlContent = rlContent;
        this.tvBtn = tvBtn;
        this.tvLabel = tvLabel;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FreeChatInterceptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FreeChatInterceptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params to the root. Attaching happens through the addView
        // below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.pop_free_chat_intercept, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FreeChatInterceptBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        // id is reassigned before each lookup, so after a break it names the failing view. For
        // example, if iv_avatar and rl_content are found but tv_btn is absent, id is R.id.tv_btn
        // and tv_label is never searched for.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all four children are found, so a root
            // of another type throws ClassCastException here.
            return new FreeChatInterceptBinding((LinearLayout) rootView, ivAvatar, rlContent, tvBtn,
                    tvLabel);
        }
        // Reached only via break; the numeric id is turned into its resource name so the message
        // shows which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
