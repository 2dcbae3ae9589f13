/*
 * A countdown dialog on the DialogPayFailBinding layout that closes on tvOk or when the timer
 * ends. It adds no behavior of its own to CountdownDialog.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.DialogPayFailBinding;

public class FreeCountdownDialog extends CountdownDialog<DialogPayFailBinding> {


    @Override
    public DialogPayFailBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return DialogPayFailBinding.inflate(inflater,container,false);
    }

    @Override
    public View getConfirmButton() {
        return binding.tvOk;
    }
    @Override
    public View getCloseButton() {
        return null;
    }
    @Override
    public TextView getCountdownView() {
        return binding.tvSecond;
    }
    @Override
    public boolean shouldNotifyOnDismiss() {
        // False, so unlike the purchase dialogs, its dismissal posts no BuySuccessEvent.
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


}
