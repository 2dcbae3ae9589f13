/*
 * Shows a bottom sheet with positive, negative and close buttons, built from an inflated view
 * binding. Positive and negative taps report to the optional ActionListener and then dismiss the
 * sheet. The close button dismisses it without any callback.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import app.binding.ActionDialogBinding;

import base.BaseBottomSheetDialog;

public class ActionDialogFragment extends BaseBottomSheetDialog<ActionDialogBinding> {

    /**
     * May stay null; every click handler checks it before calling.
     */
    public ActionListener listener;

    public interface ActionListener {

        void onPositive();

        void onNegative();

    }

    /**
     * The listener runs first and the sheet is dismissed afterwards, so the callback fires before
     * the dismissal starts.
     */
    private void onPositiveClick(View v) {
        if (listener != null) {
            listener.onPositive();
        }
        dismiss();
    }

    private void onNegativeClick(View v) {
        if (listener != null) {
            listener.onNegative();
        }
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are attached for each created view, so a recreated view gets them again.
        binding.positiveButton.setOnClickListener(view1 -> onPositiveClick(view1));
        binding.negativeButton.setOnClickListener(view1 -> onNegativeClick(view1));
        binding.closeButton.setOnClickListener(view1 -> onCloseClick(view1));
    }

    @Override
    public ActionDialogBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return ActionDialogBinding.inflate(inflater, container, false);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

}
