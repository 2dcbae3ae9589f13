/*
 * Binds NIM picture messages (view type 4) into the picture row. The thumbnail path is preferred,
 * then the local file path. When neither exists, a transparent image is shown and the thumbnail
 * download is started through downloadAttachment2. The row's UUID tag lets the download callback
 * check that the row still shows the same message. The send or download spinner and the failure
 * icon are recomputed from the message and attachment status on each bind, and again after a
 * download succeeds.
 */
package com.dratalio.lockuchat.adapter.chat;

import org.jetbrains.annotations.NotNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.ui.ScanImageActivity;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.binding.ChatPictureBinding;
import res.R;
import util.DisplayUtils;
import api.ImageLoader;

public class PictureProvider extends ChatItemProvider<IMMessage> {
    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_picture;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage item) {
        ChatPictureBinding b = ChatPictureBinding.bind(helper.itemView);
        // Every message routed to this provider must carry a FileAttachment, or this cast throws.
        FileAttachment attachment = (FileAttachment) item.getAttachment();
        String path = attachment.getPath();
        String thumbPath = attachment.getThumbPath();
        // Rows are recycled. The message UUID is stored on the container so the async download
        // below can check that it still belongs to this row.
        b.flContentImg.setTag(item.getUuid());

        if (!TextUtils.isEmpty(thumbPath)) {
            loadThumbnail(b.ivPicture, item, thumbPath, attachment.getExtension());
        } else if (!TextUtils.isEmpty(path)) {
            loadThumbnail(b.ivPicture, item, path, attachment.getExtension());
        } else {
            // The transparent image clears whatever a recycled row showed before.
            loadThumbnail(b.ivPicture, item, null, attachment.getExtension());
            // The download is started only when the attachment status is transferred or def. A
            // transfer already in progress or a failed one is not retried here.
            if (item.getAttachStatus() == AttachStatusEnum.transferred || item.getAttachStatus() == AttachStatusEnum.def) {
                // fetch the missing thumbnail, then refresh the item
                downloadAttachment2(item, new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // By the time the download finishes, the row may have been rebound to
                        // another message. In that case its views must be left alone.
                        if (!item.getUuid().equals(b.flContentImg.getTag())) {
                            return;
                        }
                        loadThumbnail(b.ivPicture, item, attachment.getThumbPath(), attachment.getExtension());
                        updateStatusViews(b, item);
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
            }
        }

        b.ivPicture.setOnClickListener( v -> {
            openImage(item, v);
        });
        // Runs on every bind, so recycled rows never keep another message's spinner or alert.
        updateStatusViews(b, item);
        b.rootView.setGravity(isIncoming(item) ? Gravity.START : Gravity.END);
    }


    /**
     * A null path shows the transparent drawable. Any other path loads through ImageLoader with
     * 17dp rounded corners and the picture placeholder for both loading and error.
     */
    public final void loadThumbnail(ImageView imageView, IMMessage item, String thumbPath, String ext) {
        if (thumbPath == null) {
            imageView.setImageResource(R.drawable.img_transparent);
        } else {
            ImageLoader.loadRoundedImage(imageView, thumbPath, DisplayUtils.DisplayHelper.getInstance().dp2px(getContext(), 17.0F),
                    R.drawable.item_chat_picture_placeholder, R.drawable.item_chat_picture_placeholder);
        }
    }

    public final void updateStatusViews(ChatPictureBinding b, IMMessage item) {
        // Places the content container at child index 1 for incoming rows and 2 for outgoing rows.
        // This moves the image to the other side of the row's other children.
        int index = isIncoming(item) ? 1 : 2;
        // Re-adding only when the position differs avoids needless layout passes on rebinds that
        // keep the same direction.
        if (b.llMsgContent.getChildAt(index) != b.flContentImg) {
            b.llMsgContent.removeView(b.flContentImg);
            b.llMsgContent.addView(b.flContentImg, index);
        }

        FileAttachment attachment = (FileAttachment) item.getAttachment();
        // The fail icon can show only when there is no local file at all. Otherwise it is hidden.
        if (TextUtils.isEmpty(attachment.getPath()) && TextUtils.isEmpty(attachment.getThumbPath())) {
            if (item.getAttachStatus() == AttachStatusEnum.fail || item.getStatus() == MsgStatusEnum.fail) {
                b.layoutMsgProgress.ivMsgAlert.setVisibility(View.VISIBLE);
            } else {
                b.layoutMsgProgress.ivMsgAlert.setVisibility(View.GONE);
            }
        } else {
            b.layoutMsgProgress.ivMsgAlert.setVisibility(View.GONE);
        }

        // An outgoing message that is sending shows the send spinner, and an incoming download
        // shows the download spinner. The else branch hides both spinners.
        if (item.getStatus() == MsgStatusEnum.sending || (isIncoming(item) && item.getAttachStatus() == AttachStatusEnum.transferring)) {
            if (isIncoming(item)) {
                b.layoutMsgProgress.pbMsgStatus.setVisibility(View.GONE);
                b.pbDowning.setVisibility(View.VISIBLE);
            } else {
                b.layoutMsgProgress.pbMsgStatus.setVisibility(View.VISIBLE);
                b.pbDowning.setVisibility(View.GONE);
            }
        } else {
            b.layoutMsgProgress.pbMsgStatus.setVisibility(View.GONE);
            b.pbDowning.setVisibility(View.GONE);
        }
    }

    private void openImage(IMMessage item, View v) {
        ScanImageActivity.start(getContext(), item);
    }
}
