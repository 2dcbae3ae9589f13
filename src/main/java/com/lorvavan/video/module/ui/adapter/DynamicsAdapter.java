/*
 * Binds each feed post into a recycled row: author avatar, gender and age badge, name, relative
 * time, signature, text with an optional coloured and clickable @mention, like and comment counts,
 * and one media area chosen by getDynamicsType. Taps on an image, a grid cell or a video cover
 * open an ImageBrowser that carries the whole post in a Bundle under "data". Audio plays through
 * the shared AudioPlayer singleton. Its PlayStatusListener sets the post's playStatus and calls
 * notifyItemChanged with R.id.play_status as the payload, and the payload overload of convert then
 * redraws only the play icon. A payload equal to the like view's id likewise refreshes only the
 * like view.
 */
package com.lorvavan.video.module.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.locku.base.beans.responsebean.DynamicsListBean;
import com.dratalio.locku.base.beans.responsebean.DynamicsResourceBean;
import com.lorvavan.image_browser.ImageBrowser;
import com.lorvavan.image_browser.beans.ImageBrowserUrl;
import com.lorvavan.video.R;
import com.lorvavan.video.module.custom.DynamicsType;
import com.lorvavan.video.module.ui.activity.SheDetailActivity;
import com.lorvavan.video.module.ui.openimpl.AltVideoPlayerProvider;
import com.lorvavan.video.module.ui.openimpl.InnerFragmentProvider;

import api.ImageLoader;

import app.binding.ItemDynamicsBinding;

import app.common.GridSpacingDecoration;
import app.common.LinkClickSpan;

import androidx.annotation.NonNull;

import text.CountdownTextFormatter;

import util.AudioPlayer;

import util.DisplayUtils;

import org.jetbrains.annotations.NotNull;

import java.util.Date;
import java.util.List;

public class DynamicsAdapter extends BaseQuickAdapter<DynamicsListBean, BaseViewHolder> {

    /**
     * The row layout id goes to the base adapter, which inflates it for each new holder.
     */
    public DynamicsAdapter() {
        super(R.layout.item_dynamics_adapter);
    }

