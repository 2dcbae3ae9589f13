/*
 * Draws a row of stars in which every position up to rating is pressed, so rating is the
 * zero-based index of the last lit star.
 */
package com.lorvavan.video.module.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

import app.binding.RatingStarItemBinding;

import org.jetbrains.annotations.NotNull;

public class RatingStarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    //评分
    public int rating = -1;

    public RatingStarAdapter() {
        super(R.layout.item_rate_star);

    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {
        RatingStarItemBinding binding = RatingStarItemBinding.bind(helper.itemView);
        // Example: rating 2 lights positions 0, 1 and 2, and the default -1 lights none.
        binding.rating.setImageResource(rating >= helper.getAdapterPosition() ? R.mipmap.rate_star_press : R.mipmap.rate_star_normal);
    }

    public int getRating() {
        return rating;
    }

    /**
     * Redraws every star, because any number of them can change state.
     */
    public void setRating(int rating) {
        this.rating = rating;
        notifyDataSetChanged();
    }

}
