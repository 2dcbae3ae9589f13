/*
 * Gives typed access to the views of the ac_pay_center layout, rooted at a LinearLayout. These are
 * a back icon, a content container, an included network-error layout, two RelativeLayouts named
 * rlt_diamond_top and rlt_vip_top, a RecyclerView and three TextViews. Both inflate overloads
 * create the tree and pass its root to bind. bind looks up the nine ids in a fixed order and wraps
 * ll_network in CommonNetworkErrorBinding. It constructs the binding only when every lookup
 * succeeds, and the first missing id ends binding with a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvavan.video.R;

public final class PayCenterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView ivTitleBack;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Holds the binding that wraps the included layout found under ll_network, not the included
     * view.
     */
    @NonNull
    public final CommonNetworkErrorBinding llNetwork;

    @NonNull
    public final RelativeLayout rltDiamondTop;

    @NonNull
    public final RelativeLayout rltVipTop;

    @NonNull
    public final RecyclerView rvPay;

    @NonNull
    public final TextView tvConfirmPayment;

    @NonNull
    public final TextView tvPayBuyDiamondNum;

    @NonNull
    public final TextView tvPayMonthVip;

    /**
     * Stores its arguments without any lookup or check. bind calls it only after all nine views
     * have been found under one root.
     */
    public PayCenterBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivTitleBack,
            @NonNull LinearLayout llContent, @NonNull CommonNetworkErrorBinding llNetwork,
            @NonNull RelativeLayout rltDiamondTop, @NonNull RelativeLayout rltVipTop,
            @NonNull RecyclerView rvPay, @NonNull TextView tvConfirmPayment,
            @NonNull TextView tvPayBuyDiamondNum, @NonNull TextView tvPayMonthVip) {
        this.rootLayout = rootLayout;
        this.ivTitleBack = ivTitleBack;
        this.llContent = llContent;
        this.llNetwork = llNetwork;
        this.rltDiamondTop = rltDiamondTop;
        this.rltVipTop = rltVipTop;
        this.rvPay = rvPay;
        this.tvConfirmPayment = tvConfirmPayment;
        this.tvPayBuyDiamondNum = tvPayBuyDiamondNum;
        this.tvPayMonthVip = tvPayMonthVip;
    }

    /**
     * Typed as LinearLayout, unlike getRoot, so callers that need LinearLayout methods avoid a
     * cast. Both return the same object.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Returns the same root as getRootLayout, widened to View as ViewBinding requires.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Delegates with a null parent and no attaching, so the root carries no layout params from a
     * container.
     */
    @NonNull
    public static PayCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params while the
        // returned View stays the layout root that bind needs.
        View root = inflater.inflate(R.layout.ac_pay_center, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        // Binding happens afterwards, so a missing view throws with the root already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayCenterBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        // Each lookup first sets id, so a break leaves the id of the failing view behind. For
        // example, if iv_title_back and ll_content are found but ll_network is not, the message
        // names ll_network, and the six later ids are never searched for.
        missingId: {
            id = R.id.iv_title_back;
            ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBack == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_network;
            View llNetwork = ViewBindings.findChildViewById(rootView, id);
            if (llNetwork == null) {
                break missingId;
            }
            // The include's root is wrapped at once, so the sub-binding exists even if a later
            // lookup then fails.
            CommonNetworkErrorBinding binding_llNetwork = CommonNetworkErrorBinding.bind(llNetwork);

            id = R.id.rlt_diamond_top;
            RelativeLayout rltDiamondTop = ViewBindings.findChildViewById(rootView, id);
            if (rltDiamondTop == null) {
                break missingId;
            }

            id = R.id.rlt_vip_top;
            RelativeLayout rltVipTop = ViewBindings.findChildViewById(rootView, id);
            if (rltVipTop == null) {
                break missingId;
            }

            id = R.id.rv_pay;
            RecyclerView rvPay = ViewBindings.findChildViewById(rootView, id);
            if (rvPay == null) {
                break missingId;
            }

            id = R.id.tv_confirm_payment;
            TextView tvConfirmPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmPayment == null) {
                break missingId;
            }

            id = R.id.tv_pay_buy_diamond_num;
            TextView tvPayBuyDiamondNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPayBuyDiamondNum == null) {
                break missingId;
            }

            id = R.id.tv_pay_month_vip;
            TextView tvPayMonthVip = ViewBindings.findChildViewById(rootView, id);
            if (tvPayMonthVip == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only after every child is found, so a root of
            // another type throws ClassCastException here instead of the missing-view message.
            return new PayCenterBinding((LinearLayout) rootView, ivTitleBack, llContent,
                    binding_llNetwork, rltDiamondTop, rltVipTop, rvPay, tvConfirmPayment,
                    tvPayBuyDiamondNum, tvPayMonthVip);
        }
        // Reached only by break; getResourceName turns the numeric id into a name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
