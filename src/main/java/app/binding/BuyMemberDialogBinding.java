/*
 * Holds typed references to the views with ids in the dialog_buy_member layout, so callers reach
 * each one through a field instead of looking it up again. Callers can inflate the layout through
 * either inflate overload, which ends in bind, or pass an already-inflated tree straight to bind.
 * bind finds each required view by id in a fixed order and wraps the three included sub-layouts in
 * their own binding classes. It then builds the instance through the constructor, which sets every
 * final field once. A missing view stops binding with an exception that names its resource id, so
 * a partly filled binding is never returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvavan.video.R;

/**
 * Implements ViewBinding so that generic code can reach the tree through getRoot. The root must be
 * a RelativeLayout, because bind casts rootView to that type.
 */
public final class BuyMemberDialogBinding implements ViewBinding {
    /**
     * Root of the bound tree; getRootLayout and getRoot both return this same object.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ViewPager2 bannerVip;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivBg2;

    @NonNull
    public final ImageView ivTitleBack;

    /**
     * Holds the binding for the included empty-state layout rather than a bare view, so that
     * layout's children are reached through this object.
     */
    @NonNull
    public final LayoutCommonEmptyBinding layoutCommonEmpty;

    @NonNull
    public final CommonNetworkErrorBinding layoutCommonNetworkError;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final NestedScrollView nsvContent;

    /**
     * Despite its view-style name, this is a CommonLoadingBinding wrapping the included layout
     * found under the rl_progress id.
     */
    @NonNull
    public final CommonLoadingBinding rlProgress;

    @NonNull
    public final RecyclerView rvBannerTotal;

    @NonNull
    public final RecyclerView rvGood;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvOpenAnim;

    @NonNull
    public final TextView tvVipMember;

    /**
     * Only stores its arguments and does no lookups or checks. bind supplies the instances after
     * checking that each one exists under the same root.
     */
    public BuyMemberDialogBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ViewPager2 bannerVip, @NonNull FrameLayout flBottom, @NonNull ImageView ivBg,
            @NonNull ImageView ivBg2, @NonNull ImageView ivTitleBack,
            @NonNull LayoutCommonEmptyBinding layoutCommonEmpty,
            @NonNull CommonNetworkErrorBinding layoutCommonNetworkError,
            @NonNull LinearLayout llContent, @NonNull NestedScrollView nsvContent,
            @NonNull CommonLoadingBinding rlProgress, @NonNull RecyclerView rvBannerTotal,
            @NonNull RecyclerView rvGood, @NonNull TextView tvOpen, @NonNull TextView tvOpenAnim,
            @NonNull TextView tvVipMember) {
        this.rootLayout = rootLayout;
        this.bannerVip = bannerVip;
        this.flBottom = flBottom;
        this.ivBg = ivBg;
        this.ivBg2 = ivBg2;
        this.ivTitleBack = ivTitleBack;
        this.layoutCommonEmpty = layoutCommonEmpty;
        this.layoutCommonNetworkError = layoutCommonNetworkError;
        this.llContent = llContent;
        this.nsvContent = nsvContent;
        this.rlProgress = rlProgress;
        this.rvBannerTotal = rvBannerTotal;
        this.rvGood = rvGood;
        this.tvOpen = tvOpen;
        this.tvOpenAnim = tvOpenAnim;
        this.tvVipMember = tvVipMember;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    /**
     * Meets the ViewBinding contract with the same RelativeLayout as getRootLayout, typed as a
     * plain View.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no container to take layout params
     * from, and nothing is attached.
     */
    @NonNull
    public static BuyMemberDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BuyMemberDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent generate layout params for the root.
        // The call still returns the layout root rather than parent, which bind needs.
        View root = inflater.inflate(R.layout.dialog_buy_member, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if a view is missing, the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static BuyMemberDialogBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one can be named in the error.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return, and control
        // falls to the throw with id holding the failing id. For example, if banner_vip is found
        // but fl_bottom is not, id equals R.id.fl_bottom when the block is left, and the message
        // names that resource.
        missingId: {
            id = R.id.banner_vip;
            ViewPager2 bannerVip = ViewBindings.findChildViewById(rootView, id);
            if (bannerVip == null) {
                break missingId;
            }

            id = R.id.fl_bottom;
            FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_bg2;
            ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
            if (ivBg2 == null) {
                break missingId;
            }

            id = R.id.iv_title_back;
            ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBack == null) {
                break missingId;
            }

            id = R.id.layout_common_empty;
            View layoutCommonEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutCommonEmpty == null) {
                break missingId;
            }
            // The included layout's root is found as a plain View and handed to the sub-binding's
            // bind, which resolves that layout's own children.
            LayoutCommonEmptyBinding binding_layoutCommonEmpty =
                    LayoutCommonEmptyBinding.bind(layoutCommonEmpty);

            id = R.id.layout_common_network_error;
            View layoutCommonNetworkError = ViewBindings.findChildViewById(rootView, id);
            if (layoutCommonNetworkError == null) {
                break missingId;
            }
            CommonNetworkErrorBinding binding_layoutCommonNetworkError =
                    CommonNetworkErrorBinding.bind(layoutCommonNetworkError);

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.nsv_content;
            NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
            if (nsvContent == null) {
                break missingId;
            }

            id = R.id.rl_progress;
            View rlProgress = ViewBindings.findChildViewById(rootView, id);
            if (rlProgress == null) {
                break missingId;
            }
            CommonLoadingBinding binding_rlProgress = CommonLoadingBinding.bind(rlProgress);

            id = R.id.rv_banner_total;
            RecyclerView rvBannerTotal = ViewBindings.findChildViewById(rootView, id);
            if (rvBannerTotal == null) {
                break missingId;
            }

            id = R.id.rv_good;
            RecyclerView rvGood = ViewBindings.findChildViewById(rootView, id);
            if (rvGood == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tv_open_anim;
            TextView tvOpenAnim = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenAnim == null) {
                break missingId;
            }

            id = R.id.tv_vip_member;
            TextView tvVipMember = ViewBindings.findChildViewById(rootView, id);
            if (tvVipMember == null) {
                break missingId;
            }

            // rootView is cast here, after every child has been found, so a root that is not a
            // RelativeLayout fails with ClassCastException instead of the missing-view message.
            return new BuyMemberDialogBinding((RelativeLayout) rootView, bannerVip, flBottom, ivBg,
                    ivBg2, ivTitleBack, binding_layoutCommonEmpty, binding_layoutCommonNetworkError,
                    llContent, nsvContent, binding_rlProgress, rvBannerTotal, rvGood, tvOpen,
                    tvOpenAnim, tvVipMember);
        }
        // Converts the numeric id into its package:type/entry resource name for the message. The
        // local String can reuse the label's name because Java keeps labels in a separate
        // namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
