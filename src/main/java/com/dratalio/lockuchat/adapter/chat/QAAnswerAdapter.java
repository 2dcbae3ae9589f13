/*
 * Lists the answer options of a question-and-answer chat card, one text row per answer.
 */
package com.dratalio.lockuchat.adapter.chat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.bean.QAAnswer;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import org.jetbrains.annotations.NotNull;

import res.R;

public class QAAnswerAdapter extends BaseQuickAdapter<QAAnswer, BaseViewHolder> {
    public QAAnswerAdapter(@Nullable List<QAAnswer> data) {
        super(R.layout.item_chat_qa_item, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, QAAnswer item) {
        helper.setText(R.id.tv_answer, item.answer);
        // Alternates the selected state by adapter position: position 0 is unselected, 1 selected
        // and 2 unselected, so the layout's selected styling falls on every other row.
        helper.findView(R.id.tv_answer).setSelected(helper.getAdapterPosition() % 2 != 0);
    }
}
