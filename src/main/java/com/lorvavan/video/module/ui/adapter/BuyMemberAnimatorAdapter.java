/*
 * Builds one Page per BuyMemberPosition value, in enum order, and binds each to an alpha pulse on
 * its animation view. A full bind derives both the selected state and the pulse from
 * Page.selected. A payload bind only starts or stops the pulse, leaving the selected state as it
 * was.
 */
package com.lorvavan.video.module.ui.adapter;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.locku.base.utils.BuyMemberPosition;
import com.lorvavan.video.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.VipAnimItemBinding;

/**
 * The VIP privilege banner of BuyMemberDialog: one page per BuyMemberPosition, in position order. The
 * payloads "start_Anim" / "stop_Anim" start and stop the page's animation.
 */
public class BuyMemberAnimatorAdapter extends BaseQuickAdapter<BuyMemberAnimatorAdapter.Page, BaseViewHolder> {

    /**
     * selected is mutable and read by the full bind; the partial bind ignores it.
     */
    public static class Page {
        public final BuyMemberPosition position;
        public boolean selected;

        public Page(BuyMemberPosition position) {
            this.position = position;
        }
    }

    public BuyMemberAnimatorAdapter() {
        super(R.layout.item_vip_anim1, pages());
    }

    private static List<Page> pages() {
        List<Page> pages = new ArrayList<>();
        for (BuyMemberPosition position : BuyMemberPosition.values()) {
            pages.add(new Page(position));
        }
        return pages;
    }

    /**
     * A full bind shows the selected state and animates only selected pages. clearAnimation stops
     * any pulse left over from a recycled view.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, Page item) {
        VipAnimItemBinding binding = VipAnimItemBinding.bind(holder.itemView);
        binding.animationView.setSelected(item.selected);
        if (item.selected) {
            startAnimation(binding.animationView);
        } else {
            binding.animationView.clearAnimation();
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Page item, @NonNull List<?> payloads) {
        VipAnimItemBinding binding = VipAnimItemBinding.bind(holder.itemView);
        if (payloads.contains("start_Anim")) {
            startAnimation(binding.animationView);
        } else if (payloads.contains("stop_Anim")) {
            binding.animationView.clearAnimation();
        }
    }

    /**
     * Opacity runs from 0.4 to 1 in 800 ms and reverses forever, so one full pulse takes 1600 ms
     * until clearAnimation stops it.
     */
    private static void startAnimation(View view) {
        AlphaAnimation animation = new AlphaAnimation(0.4f, 1f);
        animation.setDuration(800);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }
}
