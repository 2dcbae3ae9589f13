/*
 * Base class for the chat row providers. Each subclass binds one message type in its convert
 * method and relies on the helpers here. They reach the owning ChatAdapter and its MessageSender,
 * ask the NIM MsgService to download an attachment's thumbnail, tell incoming from outgoing
 * messages, and size an image view to an attachment's aspect ratio within the view's max bounds.
 */
package com.dratalio.lockuchat.adapter.chat;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dratalio.lockuchat.adapter.ChatAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import chat.message.MessageSender;
import util.LogUtil;

public abstract class ChatItemProvider<T> extends BaseItemProvider<T> {

    public ChatAdapter getChatAdapter() {
        return (ChatAdapter)getAdapter();
    }

    public MessageSender getChatConfig() {
        return getChatAdapter().getListener();
    }

    /**
     * Returns without calling the callback when the message has no attachment or the attachment is
     * not a FileAttachment. The true flag requests the thumbnail rather than the full file, and
     * the SDK reports the result to the callback.
     */
    public void downloadAttachment2(IMMessage msg, RequestCallback<Void> callback) {
        if (msg.getAttachment() == null) {
            return;
        }
        if (!(msg.getAttachment() instanceof FileAttachment)) {
            return;
        }
        NIMClient.getService(MsgService.class).downloadAttachment(msg, true).setCallback(callback);
    }


    public boolean isIncoming(IMMessage msg) {
        return msg.getDirect() == MsgDirectionEnum.In;
    }

    /**
     * Precondition: the attachment must be an ImageAttachment, or the cast throws. The view must
     * already have layout params, because they are changed in place.
     */
    public void resizeImageView(ImageView imageView, IMMessage msg) {
        ImageAttachment attachment = (ImageAttachment) msg.getAttachment();
        int w = attachment.getWidth();
        int h = attachment.getHeight();
        LogUtil.log("setImageViewWidthHeight", w + "+" + h);
        int maxWidth = imageView.getMaxWidth();
        int maxHeight = imageView.getMaxHeight();
        if (w <= 0 || h <= 0) {
            // Size unknown: keep the view's max size on both sides.
        } else if (w > h) {
            // Landscape case: the width stays at maxWidth and the height follows the ratio. For
            // example w=800, h=400 and maxWidth=600 give a scale of 0.5 and a height of 300. A
            // square image takes the else branch and ends up maxHeight by maxHeight.
            float scale = (float) h / w;
            maxHeight = (int) (maxWidth * scale);
        } else {
            float scale = (float) w / h;
            // Portrait case: the height stays at maxHeight. For example w=300, h=600 and
            // maxHeight=400 give a width of 200.
            maxWidth = (int) (maxHeight * scale);
        }

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = maxWidth;
        layoutParams.height = maxHeight;
        imageView.setLayoutParams(layoutParams);
    }
}
