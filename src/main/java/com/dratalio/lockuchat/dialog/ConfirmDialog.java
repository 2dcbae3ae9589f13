/*
 * Bottom sheet with two tappable views, each reporting to an optional listener before closing. A
 * null listener just closes the sheet.
 */
package com.dratalio.lockuchat.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat.binding.PopChatCallBinding;

import base.BaseBottomSheetDialog;

public class ConfirmDialog extends BaseBottomSheetDialog<PopChatCallBinding> {

    public ConfirmDialogListener listener;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The video-call view is wired to onCancel and the voice-call view to onConfirm.
        binding.tvVideoCall.setOnClickListener(this::onCancelClicked);
        binding.tvVoiceCall.setOnClickListener(this::onConfirmClicked);
    }

    @Override
    public PopChatCallBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return PopChatCallBinding.inflate(inflater, container, false);
    }

    /**
     * The listener is notified before dismiss. Without a listener, the sheet still closes.
     */
    private void onCancelClicked(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    private void onConfirmClicked(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }

    public interface ConfirmDialogListener {
        void onConfirm();

        void onCancel();
    }
}
