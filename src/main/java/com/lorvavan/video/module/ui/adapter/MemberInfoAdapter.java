/*
 * Lists a fixed set of five membership privileges, each an icon, label and description taken from
 * resources and built in the constructor. One selected flag is shared by every row: setting it
 * marks all item views selected or not and redraws the whole list.
 */
package com.lorvavan.video.module.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorvavan.video.R;

import model.MemberInfo;

import java.util.ArrayList;
import java.util.Arrays;

public class MemberInfoAdapter extends BaseQuickAdapter<MemberInfo, BaseViewHolder> {

    public boolean selected;

    public MemberInfoAdapter() {
        // The list is wrapped in an ArrayList because Arrays.asList has a fixed size, so the
        // adapter can still add or remove items.
        super(R.layout.item_member_info, new ArrayList<>(Arrays.asList(
                new MemberInfo(R.mipmap.member_info1,
                        R.string.privilege_text6, R.string.vip_sub7),
                new MemberInfo(R.mipmap.member_info3,
                        R.string.privilege_text2, R.string.vip_sub3),
                new MemberInfo(R.mipmap.member_info4,
                        R.string.privilege_text12, R.string.privilege_text12_info),
                new MemberInfo(R.mipmap.member_info5,
                        R.string.vip_text4, R.string.vip_text4_info),
                new MemberInfo(R.mipmap.member_info6,
                        R.string.privilege_text5, R.string.vip_sub8)
        )));
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MemberInfo item) {
        holder.setImageResource(R.id.iv_icon, item.iconRes);
        holder.setText(R.id.tv_label, item.labelRes);
        holder.setText(R.id.tv_label_info, item.labelInfoRes);
        // Every row gets the same state, since there is no per-item selection.
        holder.itemView.setSelected(selected);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        // A full refresh is needed because the flag affects every row, not one position.
        notifyDataSetChanged();
    }
}
