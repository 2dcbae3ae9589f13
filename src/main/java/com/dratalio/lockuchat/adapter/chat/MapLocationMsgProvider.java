/*
 * Binds map-location rows according to the global VIP state, read again on every bind. A value of
 * exactly 1 shows the VIP background and block and loads the peer's small avatar. Any other value
 * shows the non-VIP background and button instead. The self and peer users are fixed at
 * construction.
 */
package com.dratalio.lockuchat.adapter.chat;

import org.jetbrains.annotations.NotNull;
import android.view.View;

import app.chat.binding.ChatMapLocationBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.bean.rsp.User;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import state.AppStateHolder;

import api.ImageLoader;

import com.lorvavan.video.R;

public class MapLocationMsgProvider extends ChatItemProvider<IMMessage> {
    public User selfUser, peerUser;

    public MapLocationMsgProvider(User selfUser, User peerUser) {
        this.selfUser = selfUser;
        this.peerUser = peerUser;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage item) {
        ChatMapLocationBinding binding = ChatMapLocationBinding.bind(helper.itemView);

        // Only exactly 1 counts as VIP, and a change in the state shows once the row is rebound.
        if (AppStateHolder.AppState.getInstance().getVipState() == 1) {
            binding.rlMap.setBackgroundResource(R.drawable.item_chat_map_location_vip_bg);
            binding.rlVip.setVisibility(View.VISIBLE);
            binding.tvUnVipBtn.setVisibility(View.GONE);
            // peerUser must be non-null on this branch, since its icon field is read.
            ImageLoader.loadAvatar(binding.ivMapAvatar, peerUser.smallUserIcon, R.mipmap.ic_female_portrait_placeholder, R.mipmap.ic_female_portrait_placeholder);
        } else {
            binding.rlMap.setBackgroundResource(R.drawable.item_chat_map_location_un_vip_bg);
            binding.rlVip.setVisibility(View.GONE);
            binding.tvUnVipBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType() {
        return ChatMsgTypes.TYPE_MAP_LOCATION;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_map_location;
    }
}
