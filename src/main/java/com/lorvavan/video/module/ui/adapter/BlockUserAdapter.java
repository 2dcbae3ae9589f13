package com.lorvavan.video.module.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.bean.rsp.BlockUserListRsp;
import com.lorvavan.video.R;

import org.jetbrains.annotations.NotNull;

import api.ImageLoader;

/**
 * Rows of the block list (item_block_user): avatar, name and the unblock button (tv_unblock),
 * whose taps the screen handles as child clicks.
 */
public class BlockUserAdapter extends BaseQuickAdapter<BlockUserListRsp, BaseViewHolder> {
    private final Context context;

    public BlockUserAdapter(Context context) {
        super(R.layout.item_block_user);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, BlockUserListRsp item) {
        holder.setText(R.id.tv_name, item.name);
        ImageLoader.loadAvatar(context, item.avatar, holder.getView(R.id.iv_avatar), R.drawable.img_avatar_placeholder);
    }
}
