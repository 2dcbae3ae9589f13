/*
 * Countdown popup reporting a diamond purchase. It inflates its binding in the constructor, shows
 * each tick value as text, and fills two info lines from formatted string resources rendered as
 * HTML.
 */
package app.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvavan.video.R;

import app.binding.BuyDiamondsSuccessBinding;

public class BuyDiamondsSuccessDialog extends BaseCountdownPopup<BuyDiamondsSuccessBinding> {

    public BuyDiamondsSuccessDialog(Context context) {
        super(context);

        // item must be set before setContentView and the close listener, as both read it.
        item = BuyDiamondsSuccessBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(item.getRoot());

        item.closeButton.setOnClickListener(view -> onCloseClick(view));
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onCountdownTick(int countdownTime) {
        item.countdownText.setText("" + countdownTime);
    }

    /**
     * Does nothing extra when the countdown ends.
     */
    @Override
    public void onCountdownFinished() {
    }

    public void setInfoOne(int goodNum) {
        // The count is passed as a string, so for goodNum 3 the resource's format argument
        // receives "3". The result is parsed as HTML so that markup in the resource is rendered.
        String infoOneText = String.format(context.getResources().getString(R.string.buy_diamonds_suc_info1), String.valueOf(goodNum));
        item.infoOneText.setText(Html.fromHtml(infoOneText));
    }

    public void setInfoTwo(int diamondNum) {
        String infoTwoText = String.format(context.getResources().getString(R.string.buy_diamonds_suc_info2), String.valueOf(diamondNum));
        item.infoTwoText.setText(Html.fromHtml(infoTwoText));
    }

}
