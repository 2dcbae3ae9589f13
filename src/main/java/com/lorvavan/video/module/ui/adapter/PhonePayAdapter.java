/*
 * Lists resolved apps from ResolveInfo entries, showing the label and icon that the context's
 * PackageManager loads for each.
 */
package com.lorvavan.video.module.ui.adapter;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

import app.binding.PhonePayItemBinding;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PhonePayAdapter extends BaseQuickAdapter<ResolveInfo, BaseViewHolder> {
    public PhonePayAdapter(ArrayList<ResolveInfo> list) {
        super(R.layout.item_phone_pay, list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ResolveInfo item) {
        PhonePayItemBinding binding = PhonePayItemBinding.bind(helper.itemView);
        // The label and icon are loaded on every bind, on the thread RecyclerView binds on, so
        // scrolling repeats the lookups.
        PackageManager pm = getContext().getPackageManager();
        binding.tvName.setText(item.loadLabel(pm).toString());
        binding.ivImage.setImageDrawable(item.loadIcon(pm));
    }
}
