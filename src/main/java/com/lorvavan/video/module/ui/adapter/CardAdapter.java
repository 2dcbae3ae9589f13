package com.lorvavan.video.module.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.locku.base.beans.responsebean.CardPhotos;
import com.dratalio.locku.base.beans.responsebean.CardResponseBean;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.activity.SheDetailActivity;
import com.lorvavan.video.module.ui.fragment.CardPhotoFragment;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemCardBinding;

/**
 * The swipe cards; position 0 is the top card. Each card pages through its photos and videos
 * (CardPhotoFragment pages of the host fragment), starting at the photo index ss; the left and
 * right thirds step back and forward, the info button opens the profile.
 */
public class CardAdapter extends BaseQuickAdapter<CardResponseBean, BaseViewHolder> {

    public final Fragment fragment;
    // while the first-run guide covers the stack, the top card is hidden
    public boolean firstCardHidden;

    public CardAdapter(Fragment fragment) {
        super(R.layout.item_card);
        this.fragment = fragment;
    }

    public void setFirstCardHidden(boolean hidden) {
        this.firstCardHidden = hidden;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, CardResponseBean item) {
        int position = holder.getLayoutPosition();
        bindCard(ItemCardBinding.bind(holder.itemView), holder, item, position == 0, position);
    }

    /**
     * Fills one card. The holder is null for the restore copy, which is not part of the list.
     */
    public void bindCard(ItemCardBinding binding, BaseViewHolder holder, CardResponseBean card,
            boolean isTop, int position) {
        binding.getRoot().setVisibility(isTop && firstCardHidden && holder != null
                ? View.INVISIBLE : View.VISIBLE);
        binding.tvPetName.setText(card.name);
        binding.tvAge.setText(card.age > 0 ? String.valueOf(card.age) : "");
        binding.tvOnlineStatus.setText(card.online ? R.string.online : R.string.offline);
        binding.ivOnlineStatus.setVisibility(card.online ? View.VISIBLE : View.GONE);
        List<CardPhotos> photos = card.mixPhotos != null ? card.mixPhotos : new ArrayList<>();
        binding.vpPhoto.setUserInputEnabled(false);
        // the pages are the host fragment's children; the container removes them when detached
        binding.rlCardOut.setFragmentManager(fragment.getChildFragmentManager());
        binding.vpPhoto.setAdapter(new FragmentStateAdapter(fragment) {
            @Override
            public int getItemCount() {
                return photos.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int index) {
                return CardPhotoFragment.newInstance(photos.get(index), index, position, isTop,
                        card.stringId);
            }
        });
        if (card.ss > 0 && card.ss < photos.size()) {
            binding.vpPhoto.setCurrentItem(card.ss, false);
        }
        binding.vLast.setOnClickListener(v -> showPhoto(binding, card, card.ss - 1, photos.size()));
        binding.vNext.setOnClickListener(v -> showPhoto(binding, card, card.ss + 1, photos.size()));
        binding.ivGoInfo.setOnClickListener(v -> SheDetailActivity.startById(getContext(), card.stringId));
    }

    private void showPhoto(ItemCardBinding binding, CardResponseBean card, int index, int count) {
        if (index < 0 || index >= count) {
            return;
        }
        card.ss = index;
        binding.vpPhoto.setCurrentItem(index, false);
    }

    /**
     * Called when the card page goes away. The cards run no animators of their own; the swipe
     * and restore animations belong to SwipeItemAnimator and CardFragment.
     */
    public void cancelAnimators() {
    }
}
