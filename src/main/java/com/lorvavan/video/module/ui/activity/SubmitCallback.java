/*
 * Turns the feedback submission result into messages for the user. On success it thanks the user
 * and closes the FeedBackActivity it holds. On error, status code 67 shows the server's own
 * message text, and any other code shows a generic network error.
 */
package com.lorvavan.video.module.ui.activity;

import callback.ApiCallback;

import com.lorvavan.video.R;

import util.ToastUtils;

public class SubmitCallback extends ApiCallback<Void> {

    public final FeedBackActivity activity;

    public SubmitCallback(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public void onError(int statusCode, int errorCode, String extraErrorInfo, Void errorInfo) {
        if (statusCode == 67) {
            ToastUtils.show(extraErrorInfo, 0);
        } else {
            ToastUtils.show(R.string.network_error, 0);
        }
    }

    @Override
    public void onSuccess(Void feedbackResponse, String msg) {
        ToastUtils.show(activity.getResources().getString(R.string.thank_feed), 0);
        activity.finish();
    }

}
