/*
 * Shows a countdown popup confirming a VIP purchase, built from its own binding and placed as the
 * popup's content view. Each countdown tick writes the remaining seconds into a label, and
 * setInfoText fills in the day count.
 */
package app.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;

import com.lorvavan.video.R;

import app.binding.BuyVipSuccessBinding;

public class BuyVipSuccessDialog extends BaseCountdownPopup<BuyVipSuccessBinding> {

    public BuyVipSuccessDialog(Context context) {
        super(context);
        // Inflated with no parent, so the view gets no layout params from a container. It is then
        // handed to setContentView as the whole popup body.
        item = BuyVipSuccessBinding.inflate(LayoutInflater.from(context), null, false);
        setContentView(item.rootView);

        item.closeButton.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onCountdownTick(int seconds) {
        // Concatenating with an empty string turns the int into text, e.g. 5 becomes "5".
        item.countText.setText(seconds + "");
    }

    @Override
    public void onCountdownFinished() {
    }

    /**
     * The day count replaces the placeholder in the resource string, e.g. 30 becomes "30". The
     * result is parsed as HTML so markup in the resource renders as styled text.
     */
    public void setInfoText(int days) {
        String infoText = context.getResources().getString(R.string.buy_vip_suc_info2);
        String content = String.format(infoText, String.valueOf(days));
        item.infoText.setText(Html.fromHtml(content));
    }

}
