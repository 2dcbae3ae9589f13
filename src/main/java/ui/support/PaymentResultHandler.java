/*
 * Handles Paytm transaction callbacks by posting a PaymentSuccessEvent on the default EventBus
 * when a response reports TXN_SUCCESS. A missing network is the only case that gives the user
 * feedback, a short toast, while the other failure and cancel callbacks do nothing.
 */
package ui.support;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.lorvavan.video.R;

import androidx.annotation.Nullable;

import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import app.bean.ApiResponse;

import event.PaymentSuccessEvent;

import util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class PaymentResultHandler implements PaytmPaymentTransactionCallback {

    @Override
    public void clientAuthenticationFailed(String s) {
    }

    @Override
    public void networkNotAvailable() {
        ToastUtils.show(R.string.network_error, Toast.LENGTH_SHORT);
    }

    @Override
    public void someUIErrorOccurred(String s) {
    }

    @Override
    public void onBackPressedCancelTransaction() {
    }

    @Override
    public void onErrorProceed(String s) {
    }

    @Override
    public void onErrorLoadingWebPage(int i, String s, String s1) {
    }

    @Override
    public void onTransactionCancel(String s, Bundle bundle) {
    }

    @Override
    public void onTransactionResponse(@Nullable Bundle bundle) {
        // A non-empty STATUS key takes priority. If it is present but not TXN_SUCCESS, nothing is
        // posted and the response key is never checked.
        if (null != bundle && !TextUtils.isEmpty(bundle.getString("STATUS"))) {
            if (TextUtils.equals(bundle.getString("STATUS"), "TXN_SUCCESS")) {
                EventBus.getDefault().post(new PaymentSuccessEvent());
            }
        } else if (null != bundle && !TextUtils.isEmpty(bundle.getString("response"))) {
            ApiResponse res = ApiResponse.parse(bundle.getString("response"));
            if (null != res && TextUtils.equals(res.status, "TXN_SUCCESS")) {
                EventBus.getDefault().post(new PaymentSuccessEvent());
            }
        }
    }
}
