package com.dratalio.lockuchat.adapter.chat;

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
     * Local extension keys. Only PRIVATE_PHOTO_URL_KEY is read in this class.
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
    public void convert(@vh.c_2 BaseViewHolder helper, IMMessage item) {
        final ChatPictureBinding binding = ChatPictureBinding.bind(helper.itemView);
        StrategyImageAttachment att = (StrategyImageAttachment) item.getAttachment();

        // The spinner is shown on each bind and hidden only after the file has loaded. If it never
        // does, the spinner stays.
        binding.pbDowning.setVisibility(View.VISIBLE);

        String url = att.getImage();
        boolean usePrivateBlur = false;
        // A private image uses the URL stored in the local extension and gets the extra
        // transformation. Without that key, even a private image loads its own URL like a public
        // one.
        if (att.isPrivate()) {
            Map<String, Object> localExtension = item.getLocalExtension();
            if (localExtension != null && localExtension.containsKey(PRIVATE_PHOTO_URL_KEY)) {
                url = (String) localExtension.get(PRIVATE_PHOTO_URL_KEY);
                usePrivateBlur = true;
            }
        }
        // Copied to a final local so the anonymous callback can read it.
        final boolean finalUsePrivateBlur = usePrivateBlur;
        Glide.E(getContext()).w().q(url).h1(new m5.e_2<File>() {
            @Override
            public void b(@d.n0_2 File resource, @d.p0_2 n5.f_2<? super File> transition) {
                l5.g_2 options;
                if (finalUsePrivateBlur) {
                    // Both option sets use the same two transformations with 17dp. The private set
                    // puts one more ahead of them.
                    options = new l5.g_2().O0(new df.b_2(), new c5.l_2(),
                                    new c5.a0_2(DisplayUtils.DisplayHelper.getInstance().dp2px(StrategyImageProvider.this.getContext(), 17.0F)));
                } else {
                    options = new l5.g_2()
                            .O0(new c5.l_2()
                                    , new c5.a0_2(DisplayUtils.DisplayHelper.getInstance().dp2px(StrategyImageProvider.this.getContext(), 17.0F)));
                }
                // Loads from the already downloaded file rather than the URL, so the image is not
                // fetched a second time.
                RequestBuilder<Drawable> requestBuilder = Glide.F(binding.ivPicture)
                        .e(resource)
                        .b(options);
                requestBuilder.r(u4.j_2.c);
                requestBuilder.w0(R.drawable.item_chat_picture_placeholder);
                requestBuilder.x(R.drawable.item_chat_picture_placeholder);
                requestBuilder.k1(binding.ivPicture);
                binding.pbDowning.setVisibility(View.GONE);
            }

            @Override
            public void i(@d.p0_2 Drawable placeholder) {

            }
        });

        // Gravity puts incoming rows at the start side and outgoing rows at the end.
        binding.rootView.setGravity(isIncoming(item) ? Gravity.START : Gravity.END);
    }

}
