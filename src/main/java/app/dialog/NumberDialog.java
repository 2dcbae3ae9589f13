/*
 * Countdown popup that inflates its binding in the constructor and prints each tick value into a
 * text view. Its close and confirm buttons both just dismiss it, and the end of the countdown adds
 * no action of its own.
 */
package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.binding.NumberDialogBinding;

public class NumberDialog extends BaseCountdownPopup<NumberDialogBinding> {

    public NumberDialog(Context context) {
        super(context);

        item = NumberDialogBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(item.getRoot());

        item.closeButton.setOnClickListener(view -> onCloseClick(view));
        item.confirmButton.setOnClickListener(view -> onDismissClick(view));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onDismissClick(View v) {
        dismiss();
    }

    @Override
    public void onCountdownTick(int countdownTime) {
        // Concatenating with an empty string turns the int into its decimal text, so 7 becomes
        // "7".
        item.countText.setText("" + countdownTime);
    }

    @Override
    public void onCountdownFinished() {
    }

}
