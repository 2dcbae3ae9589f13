/*
 * Binds the fg_mine_attention layout, rooted at a LinearLayout, exposing a search field, its
 * container, a RecyclerView and two included sub-layouts. inflate builds the tree and calls bind,
 * which resolves et_search, ll_load, ll_network, ll_search and rv in that order. The ll_load and
 * ll_network includes are found as plain views and wrapped in CommonLoadingBinding and
 * CommonNetworkErrorBinding, so their inner views are reached through those objects. The first id
 * that cannot be found is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class MineAttentionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText etSearch;

    /**
     * Holds the binding of the include found under ll_load, not the included view itself.
     */
    @NonNull
    public final CommonLoadingBinding llLoad;

    /**
     * Holds the CommonNetworkErrorBinding built from the include under ll_network; it is paired
     * with llLoad in the same way.
     */
    @NonNull
    public final CommonNetworkErrorBinding llNetwork;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RecyclerView rv;

    public MineAttentionBinding(@NonNull LinearLayout rootLayout, @NonNull EditText etSearch,
            @NonNull CommonLoadingBinding llLoad, @NonNull CommonNetworkErrorBinding llNetwork,
            @NonNull LinearLayout llSearch, @NonNull RecyclerView rv) {
        this.rootLayout = rootLayout;
        this.etSearch = etSearch;
        this.llLoad = llLoad;
        this.llNetwork = llNetwork;
        this.llSearch = llSearch;
        this.rv = rv;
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
    public static MineAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineAttentionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false and a parent, the root gets layout params from parent but is
        // attached only by the explicit addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fg_mine_attention, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineAttentionBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        // Each break leaves this block with id naming the view just searched for. For example, if
        // et_search and ll_load exist but ll_network does not, the message names ll_network, and
        // ll_search and rv are never looked up.
        missingId: {
            id = R.id.et_search;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ll_load;
            View llLoad = ViewBindings.findChildViewById(rootView, id);
            if (llLoad == null) {
                break missingId;
            }
            // The sub-binding is built as soon as its root is found, before later lookups, so it
            // is created even if a later id then turns out to be missing.
            CommonLoadingBinding binding_llLoad = CommonLoadingBinding.bind(llLoad);

            id = R.id.ll_network;
            View llNetwork = ViewBindings.findChildViewById(rootView, id);
            if (llNetwork == null) {
                break missingId;
            }
            CommonNetworkErrorBinding binding_llNetwork = CommonNetworkErrorBinding.bind(llNetwork);

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            // This lookup comes after both includes have been bound, so a layout without rv fails
            // only at this point.
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout here, so a root of another type fails with
            // ClassCastException after every lookup has succeeded.
            return new MineAttentionBinding((LinearLayout) rootView, etSearch, binding_llLoad,
                    binding_llNetwork, llSearch, rv);
        }
        // Only a break reaches this point; getResourceName makes the failing id readable in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
