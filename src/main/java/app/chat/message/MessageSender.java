/*
 * Sends NIM messages through one shared step: sendSayHi fills user extensions, adds sayHi=1 to the
 * remote extension, turns the anti-spam option off and sends through MsgService. sendTranslated
 * builds a P2P text message and asks Translator for a translation. It hands the message to
 * sendSayHi whether or not the translation succeeds. sendMessage only forwards to sendSayHi, so
 * every send path here carries the sayHi flag.
 */
package app.chat.message;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;

import chat.message.UserExtensionFiller;

import java.util.HashMap;
import java.util.Map;

import util.Translator;

public class MessageSender {

    public static void sendSayHi(IMMessage message, boolean resend, RequestCallback<Void> callback) {
        UserExtensionFiller.addUserExtensions(message);

        Map<String, Object> remoteExtension = message.getRemoteExtension();
        // A message may have no remote extension yet, so a new map is made; it is attached only by
        // the setRemoteExtension call below.
        if (remoteExtension == null)
            remoteExtension = new HashMap<>();
        remoteExtension.put("sayHi", "1");
        NIMAntiSpamOption spamOption = new NIMAntiSpamOption();
        spamOption.enable = false;
        message.setNIMAntiSpamOption(spamOption);
        message.setRemoteExtension(remoteExtension);

        // resend and callback are passed through unchanged, and the callback receives the send
        // result.
        NIMClient.getService(MsgService.class).sendMessage(
                message, resend).setCallback(callback);
    }

    public static void sendTranslated(final String sessionId, String content,
                                      String lang, final boolean resend,
                                      RequestCallback<Void> callback) {
        final IMMessage message = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, content);
        // Translation is asynchronous, and sending happens only inside these callbacks, so
        // sendTranslated returns before anything is sent.
        Translator.TranslatorHolder.get().translate(lang, message.getContent(), new Translator.TranslationCallback() {
            @Override
            public void onSuccess(String translation) {
                Map<String, Object> remoteExtension = message.getRemoteExtension();
                if (remoteExtension == null) {
                    remoteExtension = new HashMap<>();
                }
                // The translation is stored under transformContent while the message text keeps
                // the original content. sendSayHi then reads this extension back and adds its
                // flag, so both keys are sent.
                remoteExtension.put("transformContent", translation);
                message.setRemoteExtension(remoteExtension);
                sendSayHi(message, resend, callback);
            }

            @Override
            public void onFailure(String error) {
                // A failed translation still sends the original text, only without
                // transformContent.
                sendSayHi(message, resend, callback);
            }
        });
    }

    /**
     * The raw RequestCallback is passed on as RequestCallback<Void> through an unchecked
     * conversion.
     */
    public static void sendMessage(final IMMessage message, boolean resend, RequestCallback callback) {
        sendSayHi(
                message,
                resend,
                callback);
    }

}
