/*
 * Shows a countdown dialog with the diamond balance and the number of diamonds bought. The caller
 * stores both numbers with putDiamondArgs before the fragment is shown, and onViewCreated reads
 * them back from the arguments. Each number is passed to its text view as a decimal string span,
 * together with a string resource. The countdown runs on tvSecond, tvOk closes the dialog, and
 * there is no close button. Dismissing the dialog posts BuySuccessEvent through CountdownDialog.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratalio.lockuchat.view.CustomTitleTextView;
import com.lorvavan.video.R;

import app.binding.BuyDiamondBinding;

public class BuyDiamondDialog extends CountdownDialog<BuyDiamondBinding> {
    public static final String ARG_BUY_DIAMOND = "buy_diamond";
    public static final String ARG_DIAMOND_BALANCE = "diamond_balance";

    @Override
    public BuyDiamondBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return BuyDiamondBinding.inflate(inflater, container, false);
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
        return true;
    }

    /**
     * Replaces any earlier arguments with a new Bundle. This must happen before the fragment is
     * attached, because a Fragment rejects setArguments once its state is saved.
     */
    public void putDiamondArgs(int diamondAmount, int currentBalance) {
        Bundle args = new Bundle();
        args.putInt(ARG_BUY_DIAMOND, diamondAmount);
        args.putInt(ARG_DIAMOND_BALANCE, currentBalance);
        setArguments(args);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both counts default to 0 when no arguments were set or a key is missing, so the texts
        // then show 0.
        int buyAmount = 0;
        int currentBalance = 0;

        Bundle arg;
        if ((arg = getArguments()) != null) {
            buyAmount = arg.getInt(ARG_BUY_DIAMOND, 0);
            currentBalance = arg.getInt(ARG_DIAMOND_BALANCE, 0);
        }

        CustomTitleTextView.TextSpan balanceSpan = new CustomTitleTextView.TextSpan();
        // A balance of 250 becomes the span text "250".
        balanceSpan.text = ""+currentBalance;
        binding.tvCurrentDiamond.setText(R.string.Current_diamond_x, new CustomTitleTextView.TextSpan[] {
                balanceSpan
        });
        CustomTitleTextView.TextSpan amountSpan = new CustomTitleTextView.TextSpan();
        amountSpan.text = ""+buyAmount;
        binding.tvGetDiamonds.setText(R.string.Get_x_diamonds, new CustomTitleTextView.TextSpan[] {
                amountSpan
        });
    }
}
