/*
 * Renders voice-message rows in the chat list and plays a clip when its row is tapped. Binding a
 * row does several things: it aligns the bubble by message direction, shows the clip length, sizes
 * the bubble and progress view from that length through setWidthByDuration and
 * getWidthForDuration, and sets the alert, spinner and unread-dot views. A tap runs playVoice. If
 * the local file is missing, it requests a download. Otherwise, if MediaState is not busy, it
 * builds a slide-and-progress animation and hands it to an AudioPlaybackListener. That listener
 * starts the animation on the first progress callback. On completion it resets the row, marks the
 * message read and refreshes the whole adapter.
 */
package com.dratalio.lockuchat.adapter.chat;

import org.jetbrains.annotations.NotNull;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.chat.binding.ItemChatVoiceBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import media.MediaState;

import util.AudioPlayer;
import util.DisplayUtils;

import com.lorvavan.video.R;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

public class AudioMsgProvider extends ChatItemProvider<IMMessage> {
    /**
     * Holds the last lifecycle observer this provider registered with the host activity. It is
     * shared by every row and is removed before a new one is added, so at most one from this
     * provider stays registered.
     */
    private LifecycleEventObserver voiceObserver;

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage message) {
        ItemChatVoiceBinding binding = ItemChatVoiceBinding.bind(helper.itemView);

        binding.rootLayout.setGravity(isIncoming(message) ? Gravity.START : Gravity.END);

        isIncoming(message);
        AudioAttachment audioAttachment = (AudioAttachment) message.getAttachment();
        // The duration is in milliseconds and integer division truncates, so a 2500 ms clip shows
        // as 2".
        binding.chatMsgText.setText((audioAttachment.getDuration() / 1000) + "\"");

        // The bubble and the progress view both get their width from the same clip length.
        setWidthByDuration(binding.animLayout, audioAttachment.getDuration());
        setWidthByDuration(binding.voiceProgressView, audioAttachment.getDuration());

        // Resets the playback visuals, because a recycled row may still show the moving image and
        // stop icon from an earlier message.
        binding.animImage.setVisibility(View.GONE);
        binding.voiceStartImage.setImageResource(R.drawable.ic_voice_start);

        // The click listener captures this row's holder, message and binding. It is replaced on
        // each bind, so a recycled row plays the message it currently shows.
        binding.contentLayout.setOnClickListener(view -> {
            playVoice(helper, message, binding, view);
        });

        updateStatusViews(binding, message);
        
        // The unread dot may be absent from the layout, hence getViewOrNull; it is only touched
        // for incoming messages.
        View msgUnreadView = helper.getViewOrNull(R.id.v_msg_unread);
        if (msgUnreadView != null && isIncoming(message)) {
            // The dot shows only when the audio has transferred and the message is not yet read.
            // For example, a downloaded, unplayed clip shows it, while a played or failed one does
            // not.
            msgUnreadView.setVisibility((message.getAttachStatus() == AttachStatusEnum.transferred && message.getStatus() != MsgStatusEnum.read) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage item, @NotNull List<?> payloads) {
        super.convert(helper, item, payloads);
        
        // With no payloads this is a full rebind. Otherwise only the first payload picks a partial
        // update, and it must be a String or the cast throws.
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            ItemChatVoiceBinding.bind(helper.itemView);

            switch ((String) payloads.get(0)) {
                case "audioPlay":
                    break;
            }
        }
    }

    /**
     * Rounds the millisecond duration half-up to whole seconds, so 2500 ms becomes 3 s. It then
     * sets the width from getWidthForDuration, with 120 s as the length above which the maximum
     * width applies. The view must already have layout params.
     */
    public final void setWidthByDuration(View view, long duration) {
        BigDecimal bigDecimal = BigDecimal.valueOf((float) duration / 1000);
        int durationSeconds = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        int width = getWidthForDuration(durationSeconds, 120);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
    }

    /**
     * The sending spinner shows while the message is sending or its attachment is still
     * transferring. The fail view follows the attachment state too when there is no local path.
     */
    public final void updateStatusViews(ItemChatVoiceBinding binding, IMMessage item) {
        FileAttachment fileAttachment = (AudioAttachment) item.getAttachment();
        MsgStatusEnum msgStatusEnum = item.getStatus();
        AttachStatusEnum attachStatusEnum = item.getAttachStatus();
        if (TextUtils.isEmpty(fileAttachment.getPath())) {
            if (attachStatusEnum == AttachStatusEnum.fail || msgStatusEnum == MsgStatusEnum.fail) {
                binding.progressLayout.ivMsgAlert.setVisibility(View.VISIBLE);
            } else {
                binding.progressLayout.ivMsgAlert.setVisibility(View.GONE);
            }
        } else {
            // When a local file exists, only a failed send shows the alert; an attachment failure
            // is ignored.
            binding.progressLayout.ivMsgAlert.setVisibility(msgStatusEnum == MsgStatusEnum.fail ? View.VISIBLE : View.GONE);
        }

        if (msgStatusEnum == MsgStatusEnum.sending || attachStatusEnum == AttachStatusEnum.transferring) {
            binding.progressLayout.pbMsgStatus.setVisibility(View.VISIBLE);
        } else {
            binding.progressLayout.pbMsgStatus.setVisibility(View.GONE);
        }
    }

    /**
     * The unread dot hides at once on tap, but the stored read status is only set when playback
     * completes.
     */
    private void playVoice(BaseViewHolder helper, IMMessage msg, ItemChatVoiceBinding binding, View v) {
        View msgUnreadView = helper.getViewOrNull(R.id.v_msg_unread);
        if (msg.getStatus() != MsgStatusEnum.read && msgUnreadView != null && isIncoming(msg)) {
            msgUnreadView.setVisibility(View.GONE);
        }

        AudioAttachment audio = (AudioAttachment) msg.getAttachment();
        // The existence check uses the save path. When no file is there, a download is requested
        // and this tap plays nothing.
        String filePath = audio.getPathForSave();
        File file = new File(filePath);
        if (!file.exists()) {
            downloadAttachment2(msg, new AudioDownloadCallback(this));
            return;
        }

        // While MediaState reports busy, the tap is ignored and the row stays unchanged.
        if (MediaState.Holder.getInstance().isBusy()) {
            return;
        }

        // start playing
        binding.animImage.setVisibility(View.VISIBLE);
        binding.voiceStartImage.setImageResource(R.drawable.ic_voice_stop);
        // anim
        float start = 0.0F;
        // The image slides from 0 to the animation layout's width minus its own width and a 2 dp
        // margin. For example, a 300 px layout, a 40 px image and a 6 px margin give 254 px.
        float end = binding.animLayout.getWidth() - binding.animImage.getWidth() - DisplayUtils.DisplayHelper.getInstance().dpToPx(getContext(), 2.0F);
        ObjectAnimator imageObjectAnimator = ObjectAnimator.ofFloat(binding.animImage, "translationX", start, end);
        // The slide starts 200 ms after the progress fill, and both run for the clip's duration in
        // milliseconds.
        imageObjectAnimator.setStartDelay(200);
        imageObjectAnimator.setDuration(audio.getDuration());
        ObjectAnimator progressObjectAnimator = ObjectAnimator.ofFloat(binding.voiceProgressView, "progress", 0.0f, 1.0f);
        progressObjectAnimator.setDuration(audio.getDuration());

        // The set is not started here. AudioPlaybackListener starts it on the first progress
        // callback, so the animation begins with actual playback.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(imageObjectAnimator, progressObjectAnimator);

        // getContext must return a FragmentActivity, or this cast throws.
        FragmentActivity fragmentActivity = (FragmentActivity) getContext();
        // Removing the previous observer first keeps one observer per provider and drops its
        // reference to the earlier AnimatorSet.
        if (voiceObserver != null) {
            fragmentActivity.getLifecycle().removeObserver(voiceObserver);
        }
        // Cancels this playback's animation when the activity is destroyed.
        voiceObserver = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                animatorSet.cancel();
            }
        };
        fragmentActivity.getLifecycle().addObserver(voiceObserver);
        AudioPlayer.getInstance().play(audio.getPath());
        // Hands this row's binding, animation and message to the player callbacks, which drive the
        // visuals from here on.
        AudioPlayer.getInstance().setListener(new AudioPlaybackListener(this, binding, animatorSet, msg));
    }

    @Override
    public int getItemViewType() {
        return ChatMsgTypes.TYPE_AUDIO;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_voice;
    }

    /**
     * This is about 5.9% of the shorter screen side; for example, 1080 px gives (int) 63.45 = 63
     * px.
     */
    public final int getMinWidth() {
        return (int) (getScreenMinSide() * 0.05875);
    }


    /**
     * This is half the shorter screen side; for example, 1080 px gives 540 px.
     */
    public final int getMaxWidth() {
        return (int) (getScreenMinSide() * 0.5);
    }


    /**
     * Maps seconds to a bubble width between getMinWidth and getMaxWidth. Zero or negative seconds
     * give the minimum, and anything over maxDuration gives the maximum.
     */
    public final int getWidthForDuration(long durationInSeconds, int maxDuration) {
        int maxWidth = getMaxWidth();
        int minWidth = getMinWidth();
        int finalWidth;
        if(durationInSeconds <= 0) {
            finalWidth = minWidth;
        }else {
            if(durationInSeconds > 0 && durationInSeconds <= maxDuration) {
                // grows along an arctangent curve from the minimum toward the maximum width
                double chatAudioItemIncreaseWidthPart = (maxWidth - minWidth) * (2 / Math.PI);
                double atan = Math.atan(durationInSeconds / 10.0);
                finalWidth = (int)(atan * chatAudioItemIncreaseWidthPart + minWidth);
            } else {
                finalWidth = maxWidth;
            }
        }

        // The final clamp keeps the result inside the min–max range whatever the branch produced.
        if(finalWidth < minWidth) {
            finalWidth = minWidth;
        } else if(finalWidth > maxWidth) {
            finalWidth = maxWidth;
        }
        return finalWidth;
    }

    /**
     * Reads the application context's display metrics and returns the smaller side, so widths come
     * out the same in portrait and landscape.
     */
    public final int getScreenMinSide() {
        DisplayMetrics dm = getContext().getApplicationContext().getResources().getDisplayMetrics();

        int screenMinSide;
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        if(width > height) {
            screenMinSide = height;
        } else {
            screenMinSide = width;
        }
        return screenMinSide;
    }

    /**
     * Passed to the attachment download in playVoice; it keeps a reference to the provider.
     */
    private static class AudioDownloadCallback implements RequestCallback<Void> {
        private final AudioMsgProvider provider;

        AudioDownloadCallback(AudioMsgProvider provider) {
            this.provider = provider;
        }

        @Override
        public void onSuccess(Void param) {
        }

        @Override
        public void onFailed(int code) {
        }

        @Override
        public void onException(Throwable exception) {
        }
    }

    /**
     * Created once per playback, it holds the tapped row's binding, animation set and message so
     * its callbacks update that row.
     */
    private static class AudioPlaybackListener implements AudioPlayer.AudioPlayerListener {
        private final AudioMsgProvider provider;
        private final ItemChatVoiceBinding binding;
        private final AnimatorSet animatorSet;
        private final IMMessage message;
        /**
         * Ensures the animation starts only once per playback, on the first onProgress call.
         */
        private boolean started;

        AudioPlaybackListener(AudioMsgProvider provider, ItemChatVoiceBinding binding, AnimatorSet animatorSet, IMMessage msg) {
            this.provider = provider;
            this.binding = binding;
            this.animatorSet = animatorSet;
            this.message = msg;
            started = false;
        }

        @Override
        public void onProgress(long curPosition, long maxPosition) {
            // Later progress calls do nothing; the position values are not used for the visuals.
            if (!started) {
                started = true;

                binding.animImage.setVisibility(View.VISIBLE);
                binding.voiceStartImage.setImageResource(R.drawable.ic_voice_stop);
                animatorSet.start();
            }
        }

        @Override
        public void onCompletion(long maxPosition) {
            // Undoes every visual change made on start: it cancels the animation, restores the
            // start icon, moves the image back and hides it, and clears the progress.
            started = false;

            animatorSet.cancel();
            binding.voiceStartImage.setImageResource(R.drawable.ic_voice_start);
            binding.animImage.setTranslationX(0);
            binding.animImage.setVisibility(View.GONE);
            binding.voiceProgressView.setProgress(0F / maxPosition);

            // Detaches from the shared player, then marks the message read and stores that status
            // through the message service.
            AudioPlayer.getInstance().setListener(null);
            message.setStatus(MsgStatusEnum.read);
            NIMClient.getService(MsgService.class).updateIMMessageStatus(message);

            AudioMsgProvider provider = this.provider;
            // A full data-set refresh rebinds every row, so the played message's unread dot
            // updates from its new status.
            provider.getChatAdapter().notifyDataSetChanged();
        }
    }
}