    /**
     * Runs on a full bind, either directly or from the payload overload when there are no
     * payloads; because rows are recycled, most steps set both sides of a visibility or resource
     * choice so nothing is left over from an earlier post.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, DynamicsListBean data) {

        // bind only wraps the already inflated itemView, so calling it on every bind creates no
        // new views.
        ItemDynamicsBinding binding = ItemDynamicsBinding.bind(holder.itemView);

        // Only the exact string "1" selects the male placeholder and background; any other value,
        // including null, falls to the female branch.
        if ("1".equals(data.user.userGender)) {
            ImageLoader.load(getContext(), data.user.smallAvatar, binding.avatar, R.mipmap.ic_male_portrait_placeholder);
            binding.genderAgeView.setBackgroundResource(R.drawable.shape_gender_male);
        } else {
            ImageLoader.load(getContext(), data.user.smallAvatar, binding.avatar, R.mipmap.ic_female_portrait_placeholder);
            binding.genderAgeView.setBackgroundResource(R.drawable.shape_gender_female);
        }

        // The same "1" test picks the start icon of the badge; TextUtils.equals also treats a null
        // gender as not "1".
        binding.genderAgeView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                TextUtils.equals("1", data.user.userGender) ? R.mipmap.gender_male : R.mipmap.gender_female, 0, 0, 0);
        CountdownTextFormatter.format(new StringBuilder(), data.user.age, "", binding.genderAgeView);

        binding.nameView.setText(data.user.name);
        String ds = data.user.de;
        // Elapsed time comes from formatRelativeTime below, measured against the device clock at
        // bind time, so the text does not update until the row is bound again.
        binding.timeView.setText(formatRelativeTime(getContext(), data.createTime));
        binding.signView.setText(ds + "");

        // Both badges are set on every bind, so a recycled row never keeps a badge from another
        // user.
        binding.vipBadge.setVisibility(data.user.fakeVip ? View.VISIBLE : View.GONE);
        binding.onlineView.setVisibility(data.user.online ? View.VISIBLE : View.GONE);

        // The content view is shown when there is either body text or a mentioned user; with
        // neither it is hidden.
        if (!TextUtils.isEmpty(data.textContent) || !TextUtils.isEmpty(data.appointUserName)) {
            if (!TextUtils.isEmpty(data.appointUserName)) {
                // Null parts become "", so prefix "Hi ", name "Ann" and text " nice" give "Hi @Ann
                // nice".
                String contextStr = (data.prefixText == null ? "" : data.prefixText) + "@" + data.appointUserName +
                        (data.textContent == null ? "" : data.textContent);
                // indexOf returns the first match, so if the prefix already contains the same
                // "@name" the span lands on that earlier copy; in the example startIndex is 3.
                int startIndex = contextStr.indexOf("@" + data.appointUserName);
                SpannableStringBuilder builder = new SpannableStringBuilder(contextStr);
                String appointUserColor = "#4B8EF2";
                // The span length is name length + 1 to include the "@": 3 + 3 + 1 = 7 covers
                // "@Ann" in the example.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(appointUserColor)), startIndex, startIndex + data.appointUserName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The same range gets a click span that opens the mentioned user's detail screen
                // by appointUserStringId.
                builder.setSpan(new LinkClickSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        SheDetailActivity.startById(getContext(), data.appointUserStringId);
                    }
                }, startIndex, startIndex + data.appointUserName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.contentView.setText(builder);
                // The movement method lets the TextView route touches to the click span; it stays
                // on the view for later binds of this holder.
                binding.contentView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // This branch is reached only when appointUserName is empty, so by the outer test
                // textContent is non-empty here and trim cannot hit null.
                binding.contentView.setText(data.textContent.trim());
            }
            binding.contentView.setVisibility(View.VISIBLE);
        } else {
            binding.contentView.setVisibility(View.GONE);
        }

        binding.verifiedView.setVisibility(data.user.humanVerify ? View.VISIBLE : View.GONE);

        // Selected state and tag both mirror liked, the same three steps the payload overload
        // repeats for a like-only update.
        CountdownTextFormatter.format(new StringBuilder(), data.likeNumber, "", binding.likeView);
        binding.likeView.setSelected(data.liked);
        binding.likeView.setTag(data.liked);


        CountdownTextFormatter.format(new StringBuilder(), data.commentNumber, "", binding.commentView);

        // Each media case sets the container and each child view it uses, so switching a recycled
        // row between media types leaves no stale panel visible.
        switch (getDynamicsType(data)) {
            case AUDIO:
                binding.mediaContainer.setVisibility(View.VISIBLE);
                binding.singleImage.root.setVisibility(View.GONE);
                binding.imageGrid.setVisibility(View.GONE);
                binding.audio.root.setVisibility(View.VISIBLE);
                // playStatus true means playing, so the pause icon is shown; PlayStatusListener
                // keeps this flag current.
                binding.audio.playStatus.setImageResource(data.playStatus ?
                        R.drawable.icon_pause_anim : R.drawable.icon_play_anim);
                // With no resource the method returns before the duration text and the click
                // listener are set.
                if (data.resourceList == null || data.resourceList.size() == 0) {
                    return;
                }
                // duration is in milliseconds and shown in whole seconds with a floor of 1: 2500
                // gives 2, 1500 gives 1 and 500 gives 0, which becomes 1.
                CountdownTextFormatter.format(new StringBuilder(), data.resourceList.get(0).duration / 1000 > 1 ?
                        data.resourceList.get(0).duration / 1000 : 1, "", binding.audio.tvDuration);
                binding.audio.playStatus.setOnClickListener((view) -> onAudioPlayClick(data, holder, view));
                break;
            case IMAGE:
                // All children are hidden first and then exactly one is shown; IMAGE is returned
                // only when resourceList is non-empty, so size 1 means a single picture and 2 or
                // more means the grid.
                binding.mediaContainer.setVisibility(View.VISIBLE);
                binding.singleImage.root.setVisibility(View.GONE);
                binding.audio.root.setVisibility(View.GONE);
                binding.imageGrid.setVisibility(View.GONE);
                if (data.resourceList.size() == 1) {
                    binding.singleImage.root.setVisibility(View.VISIBLE);
                    binding.singleImage.ivVideoPlay.setVisibility(View.GONE);
                    String url = data.resourceList.get(0).url;
                    // The click opens the browser from the cover view so it can animate from that
                    // image.
                    binding.singleImage.root.setOnClickListener((view) -> onSingleImageClick(binding, data, view));
                    ImageLoader.loadWithError(getContext(), url, binding.singleImage.ivCover,
                            R.drawable.img_avatar_placeholder, R.drawable.img_avatar_placeholder);
                } else {
                    binding.imageGrid.setVisibility(View.VISIBLE);
                    // New LayoutParams on every bind replace any earlier ones; 1 to 4 images get a
                    // 125dp right margin that narrows the grid, and 5 or more use the full width.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    if (data.resourceList.size() < 5) {
                        layoutParams.rightMargin = DisplayUtils.dp(125.0F);
                    } else {
                        layoutParams.rightMargin = 0;
                    }
                    binding.imageGrid.setLayoutParams(layoutParams);

                    // Two or four images use 2 columns (2×1, 2×2); every other count uses 3, so 3
                    // images fill one row and 7 fill rows of 3, 3 and 1.
                    int spanCount = data.resourceList.size() == 2 || data.resourceList.size() == 4 ? 2 : 3;
                    // Vertical scrolling is disabled on the nested grid, which is rebuilt with the
                    // new span count on every bind.
                    binding.imageGrid.setLayoutManager(new GridLayoutManager(getContext(), spanCount) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    // The recycled grid would otherwise gain one more decoration per bind and its
                    // spacing would grow; removing index 0 works because this code adds only one.
                    if (binding.imageGrid.getItemDecorationCount() > 0) {
                        binding.imageGrid.removeItemDecorationAt(0);
                    }
                    binding.imageGrid.addItemDecoration(new GridSpacingDecoration(spanCount, DisplayUtils.dp(8.0F), 0));
                    // A new inner adapter is made each bind from this post's resources and author,
                    // replacing the previous post's adapter.
                    ItemDynamicsAdapter imgAdapter = new ItemDynamicsAdapter(data.resourceList, data.user);
                    binding.imageGrid.setAdapter(imgAdapter);

                    // The clicked grid position becomes the browser's start position.
                    imgAdapter.setOnItemClickListener((adapter, view, position) ->
                            onMultiImageItemClick(binding, data, adapter, view, position)
                    );
                }
                break;
            // Video reuses the single image panel with the play overlay shown; with an empty
            // resource list no cover is loaded and no click listener is set.
            case VIDEO: {
                binding.mediaContainer.setVisibility(View.VISIBLE);
                binding.singleImage.root.setVisibility(View.VISIBLE);
                binding.singleImage.ivVideoPlay.setVisibility(View.VISIBLE);
                binding.imageGrid.setVisibility(View.GONE);
                binding.audio.root.setVisibility(View.GONE);
                if (!data.resourceList.isEmpty()) {
                    String cover = data.resourceList.get(0).coverUrl;
                    String url = data.resourceList.get(0).url;
                    ImageLoader.loadWithError(getContext(), cover, binding.singleImage.ivCover,
                            R.drawable.img_avatar_placeholder, R.drawable.img_avatar_placeholder);
                    binding.singleImage.root.setOnClickListener((view) -> onVideoCoverClick(binding, data, view));
                }
                break;
            }
            // Only the container is hidden; its children keep their state until the next media
            // bind sets each of them again.
            case TEXT:
                binding.mediaContainer.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Partial bind: only the first payload is read, and it must be an Integer view id such as the
     * R.id.play_status that PlayStatusListener sends, because it is cast to int.
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, DynamicsListBean data, @NotNull List<?> payloads) {
        super.convert(holder, data, payloads);
        if (payloads.isEmpty()) {
            convert(holder, data);
        } else {
            // getViewOrNull gives null when the row layout has no view with that id, so each
            // branch checks for null first.
            TextView tvLike = holder.getViewOrNull(R.id.tv_like);
            ImageView imgPlayStatus = holder.getViewOrNull(R.id.play_status);
            if (tvLike != null && (int) payloads.get(0) == tvLike.getId()){
                CountdownTextFormatter.format(new StringBuilder(), data.likeNumber, "", tvLike);
                tvLike.setSelected(data.liked);
                tvLike.setTag(data.liked);
            } else if (imgPlayStatus != null && (int) payloads.get(0) == imgPlayStatus.getId()) {
                // Uses the same playStatus-to-icon mapping as the full bind.
                imgPlayStatus.setImageResource(!data.playStatus ? R.drawable.icon_play_anim : R.drawable.icon_pause_anim);
            }
        }
    }


    /**
     * Elapsed milliseconds are compared from the largest unit down with strict greater-than, and
     * the count is truncated: a year is counted as 372 days and a month as 31 days, so 40 days ago
     * gives months with count 1, 90 seconds gives minutes with count 1, and exactly 60 seconds or
     * any future time gives just now.
     */
    public static String formatRelativeTime(Context context, long time) {
        long duration = new Date().getTime() - time;

        // The L suffix keeps the product in long; the smaller products below, up to 86,400,000,
        // fit in int and are widened when compared with duration.
        if (duration > 372L * 24 * 3600 * 1000) {
            return context.getString(R.string.date_years_ago, (duration / (372L * 24 * 3600 * 1000)));
        }

        if (duration > 31L * 24 * 3600 * 1000) {
            return context.getString(R.string.date_months_ago, (duration / (31L * 24 * 3600 * 1000)));
        }

        if (duration > 24 * 3600 * 1000) {
            return context.getString(R.string.date_days_ago, (duration / (24 * 3600 * 1000)));
        }

        if (duration > 3600 * 1000) {
            return context.getString(R.string.date_hours_ago, (duration / (3600 * 1000)));
        }

        if (duration > 60 * 1000) {
            return context.getString(R.string.date_minutes_ago, (duration / (60 * 1000)));
        }

        return context.getString(R.string.date_just_now);
    }

