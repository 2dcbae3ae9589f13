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

import nb.d_2;
import nb.e_2;
import nb.f_2;

import ob.b_2;

import res.R;

public class CommonRefreshHeader extends LinearLayout implements d_2 {

    public final LottieAnimationView animationView;

    public CommonRefreshHeader(Context context) {
        this(context, null);
    }

    public CommonRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_common_header, this, true);
        // The layout is inflated with attachToRoot true, so view is this header itself.
        animationView = view.findViewById(R.id.animation_view);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public b_2 getSpinnerStyle() {
        // Always reports b_2.d, regardless of state.
        return b_2.d;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setPrimaryColors(int... colors) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void q(@NonNull f_2 layout, int height, int extendHeight) {
        // q calls F() on the animation and c calls o(). No other callback touches it.
        animationView.F();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void h(float percent, int offset, int height) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void n(@NonNull f_2 layout, int height, int extendHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void r(@NonNull e_2 kernel, int height, int extendHeight) {

    }

    @SuppressLint("RestrictedApi")
    @Override
    public int c(@NonNull f_2 layout, boolean success) {
        animationView.o();
        // Returns 500 whether success is true or false, so both outcomes are handled alike.
        return 500;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void s(@NonNull f_2 refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public boolean m() {
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void p(boolean isDragging, float percentX, int offsetX, int offsetMax, int offsetMin) {

    }

}
