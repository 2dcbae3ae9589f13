/*
 * Draws membership packages as cards in which the card at selectedIndex is enlarged, with bigger
 * text, a larger content box and a selected root view. Each card shows a months title, an optional
 * label, a price with a struck-through old price when the two differ, and a bonus line built from
 * giftCoins or giftSort. setSelectedIndex only stores the index, so the caller must refresh the
 * rows for the new sizes to appear.
 */
package com.lorvavan.video.module.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.view.CustomTitleTextView;
import com.lorvavan.video.R;

import app.binding.MembershipItemBinding;

import app.bean.GiftInfo;

import util.DisplayUtils;

public class MembershipAdapter extends BaseQuickAdapter<GiftInfo, BaseViewHolder> {

    /**
     * Starts at 1, so the second card is enlarged until a caller picks another.
     */
    public int selectedIndex = 1;

    public MembershipAdapter() {
        super(R.layout.item_membership);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, GiftInfo item) {
        MembershipItemBinding membershipItemBinding = MembershipItemBinding.bind(holder.itemView);
        // Text sizes are in sp: the selected card uses 14, 17 and 14 for title, price and old
        // price, and the others use 12, 13 and 12.
        membershipItemBinding.tvGoodName.setTextSize(this.selectedIndex == holder.getAdapterPosition() ? 14 : 12);
        membershipItemBinding.tvPrice.setTextSize(this.selectedIndex == holder.getAdapterPosition() ? 17 : 13);
        membershipItemBinding.tvOldPrice.setTextSize(this.selectedIndex == holder.getAdapterPosition() ? 14 : 12);
        CustomTitleTextView.TextSpan temp = new CustomTitleTextView.TextSpan();
        temp.size = this.selectedIndex == holder.getAdapterPosition() ? 29 : 23;
        // The description span, sized 29 or 23, ends with a line break and is passed along with
        // the x_months string resource.
        temp.text = item.giftDesc + "<br>";
        membershipItemBinding.tvGoodName.setText(R.string.x_months, temp);
        membershipItemBinding.tvLabel.setText(item.giftType);
        membershipItemBinding.tvLabel.setVisibility(TextUtils.isEmpty(item.giftType) ? View.GONE : View.VISIBLE);
        // giftCount acts as a mode: 0 hides both prices, 1 shows them, and any other value leaves
        // their visibility as the recycled view last had it.
        if (item.giftCount == 0) {
            membershipItemBinding.tvPrice.setVisibility(View.GONE);
            membershipItemBinding.tvOldPrice.setVisibility(View.GONE);
        } else if (item.giftCount == 1) {
            membershipItemBinding.tvPrice.setVisibility(View.VISIBLE);
            membershipItemBinding.tvPrice.setText(item.giftUnit + item.giftCover);

            // When the current price (giftCover) equals the old one (giftAnimation), the old price
            // is INVISIBLE rather than GONE, so it keeps its space in the layout.
            if (TextUtils.equals(item.giftCover, item.giftAnimation)) {
                membershipItemBinding.tvOldPrice.setVisibility(View.INVISIBLE);
            } else {
                membershipItemBinding.tvOldPrice.setVisibility(View.VISIBLE);
                membershipItemBinding.tvOldPrice.setText(item.giftUnit + item.giftAnimation);
                // setFlags replaces the paint's flags with strike-through alone.
                membershipItemBinding.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }
        membershipItemBinding.rootView.setSelected(this.selectedIndex == holder.getAdapterPosition());
        ViewGroup.LayoutParams layoutParams = membershipItemBinding.rlContent.getLayoutParams();
        // The selected card's content box is 106 by 163 dp and the others are 96 by 150, converted
        // to pixels for the current display.
        if (this.selectedIndex == holder.getAdapterPosition()) {
            layoutParams.width = DisplayUtils.DisplayHelper.getInstance().dpToPx(getContext(), 106);
            layoutParams.height = DisplayUtils.DisplayHelper.getInstance().dpToPx(getContext(), 163);
        } else {
            layoutParams.width = DisplayUtils.DisplayHelper.getInstance().dpToPx(getContext(), 96);
            layoutParams.height = DisplayUtils.DisplayHelper.getInstance().dpToPx(getContext(), 150);
        }
        // Coins take priority, so a non-zero giftCoins hides any giftSort text; otherwise giftRare
        // picks between the give_vip1 and give_vip_2 strings.
        if (item.giftCoins != 0) {
            membershipItemBinding.tvVipOffText.setText(getContext().getString(R.string.give_diamond, item.giftCoins));
            membershipItemBinding.tvVipOffText.setVisibility(View.VISIBLE);
        } else if (item.giftSort != 0) {
            if (item.giftRare == 0) {
                membershipItemBinding.tvVipOffText.setText(getContext().getString(R.string.give_vip1, item.giftSort));
            } else {
                membershipItemBinding.tvVipOffText.setText(getContext().getString(R.string.give_vip_2, item.giftSort));
            }
            membershipItemBinding.tvVipOffText.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the bonus line's space, so cards with and without a bonus keep the
            // same layout.
            membershipItemBinding.tvVipOffText.setVisibility(View.INVISIBLE);
        }
        // The params object was changed in place above, and setting it back makes the view lay out
        // again at the new size.
        membershipItemBinding.rlContent.setLayoutParams(layoutParams);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
