// Stand-in for the Paytm All-in-One SDK's com.paytm.pgsdk.TransactionManager. Paytm can't be reached here, so
// it answers unpaid: every transaction ends as cancelled by the user (onTransactionCancel), and nothing
// is ever reported as TXN_SUCCESS.
package com.paytm.pgsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class TransactionManager {
    private final PaytmOrder order;
    private final PaytmPaymentTransactionCallback callback;

    public TransactionManager(PaytmOrder order, PaytmPaymentTransactionCallback callback) {
        this.order = order;
        this.callback = callback;
    }

    public void startTransaction(Activity activity, int requestCode) {
        Bundle response = new Bundle();
        response.putString("ORDERID", order.getOrderId());
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPMSG", "Transaction cancelled");
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onTransactionCancel("Transaction cancelled", response));
    }
}
