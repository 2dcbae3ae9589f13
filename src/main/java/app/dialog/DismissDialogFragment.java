/*
 * Shows a layout from its view binding whose close button only dismisses the dialog. It takes no
 * arguments and reports to no listener.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import app.binding.SendGiftResultBinding;

import base.BaseFragment;

public class DismissDialogFragment extends BaseFragment<SendGiftResultBinding> {

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Wired after super.onViewCreated, once the binding's views are available.
        binding.closeButton.setOnClickListener(view1 -> onCloseClick(view1));
    }

    @Override
    public SendGiftResultBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return SendGiftResultBinding.inflate(inflater, container, false);
    }

}
