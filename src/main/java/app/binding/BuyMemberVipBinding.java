/*
 * Gives typed access to the four required views of the fg_member_info layout under its
 * RelativeLayout root. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks up rv_privilege, tv_buy, tv_buy_anim and tv_get_vip in that order and constructs the
 * binding only if all four are found. Otherwise it throws, naming the first id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class BuyMemberVipBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RecyclerView rvPrivilege;

    @NonNull
    public final TextView tvBuy;

    @NonNull
    public final TextView tvBuyAnim;

    @NonNull
    public final TextView tvGetVip;

    public BuyMemberVipBinding(@NonNull RelativeLayout rootLayout, @NonNull RecyclerView rvPrivilege,
            @NonNull TextView tvBuy, @NonNull TextView tvBuyAnim, @NonNull TextView tvGetVip) {
        this.rootLayout = rootLayout;
        this.rvPrivilege = rvPrivilege;
        this.tvBuy = tvBuy;
        this.tvBuyAnim = tvBuyAnim;
        this.tvGetVip = tvGetVip;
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
    public static BuyMemberVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BuyMemberVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params generated by parent
        // but keeps it detached until the explicit addView below. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fg_member_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BuyMemberVipBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        // A failed lookup leaves the block by break, with id set to that view's id. For example,
        // if tv_buy is absent, rv_privilege has already been found, tv_buy_anim is never searched
        // for, and the exception names tv_buy.
        missingId: {
            id = R.id.rv_privilege;
            RecyclerView rvPrivilege = ViewBindings.findChildViewById(rootView, id);
            if (rvPrivilege == null) {
                break missingId;
            }

            id = R.id.tv_buy;
            TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = R.id.tv_buy_anim;
            TextView tvBuyAnim = ViewBindings.findChildViewById(rootView, id);
            if (tvBuyAnim == null) {
                break missingId;
            }

            id = R.id.tv_get_vip;
            TextView tvGetVip = ViewBindings.findChildViewById(rootView, id);
            if (tvGetVip == null) {
                break missingId;
            }

            // The root is cast here, so a tree whose root is not a RelativeLayout throws
            // ClassCastException even when all four children exist.
            return new BuyMemberVipBinding((RelativeLayout) rootView, rvPrivilege, tvBuy,
                    tvBuyAnim, tvGetVip);
        }
        // Reached only through a break; getResourceName turns the numeric id into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
