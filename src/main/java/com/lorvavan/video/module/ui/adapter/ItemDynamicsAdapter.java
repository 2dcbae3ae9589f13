/*
 * Shows each dynamics resource as a rounded image loaded from its url, and keeps the user passed
 * in for callers. The constructor also copies each item's url into imageUrls in list order, so
 * index i there matches item i of the initial data. Nothing in this class updates that list after
 * construction.
 */
package com.lorvavan.video.module.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.locku.base.beans.responsebean.DynamicsResourceBean;
import com.lorvavan.video.R;

import api.ImageLoader;

import app.binding.ImgItemBinding;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ItemDynamicsAdapter extends BaseQuickAdapter<DynamicsResourceBean, BaseViewHolder> {
    public ArrayList<String> imageUrls;
    public UserInfo user;

    public ItemDynamicsAdapter(@Nullable List<DynamicsResourceBean> data, UserInfo userInfo) {
        super(R.layout.item_img, data);
        this.user = userInfo;
        imageUrls = new ArrayList<>();
        // A null data list leaves imageUrls empty rather than null.
        if (data != null) {
            for (DynamicsResourceBean dataBean : data) {
                imageUrls.add(dataBean.url);
            }
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, final DynamicsResourceBean item) {
        ImgItemBinding imgItemBinding = ImgItemBinding.bind(helper.itemView);
        // Corner radius 8 is used, with the album placeholder shown until the image loads.
        ImageLoader.loadRounded(getContext(), item.url, 8, imgItemBinding.picView, R.mipmap.ic_album_placeholder);
    }

}
