/*
 * Shows diamond packages as cards and highlights the one at selectedPosition with a selected
 * background, a check icon and wider end padding on the bonus text. Each card shows a description,
 * an optional type label, a tag built from unit and cover price when giftCount is 1, and a badge
 * whose text comes from giftCoins or giftSort. setSelectedPosition stores the index and redraws
 * the whole list, so the old and new highlights both update.
 */
package com.lorvavan.video.module.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

import app.binding.ItemDiamondBinding;

import app.bean.GiftInfo;

import java.util.List;

import util.DisplayUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MyDiamondAdapter extends BaseQuickAdapter<GiftInfo, BaseViewHolder> {

    /**
     * -1 matches no position, so no card is highlighted at first.
     */
    public int selectedPosition = -1;

    public MyDiamondAdapter(@Nullable List<GiftInfo> list) {
        super(R.layout.item_diamond, list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GiftInfo item) {
        ItemDiamondBinding itemDiamondBinding = ItemDiamondBinding.bind(helper.itemView);
        // The item's position is looked up in the data and compared with the stored selection.
        if (this.selectedPosition == getItemPosition(item)) {
            itemDiamondBinding.bgView.setBackgroundResource(R.drawable.bg_diamond_select);
            itemDiamondBinding.selectIcon.setVisibility(View.VISIBLE);
            // End padding goes from 5 dp to 25 dp while the select icon is visible; start, top and
            // bottom padding are kept.
            itemDiamondBinding.tvGift.setPaddingRelative(itemDiamondBinding.tvGift.getPaddingStart(), itemDiamondBinding.tvGift.getPaddingTop(), DisplayUtils.DisplayHelper.getInstance().dpToPx(getContext(), 25), itemDiamondBinding.tvGift.getPaddingBottom());
        } else {
            itemDiamondBinding.bgView.setBackgroundResource(R.drawable.bg_diamond_default);
            itemDiamondBinding.selectIcon.setVisibility(View.GONE);
            itemDiamondBinding.tvGift.setPaddingRelative(itemDiamondBinding.tvGift.getPaddingStart(), itemDiamondBinding.tvGift.getPaddingTop(), DisplayUtils.DisplayHelper.getInstance().dpToPx(getContext(), 5), itemDiamondBinding.tvGift.getPaddingBottom());
        }

        // Appending an empty string turns a null giftDesc into the text null rather than passing
        // null.
        itemDiamondBinding.tvDesc.setText(item.giftDesc + "");
        if (!TextUtils.isEmpty(item.giftType)) {
            itemDiamondBinding.tvType.setText(item.giftType);
            itemDiamondBinding.tvType.setVisibility(View.VISIBLE);
        } else {
            itemDiamondBinding.tvType.setVisibility(View.GONE);
        }
        if (item.giftCount == 0) {
            itemDiamondBinding.tvTag.setVisibility(View.GONE);
        } else if (item.giftCount == 1) {
            itemDiamondBinding.tvTag.setVisibility(View.VISIBLE);
            // With giftCount 1 the tag needs both giftUnit and giftCover; if either is empty it is
            // INVISIBLE and keeps its space.
            if (TextUtils.isEmpty(item.giftUnit) || TextUtils.isEmpty(item.giftCover)) {
                itemDiamondBinding.tvTag.setVisibility(View.INVISIBLE);
            } else {
                itemDiamondBinding.tvTag.setText(item.giftUnit + item.giftCover);
                itemDiamondBinding.tvTag.setVisibility(View.VISIBLE);
            }
        }

        // Coins take priority over giftSort, and giftRare then chooses between the give_vip1 and
        // give_vip_2 strings.
        if (item.giftCoins != 0) {
            itemDiamondBinding.tvGift.setText(getContext().getString(R.string.give_diamond, item.giftCoins));
            itemDiamondBinding.badge.setVisibility(View.VISIBLE);
        } else if (item.giftSort != 0) {
            if (item.giftRare == 0) {
                itemDiamondBinding.tvGift.setText(getContext().getString(R.string.give_vip1, item.giftSort));
            } else {
                itemDiamondBinding.tvGift.setText(getContext().getString(R.string.give_vip_2, item.giftSort));
            }
            itemDiamondBinding.badge.setVisibility(View.VISIBLE);
        } else {
            // With neither bonus the badge is hidden but keeps its space, and tvGift keeps its
            // previous text.
            itemDiamondBinding.badge.setVisibility(View.INVISIBLE);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh updates both the previously selected card and the new one.
        notifyDataSetChanged();
    }
}
