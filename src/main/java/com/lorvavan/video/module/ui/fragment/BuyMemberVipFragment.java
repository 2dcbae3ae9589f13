/*
 * Shows a list of member privileges and opens the purchase dialog once, on the first resume, so
 * the user can buy. The VIP status listener sets vipState and the privilege text, and
 * requestMemberInfo stores a server label in memberInfo and passes its text to the intercept
 * popup. Together these decide exit: non-members with a loaded label see the popup once, and
 * everyone else finishes the activity at once. Purchase or payment events finish the activity. A
 * pulse animation on the buy view runs between onStart and onStop.
 */
package com.lorvavan.video.module.ui.fragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import api.ServerApi;
import api.VipStatusManager;

import app.bean.KeyInfo;
import app.bean.SwitchInfo;

import app.binding.BuyMemberVipBinding;

import callback.ApiCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratalio.locku.base.utils.BuyMemberPosition;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.adapter.MemberInfoAdapter;
import com.lorvavan.video.module.ui.adapter.ItemSpacingDecoration;
import com.lorvavan.video.module.ui.dialog.BuyMemberDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import event.BuySuccessEvent;
import event.PaymentSuccessEvent;

import model.Priority;

import org.greenrobot.eventbus.ThreadMode;

import app.dialog.VipInterceptPopup;

public class BuyMemberVipFragment extends BaseBackPressFragment<BuyMemberVipBinding> {

    // -1: not known yet, 0: not a member, 1: member
    public int vipState = -1;

    /**
     * Stays null until requestMemberInfo succeeds; while null, onBackPressed does not consume the
     * press and exit finishes the activity directly.
     */
    public KeyInfo memberInfo;

    /**
     * Created in onViewCreated before requestMemberInfo is called, so the success callback can
     * usually pass the label to it.
     */
    public VipInterceptPopup memberPresenter;
    /**
     * Built on the first start and kept; later starts reuse the same set.
     */
    public AnimatorSet pulseAnimator;

    public void back(View view) {
        exit();
    }

    /**
     * Set when the popup is shown, so a second exit finishes the activity instead of showing the
     * popup again.
     */
    public boolean exiting = false;

    @Override
    public boolean onBackPressed() {
        if (exiting) {
            return false;
        }
        if (vipState == -1 || memberInfo == null) {
            return false;
        }
        exit();
        return true;
    }

    public final void exit() {
        // Case trace: vipState 0, memberInfo loaded, not exiting shows the popup and sets exiting.
        // vipState 1 or -1, or a second call, finishes at once.
        if (exiting || memberInfo == null || vipState != 0) {
            requireActivity().finish();
        } else {
            exiting = true;
            memberPresenter.show();
        }
    }

    public final void requestMemberInfo() {
        // The response replaces memberInfo, and its keyValue becomes the popup's label text; no
        // failure handling is given here, so memberInfo keeps its earlier value.
        ServerApi.getInstance().fetchRetentionLabel(this, new Priority(2),
                new ApiCallback<KeyInfo>() {
                    @Override
                    public void onSuccess(KeyInfo memberInfo, String message) {
                        BuyMemberVipFragment.this.memberInfo = memberInfo;
                        if (memberPresenter != null) {
                            memberPresenter.setLabelText(memberInfo.keyValue);
                        }
                    }
                });
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter row index is turned into a purchase position by BuyMemberPosition before the
        // dialog opens.
        BuyMemberDialog.launchActivity(requireActivity(),
                BuyMemberPosition.getBuyMemberPosition(position), true);
    }

    private void onExclusiveClick(View view) {
        BuyMemberDialog.launchActivity(requireActivity(),
                BuyMemberPosition.VIP_EXCLUSIVE, true);
    }

    @Override
    public void onStart() {
        super.onStart();
        startPulseAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopPulseAnimation();
    }

