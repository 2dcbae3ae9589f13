/*
 * Base class for dialogs that close on their own after a short countdown. Subclasses supply the
 * binding, the text view for the seconds, optional close and confirm buttons, and whether
 * dismissal posts BuySuccessEvent. onViewCreated starts the timer. The timer, either button or any
 * other dismissal ends in onDismiss, where the event is posted when the subclass asks for it.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import event.BuySuccessEvent;

import org.greenrobot.eventbus.EventBus;

import base.BaseFragment;

public abstract class CountdownDialog<VB extends ViewBinding> extends BaseFragment<VB> {
    public int secondsLeft = 5;
    public TextView countdownText;
    // Shows the remaining seconds and closes the dialog when the time is up.
    public final CountDownTimer countdownTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick shows secondsLeft and then lowers it. Starting from 5, with a tick about
            // once per second over 6000 ms, the label counts down from 5 before onFinish clears it
            // and dismisses.
            countdownText.setText(secondsLeft + "");

            --secondsLeft;
        }

        @Override
        public void onFinish() {
            countdownText.setText("");
            dismiss();
        }
    };

    public abstract boolean shouldNotifyOnDismiss();

    public abstract TextView getCountdownView();

    public abstract View getCloseButton();

    public abstract View getConfirmButton();

    private void onPrimaryClicked(View unused) {
        dismiss();
    }

    private void onSecondaryClicked(View unused) {
        dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // countdownText must be assigned before start, because onTick writes to it.
        countdownText = getCountdownView();
        countdownTimer.start();
        countdownText.setText("");

        if (getCloseButton() != null) {
            getCloseButton().setOnClickListener(v -> {
                dismiss();
            });
        }
        if (getConfirmButton() != null) {
            getConfirmButton().setOnClickListener(v -> {
                dismiss();
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops any later tick or finish from touching the destroyed view or dismissing
        // again.
        countdownTimer.cancel();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        if (shouldNotifyOnDismiss()) {
            EventBus.getDefault().post(new BuySuccessEvent());
        }
    }
}
