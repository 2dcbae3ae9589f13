/*
 * Adapter for a list of String items on the item_my_space_video layout; binding sets nothing, so
 * each row looks exactly as inflated.
 */
package com.lorvavan.video.module.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public class MySpaceVideosAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MySpaceVideosAdapter(@Nullable List<String> data) {
        super(R.layout.item_my_space_video, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {

    }
}