    /**
     * Maps feedType to a media type: 0 is IMAGE unless resourceList is empty, then TEXT; 1 is
     * VIDEO; 2 is AUDIO; any other value is TEXT. For type 0 resourceList must be non-null.
     */
    public DynamicsType getDynamicsType(DynamicsListBean dynamicsListBean) {
        switch (dynamicsListBean.feedType) {
            case 0:
                if (dynamicsListBean.resourceList.isEmpty()) {
                    return DynamicsType.TEXT;
                }
                return DynamicsType.IMAGE;
            case 1:
                return DynamicsType.VIDEO;
            case 2:
                return DynamicsType.AUDIO;
            default:
                return DynamicsType.TEXT;
        }
    }

    private void onSingleImageClick(ItemDynamicsBinding binding, DynamicsListBean dynamicsListBean, View v) {
        // A single picture always opens at index 0 with the first resource.
        openSingleImageBrowser(binding.singleImage.ivCover, dynamicsListBean.resourceList.get(0), 0, dynamicsListBean);
    }

    private void onMultiImageItemClick(ItemDynamicsBinding binding, DynamicsListBean dynamicsListBean, BaseQuickAdapter adapter, View view, int position) {
        // The whole resource list and the tapped cell's position are passed, so the browser can
        // page through all pictures.
        openImageBrowser(binding.imageGrid, dynamicsListBean.resourceList, position, dynamicsListBean);
    }