    public final void startPulseAnimation() {
        // Cancels any running pulse first, so calling start twice never leaves two runs
        // overlapping.
        stopPulseAnimation();
        if (pulseAnimator == null) {
            // One pulse scales width 1 to 1.1 and height 1 to 1.5 while fading alpha 1 to 0.2. The
            // set's 1100 ms duration applies to each child, and each child restarts without end.
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.tvBuyAnim, "scaleX", 1, 1.1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.tvBuyAnim, "scaleY", 1, 1.5f);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(binding.tvBuyAnim, "alpha", 1, 0.2f);
            scaleX.setRepeatCount(ValueAnimator.INFINITE);
            scaleX.setRepeatMode(ValueAnimator.RESTART);
            scaleY.setRepeatCount(ValueAnimator.INFINITE);
            scaleY.setRepeatMode(ValueAnimator.RESTART);
            alpha.setRepeatCount(ValueAnimator.INFINITE);
            alpha.setRepeatMode(ValueAnimator.RESTART);
            pulseAnimator = new AnimatorSet();
            pulseAnimator.setInterpolator(new DecelerateInterpolator());
            pulseAnimator.playTogether(scaleX, scaleY, alpha);
            pulseAnimator.setDuration(1100);
            // The 500 ms delay applies once, each time the set starts, not before every repeat.
            pulseAnimator.setStartDelay(500);
        }
        pulseAnimator.start();
    }

    public final void stopPulseAnimation() {
        if (pulseAnimator != null) {
            // Listeners are removed before cancel so no cancel or end callbacks fire; the set
            // itself is kept for the next start.
            pulseAnimator.removeAllListeners();
            pulseAnimator.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuySucEvent(BuySuccessEvent event) {
        // A completed purchase closes the whole activity, not only this fragment.
        requireActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(PaymentSuccessEvent event) {
        requireActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onViewCreated, so subscriptions follow the view's lifetime.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        memberPresenter = new VipInterceptPopup(requireActivity());
        MemberInfoAdapter memberInfoAdapter = new MemberInfoAdapter();
        binding.rvPrivilege.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvPrivilege.addItemDecoration(
                new ItemSpacingDecoration(10));
        binding.rvPrivilege.setAdapter(memberInfoAdapter);
        memberInfoAdapter.setOnItemClickListener(this::onItemClick);
        // Opens the purchase dialog once, on the first resume
        getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    BuyMemberDialog.launchActivity(requireActivity(), BuyMemberPosition.VIP_EXCLUSIVE,
                            true);
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
        binding.tvBuy.setOnClickListener(this::onExclusiveClick);
        requestMemberInfo();
        // Success maps switchEnabled to 1 or 0 and updates the adapter and header text. Failure
        // resets vipState to -1, which makes exit finish at once and stops onBackPressed from
        // consuming the press.
        VipStatusManager.getInstance().addListener(this,
                new VipStatusManager.VipStatusListener() {

                    @Override
                    public void onSuccess(SwitchInfo vs) {
                        vipState = vs.switchEnabled ? 1 : 0;
                        memberInfoAdapter.setSelected(vipState == 1);
                        if (vipState == 1) {
                            // The privilege count shown is the adapter's current item count, for
                            // example 6 items gives "6" in the string.
                            binding.tvGetVip.setText(
                                    getResources().getString(R.string.get_x_privilage,
                                            memberInfoAdapter.getItemCount() + ""));
                        } else {
                            binding.tvGetVip.setText(getResources().getString(R.string.open_vip_get_privilage,
                                    getResources().getString(R.string.name),
                                    memberInfoAdapter.getItemCount() + ""));
                        }
                    }

                    @Override
                    public void onFailure() {
                        vipState = -1;
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The binding must exist before onViewCreated, which reads binding.rvPrivilege and
        // binding.tvBuy.
        binding = BuyMemberVipBinding.inflate(inflater, container, false);
        return binding.rootLayout;
    }
}
