/*
 * Binds video cover thumbnails and chooses clear or blurred covers from VipStatusManager's
 * SwitchInfo, read on every bind. An enabled switch loads every cover clear and leaves the ll_mask
 * overlay untouched. A disabled switch or a null SwitchInfo keeps only adapter position 0 clear
 * with the mask hidden, and blurs every later cover under a visible mask.
 */
package com.lorvavan.video.module.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import api.ImageLoader;
import api.VipStatusManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

import app.bean.SummaryBean;
import app.bean.SwitchInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public class SheVideosAdapter extends BaseQuickAdapter<SummaryBean, BaseViewHolder> {

    public SheVideosAdapter(@Nullable List<SummaryBean> data) {
        super(R.layout.item_she_detail_video, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SummaryBean item) {

        SwitchInfo switchInfo = VipStatusManager.getInstance().getSwitchInfo();
        if (switchInfo != null) {
            if (switchInfo.switchEnabled) {
                ImageLoader.loadVideoCover(getContext(), item.coverUrl, (ImageView) helper.getView(R.id.iv_image), R.mipmap.video_placeholder);
            } else {
                LinearLayout mLlMask = helper.getView(R.id.ll_mask);
                // getAdapterPosition returns NO_POSITION (-1) for a holder that is not bound to
                // the adapter. Since -1 is not above 0, such a row gets the clear cover with the
                // mask hidden.
                int position = helper.getAdapterPosition();
                if (position > 0) {
                    // The mask is set in both branches, so a recycled holder never keeps the mask
                    // state from its previous position.
                    mLlMask.setVisibility(View.VISIBLE);
                    ImageLoader.loadBlurredVideoCover(getContext(), item.coverUrl, (ImageView) helper.getView(R.id.iv_image), R.mipmap.video_placeholder);
                } else {
                    mLlMask.setVisibility(View.GONE);
                    ImageLoader.loadVideoCover(getContext(), item.coverUrl, (ImageView) helper.getView(R.id.iv_image), R.mipmap.video_placeholder);
                }
            }
        } else {
            LinearLayout mLlMask = helper.getView(R.id.ll_mask);
            int position = helper.getAdapterPosition();
            if (position > 0) {
                mLlMask.setVisibility(View.VISIBLE);
                ImageLoader.loadBlurredVideoCover(getContext(), item.coverUrl, (ImageView) helper.getView(R.id.iv_image), R.mipmap.video_placeholder);
            } else {
                mLlMask.setVisibility(View.GONE);
                ImageLoader.loadVideoCover(getContext(), item.coverUrl, (ImageView) helper.getView(R.id.iv_image), R.mipmap.video_placeholder);
            }
        }

    }
}