    private void onVideoCoverClick(ItemDynamicsBinding binding, DynamicsListBean data, View v) {
        // The first resource is passed as an ImageBrowserUrl, which the call requires
        // DynamicsResourceBean to be.
        openCoverBrowser(binding.singleImage.ivCover, data.resourceList.get(0), 0, data);
    }

    /**
     * Playback starts on the singleton and a new listener tied to this row's bean and holder is
     * set on every tap.
     */
    private void onAudioPlayClick(DynamicsListBean data, BaseViewHolder holder, View v) {
        AudioPlayer.getInstance().play(data.resourceList.get(0).url);
        AudioPlayer.getInstance().setListener(new PlayStatusListener(this, data, holder));
    }

    /**
     * Builds a one-picture browser: the post is serialized into the Bundle under "data" for the
     * inner fragment, the image is center-cropped, and the target view anchors the transition. The
     * public fields are set before show, and both positions are fixed at 0.
     */
    public final void openSingleImageBrowser(ImageView image, DynamicsResourceBean item,
                                             int startPos, DynamicsListBean dynamicsListBean) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dynamicsListBean);
        ImageBrowser browser = ImageBrowser
                .with(getContext())
                .setVideoPlayerProvider(new AltVideoPlayerProvider());
        browser.scaleType = ImageView.ScaleType.CENTER_CROP;
        browser.useScaleType = true;
        ImageBrowser configured = browser
                .setCurrentUrl(item)
                .setTargetView(image)
                .setFragmentProvider((new InnerFragmentProvider()), bundle, false, false);
        configured.currentPosition = 0;
        configured.initialPosition = 0;
        configured.themeRes = R.style.DynamicsPhotosTheme;
        configured.show();

    }

    /**
     * Same setup as the single image, but every resource is added to urls and the grid
     * RecyclerView plus getSharedElementId let the browser find the view for each cell; startPos
     * sets both the current and initial position.
     */
    public final void openImageBrowser(RecyclerView recyclerView, List<DynamicsResourceBean> list,
                                       int startPos, DynamicsListBean dynamicsListBean) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dynamicsListBean);
        ImageBrowser browser = ImageBrowser
                .with(getContext())
                .setVideoPlayerProvider(new AltVideoPlayerProvider());
        browser.scaleType = ImageView.ScaleType.CENTER_CROP;
        browser.useScaleType = true;
        browser.urls.addAll(list);
        ImageBrowser configured = browser
                .setRecyclerView(
                        recyclerView,
                        null,
                        DynamicsAdapter::getSharedElementId
                )
                .setFragmentProvider((new InnerFragmentProvider()), bundle, false, false);
        configured.currentPosition = startPos;
        configured.initialPosition = startPos;
        configured.themeRes = R.style.DynamicsPhotosTheme;
        configured.show();
    }

    /**
     * Same as the single image browser, with the theme set before the fragment provider; both
     * positions are fixed at 0.
     */
    public final void openCoverBrowser(ImageView image, ImageBrowserUrl item, int startPos,
                                       DynamicsListBean dynamicsListBean) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dynamicsListBean);
        ImageBrowser browser = ImageBrowser
                .with(getContext())
                .setVideoPlayerProvider(new AltVideoPlayerProvider());
        browser.scaleType = ImageView.ScaleType.CENTER_CROP;
        browser.useScaleType = true;
        ImageBrowser withImage = browser
                .setCurrentUrl(item)
                .setTargetView(image);
        withImage.themeRes = R.style.DynamicsPhotosTheme;
        ImageBrowser configured = withImage
                .setFragmentProvider((new InnerFragmentProvider()), bundle, false, false);
        configured.currentPosition = 0;
        configured.initialPosition = 0;
        configured.show();
    }

    /**
     * Returns R.id.iv_image for every item and position; the parameters only match the shape of
     * the method reference passed to setRecyclerView.
     */
    public static int getSharedElementId(ImageBrowserUrl item, int position) {
        return R.id.iv_image;
    }

}
