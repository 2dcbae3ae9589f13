/*
 * Binds private video messages (view type 16), showing each cover blurred behind a lock cover or
 * plain. A video with a cost is unlocked by is_buy=true in the message's local extension. A free
 * video is unlocked by member status 1. A tap opens the video viewer, posts a
 * PrivateVideoClickEvent for an unbought paid video, or starts the membership purchase, using the
 * same rules at click time. The cover is loaded through a Glide file fetch whose target is kept on
 * the spinner view so a recycled row can cancel it.
 */
package com.dratalio.lockuchat.adapter.chat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import org.jetbrains.annotations.NotNull;
import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.locku.base.utils.BuyMemberPosition;
import com.dratalio.lockuchat.attach.PrivateVideoAttachment;
import com.dratalio.lockuchat.bean.rsp.User;
import com.dratalio.lockuchat.ui.ScanVideoActivity;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.binding.ItemChatPrivateVideoBinding;
import event.PrivateVideoClickEvent;
import app.membership.MemberPayManager;
import res.R;
import state.AppStateHolder;
import util.DisplayUtils;
import api.ImageLoader;

import java.io.File;
import java.util.Map;

public class PrivateVideoProvider extends ChatItemProvider<IMMessage> {
    public User selfUser;
    public User peerUser;

    public PrivateVideoProvider(User selfUser, User peerUser) {
        this.selfUser = selfUser;
        this.peerUser = peerUser;
    }

    @Override
    public int getItemViewType() {
        return 16;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_private_video;
    }

    @Override
    public void convert(@NotNull BaseViewHolder currentHolder, IMMessage currentMsg) {
        ItemChatPrivateVideoBinding b = ItemChatPrivateVideoBinding.bind(currentHolder.itemView);
        // Every message routed here must carry a PrivateVideoAttachment, or the cast throws.
        PrivateVideoAttachment attachment = (PrivateVideoAttachment)currentMsg.getAttachment();

        String url = attachment.getUrl();
        // The cover and spinner are reset on each bind because rows are recycled. Only the
        // unlocked branches hide the cover.
        b.lockCover.setVisibility(View.VISIBLE);
        b.loadingProgress.setVisibility(View.VISIBLE);
        // Paid video: only the local is_buy flag unlocks it, whatever the member status.
        if (attachment.getCost() > 0) {
            boolean isBuy = false;
            Map<String, Object> localExtension = currentMsg.getLocalExtension();
            if (localExtension != null && localExtension.containsKey("is_buy")) {
                isBuy = (boolean) localExtension.get("is_buy");
            }
            if (isBuy) {
                b.lockCover.setVisibility(View.GONE);
                loadPrivateVideo(b, b.ivCover, url, false);
            } else {
                loadPrivateVideo(b, b.ivCover, url, true);
            }
        } else {
            // free video: only members see it unblurred
            if (AppStateHolder.AppState.getInstance().getMemberStatus() == 1) {
                b.lockCover.setVisibility(View.GONE);
                loadPrivateVideo(b, b.ivCover, url, false);
            } else {
                loadPrivateVideo(b, b.ivCover, url, true);
            }
        }

        // The click handler re-reads the purchase flag and member status at tap time rather than
        // using the values from binding.
        b.ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attachment.getCost() > 0) {
                    boolean isBuy = false;
                    Map<String, Object> localExtension = currentMsg.getLocalExtension();
                    if (localExtension != null && localExtension.containsKey("is_buy")) {
                        isBuy = (boolean) localExtension.get("is_buy");
                    }
                    if (isBuy) {
                        ScanVideoActivity.start(getContext(), currentMsg);
                    } else {
                       // An unbought paid video is not opened here. An EventBus subscriber
                       // receives the message id and message.
                       EventBus.getDefault().post(new PrivateVideoClickEvent(attachment.getMsgId(), currentMsg));
                    }
                } else {
                    if (AppStateHolder.AppState.getInstance().getMemberStatus() == 1) {
                        ScanVideoActivity.start(getContext(), currentMsg);
                    } else {
                        // The context is cast to Activity, so the adapter's context must be an
                        // Activity.
                        MemberPayManager.SingletonHolder.getInstance().launchMemberPurchase(
                                (Activity) getContext(), BuyMemberPosition.CHAT_NO_LIMIT);
                    }
                }
            }
        });
    }

    /**
     * Fetches the url into a file first, then loads the same url as the cover, blurred or rounded
     * at 17dp. The spinner is hidden when the file arrives or when the fetch fails, which shows the
     * placeholder.
     */
    public final void loadPrivateVideo(ItemChatPrivateVideoBinding binding, ImageView imageView, String url, boolean enableBlur) {
        // Unlike the photo provider, the pending target is kept as the tag of the loading spinner.
        // Clearing it stops a recycled row's old fetch from painting this cover.
        Object previous = binding.loadingProgress.getTag();
        if (previous instanceof CustomTarget) {
            Glide.with(getContext()).clear((CustomTarget<?>) previous);
        }
        // into() returns the target it was given, so the tag holds the same target that the next
        // bind will clear.
        binding.loadingProgress.setTag(Glide.with(getContext()).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                // The fetched File only signals that the url is reachable. The cover view itself
                // loads from the url.
                if (enableBlur){
                    ImageLoader.loadBlurredImage(imageView, url,
                            DisplayUtils.DisplayHelper.getInstance().dp2px(PrivateVideoProvider.this.getContext(), 17.0F),
                            R.drawable.item_chat_video_placeholder,
                            R.drawable.item_chat_video_placeholder);
                } else {
                    ImageLoader.loadRoundedImage(imageView, url,
                            DisplayUtils.DisplayHelper.getInstance().dp2px(PrivateVideoProvider.this.getContext(), 17.0F),
                            R.drawable.item_chat_video_placeholder,
                            R.drawable.item_chat_video_placeholder);
                }
                binding.loadingProgress.setVisibility(View.GONE);
            }
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Cancels any pending load on the cover before showing the video placeholder.
                Glide.with(getContext()).clear(imageView);
                imageView.setImageResource(R.drawable.item_chat_video_placeholder);
                binding.loadingProgress.setVisibility(View.GONE);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        }));
    }
}
