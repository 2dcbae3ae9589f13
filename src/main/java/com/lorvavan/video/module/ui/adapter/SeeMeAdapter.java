/*
 * Binds profile photos and chooses, per row, between a clear load and a blurred load. The choice
 * depends on VipStatusManager's SwitchInfo, which is read again on every bind, so a changed switch
 * shows up when rows are next rebound.
 */
package com.lorvavan.video.module.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

import api.ImageLoader;
import api.VipStatusManager;

import app.binding.SeeMeItemBinding;
import app.bean.DetailedProfileBean;
import app.bean.SwitchInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public class SeeMeAdapter extends BaseQuickAdapter<DetailedProfileBean, BaseViewHolder> {

    public SeeMeAdapter(@Nullable List<DetailedProfileBean> data) {
        super(R.layout.item_seeme, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, DetailedProfileBean item) {
        SeeMeItemBinding binding = SeeMeItemBinding.bind(helper.itemView);

        SwitchInfo switchInfo = VipStatusManager.getInstance().getSwitchInfo();
        // A null SwitchInfo follows the same position rule as a disabled switch.
        if (switchInfo != null) {
            if (switchInfo.switchEnabled) {
                // 开关开启时所有图片清晰显示
                ImageLoader.loadPhoto(getContext(), item.photoUrl, binding.ivPhoto, R.mipmap.ic_album_placeholder, 4);
            } else {
                // 前 4 张清晰显示，其余模糊
                if (getItemPosition(item) < 4) {
                    // With six photos, positions 0 to 3 take this clear branch and positions 4 and
                    // 5 take the blurred one.
                    ImageLoader.loadPhoto(getContext(), item.photoUrl, binding.ivPhoto, R.mipmap.ic_album_placeholder,4);
                } else {
                    // Same placeholder and trailing argument 4 as the clear load; only the loader
                    // method differs.
                    ImageLoader.loadBlurredPhoto(getContext(), item.photoUrl, binding.ivPhoto, R.mipmap.ic_album_placeholder,4);
                }
            }
        } else {
            // 前 4 张清晰显示，其余模糊
            if (getItemPosition(item) < 4) {
                ImageLoader.loadPhoto(getContext(), item.photoUrl, binding.ivPhoto, R.mipmap.ic_album_placeholder,4);
            } else {
                ImageLoader.loadBlurredPhoto(getContext(), item.photoUrl, binding.ivPhoto, R.mipmap.ic_album_placeholder,4);
            }
        }

    }
}
