/*
 * Shows users as cards with name and age, avatar and either a hi button or a message button
 * depending on hello. A set of stringIds blocks duplicate users. setNewInstance clears the set and
 * filters the new list; both addData overloads filter before adding; removeAt drops the removed id
 * so that user can be added again. The "hello" payload updates only the two buttons.
 */
package com.lorvavan.video.module.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratalio.locku.base.adapter.BaseViewHolderEx;
import com.dratalio.locku.base.beans.UserInfo;
import com.lorvavan.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.ImageLoader;

import app.binding.HotItemBinding;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HotAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolderEx> {

    /**
     * Holds the stringId of each item that went through these overrides; the filtering is only as
     * accurate as this set.
     */
    public HashSet<String> seenIds = new HashSet<>();

    public HotAdapter() {
        super(R.layout.item_hot);
    }

    @Override
    public void convert(@NotNull BaseViewHolderEx holder, UserInfo data) {
        HotItemBinding binding = HotItemBinding.bind(holder.rootView);
        // Shown as name and age joined by a comma, for example "Ann,24".
        binding.name.setText(data.name + "," + data.age);
        ImageLoader.loadWithRadius(binding.image.getContext(), data.middleAvatar, binding.image,
                R.drawable.img_avatar_hot_placeholder, 8);
        // The two buttons are mutually exclusive: hello true shows message and hides hi.
        binding.hi.setVisibility(data.hello ? View.GONE : View.VISIBLE);
        binding.message.setVisibility(data.hello ? View.VISIBLE : View.GONE);
    }

    @Override
    public void convert(@NonNull BaseViewHolderEx holder, UserInfo item, @NonNull List<?> payloads) {
        super.convert(holder, item, payloads);
        if (payloads.isEmpty()) {
            convert(holder, item);
        } else {
            if (TextUtils.equals((String) payloads.get(0), "hello")) {
                HotItemBinding binding = HotItemBinding.bind(holder.rootView);
                binding.hi.setVisibility(item.hello ? View.GONE : View.VISIBLE);
                binding.message.setVisibility(item.hello ? View.VISIBLE : View.GONE);
            }
        }
    }

    // 去重逻辑
    public final void filterDuplicates(Collection<? extends UserInfo> newItems) {
        if (newItems == null) return;
        Iterator<? extends UserInfo> iterator = newItems.iterator();
        while (iterator.hasNext()) {
            UserInfo item = iterator.next();
            if (!seenIds.add(item.stringId)) {
                iterator.remove();
            }
        }
    }

    // 移除元素同步HashSet
    @Override
    public void removeAt(int position) {
        // The item is read before removal so its id can be dropped from the set.
        UserInfo item = getItem(position);
        seenIds.remove(item.stringId);
        super.removeAt(position);
    }

    // 重置列表时清空HashSet
    @Override
    public void setNewInstance(@Nullable List<UserInfo> list) {
        // Clearing first lets a fresh list reuse any id; with a null list the filter returns at
        // once and null goes to the base adapter.
        seenIds.clear();
        filterDuplicates(list);
        super.setNewInstance(list);
    }

    // 单条添加去重
    @Override
    public void addData(@NonNull UserInfo data) {
        if (seenIds.add(data.stringId)) { //判断要添加的 ID 是否存在，不存在则添加
            super.addData(data);
        }
    }

    // 批量添加去重
    @Override
    public void addData(@NonNull Collection<? extends UserInfo> newData) {
        // The collection may be left empty after filtering and is still passed on.
        filterDuplicates(newData);
        super.addData(newData);
    }

}
