/*
 * Popup that lists strings in a vertical list. Tapping one passes it to the optional listener and
 * closes the popup.
 */
package com.dratalio.lockuchat.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.chat.binding.ChatingVideoMsgPopBinding;

import org.jetbrains.annotations.NotNull;

import com.lorvavan.video.R;

import java.util.List;

public class WordMatchPopup extends PopupWindow {

    public final ChatingVideoMsgPopBinding binding;
    public final WordAdapter adapter;
    public WordSelectListener listener;

    /**
     * Sizes to its content. Focusable, outside-touchable and a transparent background let the
     * popup take input and be closed by a touch outside it.
     */
    public WordMatchPopup(Context context) {
        super(context);
        binding = ChatingVideoMsgPopBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(binding.rootLayout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new WordAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * The parameter shadows the field, so this.adapter is used to read the tapped word. The popup
     * closes even when no listener is set.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (listener != null) {
            listener.onWordSelected(this.adapter.getItem(position));
        }
        dismiss();
    }

    /**
     * Replaces the whole list with the given words.
     */
    public void setWords(List<String> words) {
        adapter.setNewInstance(words);
    }

    public void setListener(WordSelectListener listener) {
        this.listener = listener;
    }

    public interface WordSelectListener {
        void onWordSelected(String word);
    }

    /**
     * Binds each string into tv_words of the item layout.
     */
    public class WordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public WordAdapter() {
            super(R.layout.chating_item_match_words);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, String s) {
            holder.setText(R.id.tv_words, s);
        }
    }
}
