/*
 * A pull-to-refresh header for SmartRefreshLayout that shows a Lottie animation while refreshing.
 * The constructor inflates the header layout into this LinearLayout and keeps the animation view.
 * The refresh layout calls onStartAnimator when refreshing begins and onFinish when it ends, which
 * stops the animation and asks for a 500 ms delay. Other callbacks are left empty and horizontal
 * dragging is not supported.
 */
package com.dratalio.locku.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import res.R;

public class CommonRefreshHeader extends LinearLayout implements RefreshHeader {

    /**
     * Found once in the constructor from the inflated layout; a layout without this id would leave
     * it null.
     */
    public final LottieAnimationView animationView;

    public CommonRefreshHeader(Context context) {
        this(context, null);
    }

    public CommonRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view makes inflate return this view, so the lookup searches the
        // inflated children.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_common_header, this, true);
        animationView = view.findViewById(R.id.animation_view);
    }

    @NonNull
    @Override
    public View getView() {
        // The header itself is the view the refresh layout places.
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Always reports FixedFront, regardless of state.
        return SpinnerStyle.FixedFront;
    }

    /**
     * Theme colours passed by the refresh layout are ignored, so the animation keeps its own
     * colours.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(int... colors) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int extendHeight) {
        // onStartAnimator plays the animation and onFinish cancels it. No other callback touches it.
        animationView.playAnimation();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int extendHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Stops the Lottie animation regardless of whether the refresh succeeded.
        animationView.cancelAnimation();
        // Returned to the refresh layout as the delay in milliseconds before the header closes.
        return 500;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    /**
     * Returning false, together with the empty onHorizontalDrag, means horizontal drags have no
     * effect on this header.
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onMoving(boolean isDragging, float percentX, int offsetX, int offsetMax, int offsetMin) {

    }

    /**
     * Returning false means this header does not start an automatic refresh itself.
     */
    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }
}
