/*
 * Binds the emoji page layout: a LinearLayout root that holds a RecyclerView with id rv_emoji.
 * bind looks the RecyclerView up under the root and either returns the binding or throws, naming
 * the missing id. inflate creates the tree from the layout resource, can optionally attach it to a
 * parent, and then binds it.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvavan.video.R;

/**
 * {@link ViewBinding} for {@code item_emoji_pager.xml}
 *
 */

public final class EmojiPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public EmojiPagerBinding(@NonNull LinearLayout rootLayout,
                             @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public static @NonNull EmojiPagerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a chain of early exits. A failed lookup breaks out to the
        // error path below, while success returns from inside the block.
        missingId:
        {
            // id is assigned before the lookup so that, after a break, it holds the id of the view
            // that was not found.
            id = R.id.rv_emoji;
            // ViewBindings.findChildViewById searches the root's children, so the id must belong
            // to a descendant rather than to the root itself.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.rv_emoji);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only at this point; a root of another type raises
            // ClassCastException, not the missing-view error.
            return new EmojiPagerBinding((LinearLayout) rootView, recyclerView);
        }
        // getResourceName turns the numeric id into its readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull EmojiPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull EmojiPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_emoji_pager, parent, false);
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
