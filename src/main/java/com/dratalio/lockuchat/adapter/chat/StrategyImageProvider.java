/*
 * Binds strategy image messages (view type 9) into the shared picture row. The image url comes
 * from the StrategyImageAttachment. A private attachment whose message has a privatePhotoUrl entry
 * in its local extension uses that url instead and is shown blurred. The image is first fetched as
 * a File through Glide, then the File is loaded into the view with center-crop and 17dp rounded
 * corners. The pending fetch target is kept on the spinner view, so a recycled row can cancel it
 * before starting its own.
 */
package com.dratalio.lockuchat.adapter.chat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import org.jetbrains.annotations.NotNull;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.lockuchat.attach.StrategyImageAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.chat.binding.ChatPictureBinding;
import res.R;
import util.DisplayUtils;

import java.io.File;
import java.util.Map;

public class StrategyImageProvider extends ChatItemProvider<IMMessage> {
    /**
     * Local extension key whose value replaces the attachment image url for private strategy
     * images and turns on blurring.
     */
    public static final String PRIVATE_PHOTO_URL_KEY = "privatePhotoUrl";
    public static final String BUY_DIAMONDS_KEY = "buydiamonds";

    @Override
    public int getItemViewType() {
        return 9;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_picture;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, IMMessage item) {
        final ChatPictureBinding binding = ChatPictureBinding.bind(helper.itemView);
        // Every message routed here must carry a StrategyImageAttachment, or the cast throws.
        StrategyImageAttachment att = (StrategyImageAttachment) item.getAttachment();

        // The spinner is shown on each bind and hidden once the file has loaded or failed to.
        binding.pbDowning.setVisibility(View.VISIBLE);

        String url = att.getImage();
        boolean usePrivateBlur = false;
        // Blur applies only when both conditions hold. The attachment is private and the local
        // extension provides a private url. A private attachment without that entry shows its
        // normal image unblurred.
        if (att.isPrivate()) {
            Map<String, Object> localExtension = item.getLocalExtension();
            if (localExtension != null && localExtension.containsKey(PRIVATE_PHOTO_URL_KEY)) {
                url = (String) localExtension.get(PRIVATE_PHOTO_URL_KEY);
                usePrivateBlur = true;
            }
        }
        // The anonymous target below can only capture a final local, so the flag is copied after
        // it is settled.
        final boolean finalUsePrivateBlur = usePrivateBlur;
        // Clearing the previous target cancels a fetch started for whatever message this recycled
        // row showed before, so it cannot overwrite this image.
        Object previousTarget = binding.pbDowning.getTag();
        if (previousTarget instanceof CustomTarget) {
            Glide.with(getContext()).clear((CustomTarget<?>) previousTarget);
        }
        final CustomTarget<File> fileTarget = new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                RequestOptions options;
                if (finalUsePrivateBlur) {
                    // Transformations apply in order: the image is blurred, then center-cropped,
                    // then its corners are rounded.
                    options = new RequestOptions().transform(new BlurTransformation(), new CenterCrop(),
                                    new RoundedCorners(DisplayUtils.DisplayHelper.getInstance().dp2px(StrategyImageProvider.this.getContext(), 17.0F)));
                } else {
                    options = new RequestOptions()
                            .transform(new CenterCrop()
                                    , new RoundedCorners(DisplayUtils.DisplayHelper.getInstance().dp2px(StrategyImageProvider.this.getContext(), 17.0F)));
                }
                // Unlike the private photo and video providers, this loads the fetched File itself
                // rather than requesting the url again.
                RequestBuilder<Drawable> requestBuilder = Glide.with(binding.ivPicture)
                        .load(resource)
                        .apply(options);
                // Caches the decoded source data on disk, not the transformed result.
                requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA);
                requestBuilder.placeholder(R.drawable.item_chat_picture_placeholder);
                requestBuilder.error(R.drawable.item_chat_picture_placeholder);
                requestBuilder.into(binding.ivPicture);
                binding.pbDowning.setVisibility(View.GONE);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Cancels any pending load on the picture view before the placeholder is set, so a
                // late result cannot replace it.
                Glide.with(binding.ivPicture).clear(binding.ivPicture);
                binding.ivPicture.setImageResource(R.drawable.item_chat_picture_placeholder);
                binding.pbDowning.setVisibility(View.GONE);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };
        // The target is stored before the request starts so the next bind on this row can always
        // find it.
        binding.pbDowning.setTag(fileTarget);
        Glide.with(getContext()).asFile().load(url).into(fileTarget);

        // The row aligns to the start for incoming messages and to the end for outgoing ones,
        // matching the other row providers.
        binding.rootView.setGravity(isIncoming(item) ? Gravity.START : Gravity.END);
    }

}
