/*
 * Renders video messages as a rounded thumbnail with a play icon, a send or download progress bar
 * and a failure alert. convert picks a thumbnail source in order: the attachment's thumb path,
 * then a thumbnail derived from the local video path by resolveThumbPath, else a transparent image
 * while the attachment downloads. The item view is tagged with the message UUID so the
 * asynchronous download callback can check that the row still shows the same message before
 * touching it. updateStatus derives the visible indicators from the message status, the attachment
 * status and which paths are set; tapping the thumbnail opens ScanVideoActivity.
 */
package com.dratalio.lockuchat.adapter.chat;

import org.jetbrains.annotations.NotNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.ui.ScanVideoActivity;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.binding.ChatVideoItemBinding;

import util.DisplayUtils;
import util.FileUtils;
import api.ImageLoader;

import com.lorvavan.video.R;

public class VideoChatItemProvider extends ChatItemProvider<IMMessage> {

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_video;
    }

    @Override
    public int getItemViewType() {
        // View type 11 routes video messages to this provider.
        return 11;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage item) {
        ChatVideoItemBinding binding = ChatVideoItemBinding.bind(helper.itemView);
        final IMMessage message = item;
        // The tag is set before any asynchronous work; the download callback compares against it
        // because the row may be recycled for another message in the meantime.
        helper.itemView.setTag(message.getUuid());
        // The cast expects every message routed here to carry a FileAttachment.
        FileAttachment videoAttachment = (FileAttachment) message.getAttachment();
        String thumbPath = videoAttachment.getPath();
        String thumbUrl = videoAttachment.getThumbPath();
        if (!TextUtils.isEmpty(thumbUrl)) {
            loadThumbnail(binding.ivPicture, message, thumbUrl, videoAttachment.getExtension());
        } else if (!TextUtils.isEmpty(thumbPath)) {
            loadThumbnail(binding.ivPicture, message, resolveThumbPath(thumbPath, message), videoAttachment.getExtension());
        } else {
            loadThumbnail(binding.ivPicture, message, null, videoAttachment.getExtension());
            // 下缩率图
            if (message.getAttachStatus() == AttachStatusEnum.transferred || message.getAttachStatus() == AttachStatusEnum.def) {
                // The download starts only for the transferred or def attachment status, so other
                // statuses, such as transferring or fail, start no new download.
                downloadAttachment2(message, new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // The view now shows a different message, so drawing this thumbnail into
                        // it would be wrong.
                        if (!TextUtils.equals(message.getUuid(), (CharSequence) helper.itemView.getTag())) {
                            return;
                        }
                        // Reads getThumbPath again after the download; if it is still null,
                        // loadThumbnail keeps the transparent image.
                        loadThumbnail(binding.ivPicture, message, videoAttachment.getThumbPath(), videoAttachment.getExtension());
                        updateStatus(binding, message);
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
        binding.ivPicture.setOnClickListener(v -> openVideo(message, v));
        updateStatus(binding, message);
        binding.rootView.setGravity(isIncoming(message) ? Gravity.START : Gravity.END);
    }

    /**
     * A null source shows a transparent drawable; otherwise the image loads with rounded corners
     * and uses the video placeholder both while loading and on error.
     */
    public final void loadThumbnail(ImageView ivPicture, IMMessage message, String thumbUrl, String extension) {
        if (thumbUrl == null) {
            ivPicture.setImageResource(R.drawable.img_transparent);
        } else {
            // 17dp converted to pixels for the screen density, e.g. 51px at density 3.
            int corner = DisplayUtils.DisplayHelper.getInstance().dp2px(getContext(), 17f);
            ImageLoader.loadRoundedImage(ivPicture, thumbUrl, corner, R.drawable.item_chat_video_placeholder, R.drawable.item_chat_video_placeholder);
        }
    }

    public final void updateStatus(ChatVideoItemBinding binding, IMMessage message) {
        // Keep the content frame at the position matching the message direction
        int index = isIncoming(message) ? 1 : 2;
        // flContent is moved only when it is not already at the wanted index, so rows already in
        // place are not re-laid out; e.g. an incoming message with flContent at index 2 is moved
        // to 1.
        if (binding.llMsgContent.getChildAt(index) != binding.flContent) {
            binding.llMsgContent.removeView(binding.flContent);
            binding.llMsgContent.addView(binding.flContent, index);
        }
        FileAttachment fileAttachment = (FileAttachment) message.getAttachment();
        // Counts as present when either the local video path or the thumb path is non-empty.
        boolean downloaded = !TextUtils.isEmpty(fileAttachment.getPath()) || !TextUtils.isEmpty(fileAttachment.getThumbPath());
        // When neither path is set, an attachment or message failure shows the failed icon;
        // otherwise only a message failure shows it.
        if (!downloaded) {
            if (message.getAttachStatus() == AttachStatusEnum.fail || message.getStatus() == MsgStatusEnum.fail) {
                binding.layoutMsgProgress.ivMsgAlert.setVisibility(View.VISIBLE);
            } else {
                binding.layoutMsgProgress.ivMsgAlert.setVisibility(View.GONE);
            }
        } else {
            binding.layoutMsgProgress.ivMsgAlert.setVisibility(message.getStatus() == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        }
        // Busy state: a message still sending, or an incoming one whose attachment is
        // transferring, hides the play icon; incoming rows show pbDowning and outgoing rows show
        // pbMsgStatus.
        if (message.getStatus() == MsgStatusEnum.sending || (isIncoming(message) && message.getAttachStatus() == AttachStatusEnum.transferring)) {
            binding.ivStartPlay.setVisibility(View.GONE);
            if (isIncoming(message)) {
                binding.layoutMsgProgress.pbMsgStatus.setVisibility(View.GONE);
                binding.pbDowning.setVisibility(View.VISIBLE);
            } else {
                binding.layoutMsgProgress.pbMsgStatus.setVisibility(View.VISIBLE);
                binding.pbDowning.setVisibility(View.GONE);
            }
        } else {
            // Otherwise both progress bars are hidden and the play icon shows, failed messages
            // included.
            binding.pbDowning.setVisibility(View.GONE);
            binding.ivStartPlay.setVisibility(View.VISIBLE);
            binding.layoutMsgProgress.pbMsgStatus.setVisibility(View.GONE);
        }
    }

    private void openVideo(IMMessage item, View v) {
        ScanVideoActivity.start(getContext(), item);
    }

    // 获取视频缩略图地址，若不存在，就返回null
    public String resolveThumbPath(String path, IMMessage message) {
        // The cast expects a VideoAttachment. The save path is returned only when
        // FileUtils.isReady accepts the video path and that thumbnail path; a null result makes
        // loadThumbnail show the transparent image.
        String thumbPath = ((VideoAttachment) message.getAttachment()).getThumbPathForSave();
        if (!FileUtils.isReady(path, thumbPath)) {
            return null;
        }
        return thumbPath;
    }
}
