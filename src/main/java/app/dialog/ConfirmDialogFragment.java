/*
 * Confirmation dialog that shows a text and reports cancel or confirm to an optional listener
 * before dismissing. The text travels through the fragment arguments: setContent stores it,
 * onCreate reads it into content, and onViewCreated puts it on screen. For that reason setContent
 * has to be called before the fragment is created.
 */
package app.dialog;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import app.chat.binding.PopConfirmBinding;

import base.BaseFragment;

public class ConfirmDialogFragment extends BaseFragment<PopConfirmBinding> {

    public String content;
    public ConfirmListener listener;

    public interface ConfirmListener {

        void onCancel();

        void onConfirm();

    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    /**
     * Same order as cancel: the listener runs first and the dismiss comes after; with a null
     * listener the dialog just dismisses.
     */
    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, content stays null and the text view receives null.
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            content = bundle.getString("content");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.tvContent.setText(content);
        binding.tvCancel.setOnClickListener(view1 -> onCancelClick(view1));
        binding.tvSure.setOnClickListener(view1 -> onConfirmClick(view1));
    }

    @Override
    public PopConfirmBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return PopConfirmBinding.inflate(inflater, container, false);
    }

    /**
     * Replaces the whole arguments bundle with a fresh one that holds only the content key.
     */
    public void setContent(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        setArguments(bundle);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

}
