/*
 * Binds one gift cell: a LinearLayout root with an image and three text views, found by ids
 * iv_gift, tv_give, tv_name and tv_price. bind checks these four children one at a time and stops
 * at the first missing one, throwing an exception that names its id. Only after all four are found
 * does it cast the root and build the binding. The inflate overloads create the cell from the
 * layout resource, optionally attach it to a parent, and then bind it.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvavan.video.R;

/**
 * {@link ViewBinding} for {@code item_gift.xml}
 *
 */

public final class GiftItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView giftImage;

    @NonNull
    public final TextView giveText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView priceText;

    public GiftItemBinding(@NonNull LinearLayout rootLayout,
                           @NonNull ImageView giftImage,
                           @NonNull TextView giveText,
                           @NonNull TextView nameText,
                           @NonNull TextView priceText) {
        this.rootLayout = rootLayout;
        this.giftImage = giftImage;
        this.giveText = giveText;
        this.nameText = nameText;
        this.priceText = priceText;
    }

    public static @NonNull GiftItemBinding bind(@NonNull View rootView) {
        // id always holds the id of the last lookup attempted, and the error path reads it to name
        // the missing view.
        int id;
        missingId:
        {
            // Lookups run in a fixed order: image, give, name, price. If tv_give and tv_price were
            // both absent, the break at the tv_give check is reached first, so the message would
            // name tv_give.
            id = R.id.iv_gift;
            ImageView giftImage = ViewBindings.findChildViewById(rootView, R.id.iv_gift);
            if (giftImage == null) {
                break missingId;
            }

            // Overwritten only after iv_gift has been found, which keeps the reported id tied to
            // the lookup that actually failed.
            id = R.id.tv_give;
            TextView giveText = ViewBindings.findChildViewById(rootView, R.id.tv_give);
            if (giveText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = ViewBindings.findChildViewById(rootView, R.id.tv_price);
            if (priceText == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded. The root must be a LinearLayout, or
            // this cast throws ClassCastException.
            return new GiftItemBinding((LinearLayout) rootView, giftImage, giveText, nameText,
                    priceText);
        }
        // Converts the remembered numeric id into its resource name, giving a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull GiftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the explicit addView decides attachment, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_gift, parent, false);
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
