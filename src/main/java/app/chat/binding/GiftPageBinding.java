/*
 * Binds the gift page layout: a LinearLayout root that holds a RecyclerView with id recyclerView.
 * bind finds that list under the root and returns the binding, or throws with the id's resource
 * name if it is absent. inflate builds the page from its layout resource, can attach it to a
 * parent, and binds it.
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
 * {@link ViewBinding} for {@code item_gift_page.xml}
 *
 */

public final class GiftPageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public GiftPageBinding(@NonNull LinearLayout rootLayout,
                           @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public static @NonNull GiftPageBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block to the shared exception; the only normal exit
        // is the return inside it.
        missingId:
        {
            // The id is kept in id so the message below can name it if the search fails.
            id = R.id.recyclerView;
            // The search covers only the root's children, so the id must belong to a descendant
            // view.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
            if (recyclerView == null) {
                break missingId;
            }

            // Casting the root to LinearLayout ties this binding to a layout whose top element is
            // a LinearLayout.
            return new GiftPageBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull GiftPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull GiftPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false gives the new view layout params that suit the parent,
        // while addView below does the actual attach.
        View root = inflater.inflate(R.layout.item_gift_page, parent, false);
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
