/*
 * Binds each DynamicsListBean post into one list row, switching the media area between text only,
 * a single image, an image grid, a video cover and an audio player, according to the post's
 * feedType and how many resources it has. The two-argument convert fills the whole row. The
 * payload overload redraws only the like label or the audio play icon when a notifyItemChanged
 * call carries that view's id, which PlayStatusCallback sends while audio plays. Clicking an image
 * or the video cover opens an ImageBrowser that receives the post in a Bundle under "data".
 * Clicking the audio button starts the shared AudioPlayer and attaches a PlayStatusCallback bound
 * to this row's holder.
 */
package com.lorvavan.video.module.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.lorvavan.video.module.ui.openimpl.AltVideoPlayerProvider;
import com.lorvavan.video.module.ui.openimpl.InnerFragmentProvider;

import androidx.annotation.NonNull;

import api.ImageLoader;

import app.binding.DynamicsItemBinding;
import app.common.GridSpacingDecoration;

import util.AudioPlayer;

import util.DisplayUtils;

import text.CountdownTextFormatter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MyDynamicsAdapter extends BaseQuickAdapter<DynamicsListBean, BaseViewHolder> {

    /**
     * Every bind reads this flag: true shows tvMyBtnPost and hides layoutBottom, false does the
     * reverse. A change only affects rows bound after it.
     */
    public boolean isSelfMode;

    /**
     * Defaults to the non-self layout, which shows layoutBottom instead of the post button.
     */
    public MyDynamicsAdapter() {
        this(false);
    }

    public MyDynamicsAdapter(boolean isSelfMode) {
        // Every row inflates this one layout, so the media type is chosen on each bind rather than
        // by view type.
        super(R.layout.item_my_dynamics_adapter);
        this.isSelfMode = isSelfMode;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DynamicsListBean dynamicsListBean) {
        // The binding is rebuilt from the recycled itemView on each bind, so each visibility and
        // listener set below overwrites whatever the view kept from its previous post.
        DynamicsItemBinding binding = DynamicsItemBinding.bind(helper.itemView);
        binding.tvMyBtnPost.setVisibility(isSelfMode ? View.VISIBLE : View.GONE);
        binding.layoutBottom.setVisibility(!isSelfMode ? View.VISIBLE : View.GONE);
        // Relative time text comes from DynamicsAdapter's static helper, so both adapters format
        // it the same way.
        binding.tvCreateTime.setText(DynamicsAdapter.formatRelativeTime(getContext(), dynamicsListBean.createTime));

        // Null or empty text hides tvContent; otherwise the text is trimmed of leading and
        // trailing whitespace before it is shown.
        if (!TextUtils.isEmpty(dynamicsListBean.textContent)) {
            binding.tvContent.setText(dynamicsListBean.textContent.trim());
            binding.tvContent.setVisibility(View.VISIBLE);
        } else {
            binding.tvContent.setVisibility(View.GONE);
        }

        CountdownTextFormatter.format(new StringBuilder(), dynamicsListBean.likeNumber, "", binding.tvLike);
        // liked sets the selected state and is also stored as the view's tag; the payload path
        // below updates both in the same way.
        binding.tvLike.setSelected(dynamicsListBean.liked);
        binding.tvLike.setTag(dynamicsListBean.liked);

        CountdownTextFormatter.format(new StringBuilder(), dynamicsListBean.commentNumber, "", binding.tvComments);
        // getDynamicsType chooses the branch; the AUDIO branch can return from convert early when
        // its list is empty.
        switch (getDynamicsType(dynamicsListBean)) {
            case TEXT:
                binding.rlImg.setVisibility(View.GONE);
                break;
            case IMAGE: {  //图片动态
                // Three columns by default, dropped to two below when there are exactly two or
                // four images.
                int gridLine = 3;
                binding.rlImg.setVisibility(View.VISIBLE);
                // Both media children are hidden first and then only the one that fits the count
                // is shown again, so a recycled row drops the previous post's layout.
                binding.rlPhoto.root.setVisibility(View.GONE);
                binding.rlAudio.root.setVisibility(View.GONE);
                binding.rvImg.setVisibility(View.GONE);
                // 只有一个图片
                if (dynamicsListBean.resourceList.size() == 1) {
                    binding.rlPhoto.root.setVisibility(View.VISIBLE);
                    binding.rlPhoto.ivVideoPlay.setVisibility(View.GONE);
                    // Only the first resource's url is loaded, and a click opens the browser at
                    // index 0 through onSingleImageClick.
                    String url = dynamicsListBean.resourceList.get(0).url;
                    binding.rlPhoto.root.setOnClickListener(v -> {
                        onSingleImageClick(binding, dynamicsListBean, v);
                    });
                    // The same placeholder drawable is shown while loading and on error.
                    ImageLoader.loadWithError(getContext(),
                            url,
                            binding.rlPhoto.ivCover,
                            R.drawable.img_avatar_placeholder,
                            R.drawable.img_avatar_placeholder);

                } else {
                    // Reached only with two or more resources, because IMAGE is chosen only for a
                    // non-empty list and one resource takes the branch above.
                    binding.rvImg.setVisibility(View.VISIBLE);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    );
                    // Fewer than five images narrows the grid with a 125dp right margin: three
                    // images share the reduced width, while five or more span the full width.
                    if (dynamicsListBean.resourceList.size() < 5) {
                        params.rightMargin = DisplayUtils.dp2px(125);
                    } else {
                        params.rightMargin = 0;
                    }
                    binding.rvImg.setLayoutParams(params);

                    // Example: four images give a 2x2 grid, three give one row of three, and five
                    // give rows of three and two.
                    int size = dynamicsListBean.resourceList.size();
                    if (size == 2 || size == 4) {
                        gridLine = 2;
                    }
                    // Vertical scrolling is turned off so the nested grid does not scroll on its
                    // own inside the outer list.
                    binding.rvImg.setLayoutManager(new GridLayoutManager(getContext(), gridLine) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });

                    // A recycled row still carries the decoration added on its last bind; removing
                    // it first stops the spacing from adding up with each rebind.
                    if (binding.rvImg.getItemDecorationCount() > 0) {
                        binding.rvImg.removeItemDecorationAt(0);
                    }
                    // 8dp spacing, using the same column count as the layout manager.
                    GridSpacingDecoration divider = new GridSpacingDecoration(gridLine, DisplayUtils.dp2px(8), 0);
                    binding.rvImg.addItemDecoration(divider);
                    // A new inner adapter is built on every bind and is given the post's user
                    // along with its resources.
                    ItemDynamicsAdapter itemDynamicsAdapter = new ItemDynamicsAdapter(dynamicsListBean.resourceList,
                            dynamicsListBean.user);
                    binding.rvImg.setAdapter(itemDynamicsAdapter);
                    // The tapped cell's position becomes the browser's starting index.
                    itemDynamicsAdapter.setOnItemClickListener((adapter, view, position) -> {
                        onGridImageClick(binding, dynamicsListBean, adapter, view, position);
                    });
                }

                break;
            }
            case VIDEO: {
                binding.rlImg.setVisibility(View.VISIBLE);
                binding.rlPhoto.root.setVisibility(View.VISIBLE);
                binding.rlPhoto.ivVideoPlay.setVisibility(View.VISIBLE);
                binding.rvImg.setVisibility(View.GONE);
                binding.rlAudio.root.setVisibility(View.GONE);
                // Only the first resource is shown: its coverUrl fills the image and a click opens
                // it through onVideoCoverClick.
                if (!dynamicsListBean.resourceList.isEmpty()) {
                    String cover = dynamicsListBean.resourceList.get(0).coverUrl;
                    String url = dynamicsListBean.resourceList.get(0).url;
                    // 视频
                    ImageLoader.loadWithError(getContext(),
                            cover,
                            binding.rlPhoto.ivCover,
                            R.drawable.img_avatar_placeholder,
                            R.drawable.img_avatar_placeholder);
                    binding.rlPhoto.root.setOnClickListener(v -> {
                        onVideoCoverClick(binding, dynamicsListBean, v);
                    });
                }
                break;
            }
            case AUDIO:  //音频动态
                binding.rlImg.setVisibility(View.VISIBLE);
                binding.rlPhoto.root.setVisibility(View.GONE);
                binding.rvImg.setVisibility(View.GONE);
                binding.rlAudio.root.setVisibility(View.VISIBLE);

                // The icon follows playStatus, which PlayStatusCallback sets while the shared
                // player reports progress or completion.
                binding.rlAudio.playStatus.setImageResource(dynamicsListBean.playStatus ?
                        R.drawable.icon_pause_anim : R.drawable.icon_play_anim);
                List<DynamicsResourceBean> audioList = dynamicsListBean.resourceList;
                if (audioList != null && audioList.size() != 0) {
                    // duration is in milliseconds; shown in seconds, at least 1
                    int duration = dynamicsListBean.resourceList.get(0).duration / 1000 > 1 ? dynamicsListBean.resourceList.get(0).duration / 1000 : 1;
                    CountdownTextFormatter.format(new StringBuilder(), duration, "", binding.rlAudio.tvDuration);
                    // The holder is passed along so the callback can later find this row's
                    // position for a partial refresh.
                    binding.rlAudio.playStatus.setOnClickListener(v -> {
                        onAudioClick(dynamicsListBean, helper, v);
                    });

                } else {
                    // Returns instead of breaking; nothing follows the switch, so the effect is
                    // the same.
                    return;
                }

                break;
        }
    }

    /**
     * Opens a single-item browser on the first resource, with the cover ImageView as the target
     * view.
     */
    private void onSingleImageClick(DynamicsItemBinding binding, DynamicsListBean dynamicsListBean, View v) {
        openResourceBrowser(binding.rlPhoto.ivCover, dynamicsListBean.resourceList.get(0), 0, dynamicsListBean);
    }

    /**
     * Hands the whole resource list and the grid RecyclerView to the list browser, starting at the
     * tapped position.
     */
    private void onGridImageClick(DynamicsItemBinding binding, DynamicsListBean dynamicsListBean, BaseQuickAdapter adapter, View view, int position) {
        openImageListBrowser(binding.rvImg, dynamicsListBean.resourceList, position, dynamicsListBean);
    }

    /**
     * Video covers go through openUrlBrowser, which sets the theme before the fragment provider
     * instead of after it.
     */
    private void onVideoCoverClick(DynamicsItemBinding binding, DynamicsListBean dynamicsListBean, View v) {
        openUrlBrowser(binding.rlPhoto.ivCover, dynamicsListBean.resourceList.get(0), 0, dynamicsListBean);
    }

    /**
     * Starts the first resource's url on the shared player, then sets its listener to a callback
     * bound to this post and holder, so later progress and completion events flip this post's
     * playStatus.
     */
    private void onAudioClick(DynamicsListBean dynamicsListBean, BaseViewHolder helper, View v) {
        AudioPlayer.getInstance().play(dynamicsListBean.resourceList.get(0).url);
        AudioPlayer.getInstance().setListener(new PlayStatusCallback(this, dynamicsListBean, helper));
    }

    /**
     * With no payloads this does a full bind. Otherwise the first payload is compared with the ids
     * of tv_like and play_status, and only the matching view is redrawn. Payloads must be Integer
     * view ids, or the cast throws.
     */
    @Override
    public void convert(
            @NotNull BaseViewHolder helper,
            DynamicsListBean dynamicsListBean,
            @NotNull List<?> payloads
    ) {
        super.convert(helper, dynamicsListBean, payloads);
        if (payloads.isEmpty()) {
            convert(helper, dynamicsListBean);
        } else {
            // getViewOrNull gives null when the layout lacks the id, and a null view skips its
            // branch.
            TextView tvLike = helper.getViewOrNull(R.id.tv_like);
            ImageView playStatus = helper.getViewOrNull(R.id.play_status);
            if (tvLike != null && (int) payloads.get(0) == tvLike.getId()
            ) {
                CountdownTextFormatter.format(new StringBuilder(), dynamicsListBean.likeNumber, "", tvLike);
                tvLike.setSelected(dynamicsListBean.liked);
                tvLike.setTag(dynamicsListBean.liked);
            } else if (playStatus != null && (int) payloads.get(0) == playStatus.getId()) {
                // Same mapping as the full bind: a playing post shows the pause icon, an idle one
                // the play icon.
                playStatus.setImageResource(!dynamicsListBean.playStatus ?
                        R.drawable.icon_play_anim : R.drawable.icon_pause_anim);
            }
        }
    }

    /**
     * feedType 0 gives TEXT when resourceList is empty and IMAGE otherwise, 1 gives VIDEO, 2 gives
     * AUDIO, and any other value falls back to TEXT. For example, feedType 0 with three resources
     * gives IMAGE and a three-column grid. resourceList must be non-null for feedType 0.
     */
    public DynamicsType getDynamicsType(DynamicsListBean dynamicsListBean) {
        switch (dynamicsListBean.feedType) {
            case 0:
                return dynamicsListBean.resourceList.isEmpty()
                        ? DynamicsType.TEXT : DynamicsType.IMAGE;
            case 1:
                return DynamicsType.VIDEO;
            case 2:
                return DynamicsType.AUDIO;
            default:
                return DynamicsType.TEXT;
        }
    }

    /**
     * Builds a single-item browser: the post goes to InnerFragmentProvider under "data", scaling
     * is forced to CENTER_CROP, and both the current and initial positions are set to 0 regardless
     * of currentIndex.
     */
    public final void openResourceBrowser(ImageView view, DynamicsResourceBean currentUrl, int currentIndex, DynamicsListBean dynamicsBean) {
        Bundle params = new Bundle();
        params.putSerializable("data", dynamicsBean);
        ImageBrowser browser = ImageBrowser.with(getContext())
                .setVideoPlayerProvider(new AltVideoPlayerProvider());
        browser.scaleType = ImageView.ScaleType.CENTER_CROP;
        browser.useScaleType = true;
        ImageBrowser configured = browser.setCurrentUrl(currentUrl)
                .setTargetView(view)
                .setFragmentProvider(new InnerFragmentProvider(), params, false, false);
        configured.currentPosition = 0;
        configured.initialPosition = 0;
        configured.themeRes = R.style.DynamicsPhotosTheme;
        configured.show();
    }

    /**
     * Builds a browser over the whole resource list. The urls are appended, the grid is attached
     * with getImageViewId locating each cell's image, and currentIndex sets both the current and
     * initial page.
     */
    public final void openImageListBrowser(RecyclerView view, List<DynamicsResourceBean> list, int currentIndex, DynamicsListBean dynamicsBean) {
        Bundle params = new Bundle();
        params.putSerializable("data", dynamicsBean);
        ImageBrowser browser = ImageBrowser.with(getContext())
                .setVideoPlayerProvider(new AltVideoPlayerProvider());
        browser.scaleType = ImageView.ScaleType.CENTER_CROP;
        browser.useScaleType = true;
        browser.urls.addAll(list);
        ImageBrowser configured = browser.setRecyclerView(view, null, MyDynamicsAdapter::getImageViewId)
                .setFragmentProvider(new InnerFragmentProvider(), params, false, false);
        configured.currentPosition = currentIndex;
        configured.initialPosition = currentIndex;
        configured.themeRes = R.style.DynamicsPhotosTheme;
        configured.show();
    }

    /**
     * Every grid cell uses iv_image for its picture, so the url and position arguments do not
     * change the result.
     */
    public static int getImageViewId(ImageBrowserUrl imageBrowserUrl, int position) {
        return R.id.iv_image;
    }

    /**
     * Same setup as openResourceBrowser, used for a single video; here themeRes is set before
     * setFragmentProvider, and both positions are set to 0.
     */
    public final void openUrlBrowser(ImageView view, ImageBrowserUrl currentUrl, int currentIndex,
                                DynamicsListBean dynamicsBean) {
        Bundle params = new Bundle();
        params.putSerializable("data", dynamicsBean);
        ImageBrowser browser = ImageBrowser.with(getContext())
                .setVideoPlayerProvider(new AltVideoPlayerProvider());
        browser.scaleType = ImageView.ScaleType.CENTER_CROP;
        browser.useScaleType = true;
        ImageBrowser withView = browser.setCurrentUrl(currentUrl)
                .setTargetView(view);
        withView.themeRes = R.style.DynamicsPhotosTheme;
        ImageBrowser configured = withView.setFragmentProvider(new InnerFragmentProvider(), params, false, false);
        configured.currentPosition = 0;
        configured.initialPosition = 0;
        configured.show();
    }

}
