/*
 * Sends outgoing chat messages along a path that depends on the user's VIP state.
 * sendWithFreeCheck sends at once when the VIP status is 1. Otherwise it asks the server for this
 * receiver's free-message count, reports the outcome through onCanSendMsg, and only when the count
 * is positive sends the message and then asks the server to use one up. send fills the user
 * extension, lets the callback show the message, hands it to the IM service and reports each
 * outcome through onNotifyItemChanged.
 */
package com.dratalio.lockuchat.ui;

import android.app.Activity;
import android.widget.Toast;

import com.dratalio.lockuchat.bean.rsp.BaseBean;
import com.dratalio.lockuchat.bean.rsp.FreeMsgNumRst;
import com.dratalio.lockuchat.bean.rst.DelFreeMsgRst;
import com.dratalio.lockuchat.bean.rst.GetCanSendMsgRst;
import com.lorvavan.video.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import chat.message.UserExtensionFiller;
import chatapi.ApiClient;
import chatapi.BlockCallback;
import chatapi.JsonParser;
import state.AppStateHolder;
import util.ToastUtils;

/**
 * Sends chat messages with the user's ext (UserExtensionFiller). A VIP sends freely; anyone else
 * spends one of the free messages the server grants, and with none left the message is not sent
 * (the callback hears onCanSendMsg(false, ...)).
 */
public class ChatMessageSender {

    /**
     * How the sender reaches the owning screen: it shows and updates messages there and learns the
     * receiver's id from it.
     */
    public interface MessageSendCallback {
        /** The message is about to go out: show it. */
        void onSendMsg(IMMessage msg);

        void onNotifyItemChangedOrAdd(IMMessage msg);

        /** The message's status changed (sent or failed). */
        void onNotifyItemChanged(IMMessage msg);

        /** The receiver's user id, for the free-message check. */
        long getSendUserId();

        /**
         * Told the result of every successful server check; rsp may be null when the server sent
         * no data.
         */
        void onCanSendMsg(boolean hasRemainFreeMsgCount, FreeMsgNumRst rsp);
    }

    public final MessageSendCallback callback;
    public final Activity activity;

    public ChatMessageSender(MessageSendCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    public void sendWithFreeCheck(final IMMessage message, final boolean resend) {
        // Status 1 skips both the server check and the free-message decrement.
        if (AppStateHolder.AppState.getInstance().getVipStatus() == 1) {
            send(message, resend);
            return;
        }
        GetCanSendMsgRst rst = new GetCanSendMsgRst();
        // The check is made per receiver, by their server user id.
        rst.userId = callback.getSendUserId();
        ApiClient.ApiClientHolder.getInstance().getService().getCanSendMsg(rst, new BlockCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) {
                BaseBean<FreeMsgNumRst> rsp = JsonParser.JsonParserHolder.getInstance().parse(response, FreeMsgNumRst.class);
                // Sending needs code 0, data and a count above zero; for example, num 1 sends the
                // message and then spends it, while num 0 sends nothing.
                boolean canSend = rsp.code == 0 && rsp.data != null && rsp.data.num > 0;
                callback.onCanSendMsg(canSend, rsp.data);
                if (canSend) {
                    // Sent before the decrement request, which neither waits for nor depends on
                    // the send's outcome.
                    send(message, resend);
                    spendFreeMessage();
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                // A failed check shows a generic send failure, and the message is never shown in
                // the list.
                ToastUtils.show(R.string.send_failed, Toast.LENGTH_SHORT);
            }
        });
    }

    /** Sends at once, without the free-message check. */
    public void send(final IMMessage message, boolean resend) {
        // The extension is added before the callback shows the message, so the shown object
        // already carries it.
        UserExtensionFiller.addUserExtensions(message);
        callback.onSendMsg(message);
        // resend is passed straight to the IM service.
        NIMClient.getService(MsgService.class).sendMessage(message, resend).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                // Success, failure and exception all just refresh the row from the same message
                // object.
                callback.onNotifyItemChanged(message);
            }

            @Override
            public void onFailed(int code) {
                callback.onNotifyItemChanged(message);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onNotifyItemChanged(message);
            }
        });
    }

    /**
     * Asks the server to use up one free message for this receiver; neither outcome is acted on.
     */
    private void spendFreeMessage() {
        DelFreeMsgRst rst = new DelFreeMsgRst();
        rst.userId = callback.getSendUserId();
        ApiClient.ApiClientHolder.getInstance().getService().deleteFreeMsg(rst, new BlockCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailed(String msg, int code) {
            }
        });
    }
}
