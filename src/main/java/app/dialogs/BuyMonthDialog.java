/*
 * Shows the countdown dialog that confirms a membership purchase, with the bought month count read
 * from its arguments. putMonthArgs must store the count before the fragment is shown.
 * onViewCreated puts the count as a span into payMonth, together with a string resource. Dismissal
 * by the ok button or by the timer runs CountdownDialog.onDismiss, which posts BuySuccessEvent,
 * and then releases the service held by MemberPayManager.
 */
package app.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratalio.lockuchat.view.CustomTitleTextView;
import com.lorvavan.video.R;

import app.binding.PaySucVipBinding;
import app.membership.MemberPayManager;

public class BuyMonthDialog extends CountdownDialog<PaySucVipBinding> {
    public static final String ARG_BUY_MONTH = "buy_month";

    @Override
    public PaySucVipBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return PaySucVipBinding.inflate(inflater,container,false);
    }
    @Override
    public View getConfirmButton() {
        return binding.ok;
    }
    @Override
    public View getCloseButton() {
        return null;
    }
    @Override
    public TextView getCountdownView() {
        return binding.second;
    }
    @Override
    public boolean shouldNotifyOnDismiss() {
        return true;
    }

    /**
     * The membership is bought: the screens that depend on it check the VIP status again
     * (RefreshEvent, posted through the bridge).
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base class has posted BuySuccessEvent. It relies on
        // MemberPayManager.setService having been called, since getService returns the stored
        // field unchanged.
        MemberPayManager.getInstance().getService().release();
    }

    public void putMonthArgs(int buyMonth) {
        Bundle args = new Bundle();
        args.putInt(ARG_BUY_MONTH, buyMonth);
        setArguments(args);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stays 0 when no arguments were set, so the text then shows a month count of 0.
        int buyAmount = 0;

        Bundle arg;
        if ((arg = getArguments()) != null) {
            buyAmount = arg.getInt(ARG_BUY_MONTH, 0);
        }

        CustomTitleTextView.TextSpan monthSpan = new CustomTitleTextView.TextSpan();
        monthSpan.text = ""+buyAmount;
        binding.payMonth.setText(R.string.pay_suc_vip_month, new CustomTitleTextView.TextSpan[] {
                monthSpan
        });
    }
}
