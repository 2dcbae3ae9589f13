/*
 * Binds the layout_card_history_empty layout, whose RelativeLayout root has one required child,
 * empty_btn. inflate creates the tree and delegates to bind. bind finds empty_btn and exposes the
 * root under two fields, rootLayout and rootContainer, which point to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class CardHistoryEmptyBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView emptyBtn;

    /**
     * When built through bind, this is the same RelativeLayout instance as rootLayout, since both
     * come from rootView.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    public CardHistoryEmptyBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView emptyBtn,
            @NonNull RelativeLayout rootContainer) {
        this.rootLayout = rootLayout;
        this.emptyBtn = emptyBtn;
        this.rootContainer = rootContainer;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CardHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens separately below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_card_history_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardHistoryEmptyBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.empty_btn;
            TextView emptyBtn = ViewBindings.findChildViewById(rootView, id);
            if (emptyBtn == null) {
                break missingId;
            }

            // No lookup is needed because the root itself is the container, so this cast and the
            // one in the return give one object.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            return new CardHistoryEmptyBinding((RelativeLayout) rootView, emptyBtn, rootContainer);
        }
        // empty_btn is the only lookup that can break out of the block, so this message always
        // names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
