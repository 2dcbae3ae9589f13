/*
 * Shows a single feed post with its author header, text, media, likes and comments, and lets the
 * user add comments, open media full screen, play audio, and block or report the author. The post
 * arrives as a serialized DynamicsListBean extra written by start(). onCreate fills the header and
 * then calls setupMediaView, initCommentList and loadComments in that order. A successful
 * sendComment broadcasts CommentSentEvent and reloads the comments. The menu button opens an
 * action dialog that leads either to a block confirmation, which calls the block request and
 * broadcasts BlockEvent, or to a report dialog.
 */
package com.lorvavan.video.module.ui.activity;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ImageLoader;
import api.ServerApi;

import app.binding.DynamicsCommentBinding;

import callback.ApiCallback;

import bus.ChatEventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.locku.base.beans.requestbean.CommentRequest;
import com.dratalio.locku.base.beans.responsebean.CommentListResponse;
import com.dratalio.locku.base.beans.responsebean.DynamicsListBean;
import com.dratalio.locku.base.beans.responsebean.DynamicsResourceBean;
import com.dratalio.lockuchat.bean.BlockEvent;
import com.dratalio.lockuchat.bean.rst.ReportUserRst;
import com.lorvavan.image_browser.beans.ImageBrowserUrl;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;
import com.lorvavan.video.module.custom.DynamicsType;
import com.lorvavan.video.module.ui.adapter.CommentsAdapter;
import com.lorvavan.video.module.ui.adapter.ItemDynamicsAdapter;
import com.lorvavan.video.module.ui.openimpl.InnerFragmentProvider;

import app.common.GridSpacingDecoration;
import app.common.TimeUtils;

import app.dialog.ActionDialogFragment;
import app.dialog.ConfirmDialogFragment;
import app.dialog.ReportDialog;

import event.CommentSentEvent;

import java.util.List;

import model.CommentListRequest;

import chatapi.ApiClient;
import chatapi.BlockCallback;
import chatapi.JsonParser;

import util.LogUtil;
import util.AudioPlayer;
import util.ToastUtils;

import util.DisplayUtils;

public class DynamicsCommentActivity extends BaseActivity<DynamicsCommentBinding> {
    /**
     * The post being shown, read once in onCreate from the "dynamics" extra; every other method
     * reads it, so none of them can run before onCreate has set it.
     */
    private DynamicsListBean dynamicsBean;

    /**
     * Created in initCommentList; loadComments' success callback writes into it, so it must exist
     * before any comment response arrives.
     */
    private CommentsAdapter commentsAdapter;

    /**
     * Stores the bean under the key "dynamics", which is the same key onCreate reads it back from.
     */
    public static void start(Context context, DynamicsListBean dynamicsBean) {
        Intent intent = new Intent(context, DynamicsCommentActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("dynamics", dynamicsBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DynamicsCommentBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);
        // Expects the extra supplied by start(); the rest of onCreate and every media and comment
        // method dereference this bean.
        dynamicsBean = (DynamicsListBean) getIntent().getSerializableExtra("dynamics");

        // Only the exact string "1" selects the male placeholder and badge; any other value,
        // including null, selects the female ones.
        if ("1".equals(dynamicsBean.user.userGender)) {
            ImageLoader.loadAvatar(this, dynamicsBean.user.smallAvatar, binding.ivAvatar, R.mipmap.ic_male_portrait_placeholder);
            binding.tvGender.setBackgroundResource(R.drawable.shape_gender_male);
        } else {
            ImageLoader.loadAvatar(this, dynamicsBean.user.smallAvatar, binding.ivAvatar, R.mipmap.ic_female_portrait_placeholder);
            binding.tvGender.setBackgroundResource(R.drawable.shape_gender_female);
        }
        // Repeats the same "1" test so the badge icon matches the badge background chosen above.
        binding.tvGender.setCompoundDrawablesRelativeWithIntrinsicBounds(TextUtils.equals("1", dynamicsBean.user.userGender) ? R.mipmap.gender_male : R.mipmap.gender_female, 0, 0, 0);
        // Appending "" turns the value into a String, so the CharSequence overload of setText is
        // used rather than an int resource-id overload.
        binding.tvGender.setText(dynamicsBean.user.age + "");
        binding.tvName.setText(dynamicsBean.user.name);
        String workDis = TimeUtils.getTimeAgo(this, dynamicsBean.createTime);
        String ctyStr = dynamicsBean.user.country;
        String distance = dynamicsBean.user.de + "";
        // Joins the relative time, country and distance in that order with nothing placed between
        // them.
        binding.tvDesc.setText(workDis + "" + ctyStr + distance + "");

        // Text is trimmed and shown only when it is non-empty; otherwise the view is removed from
        // the layout with GONE.
        if (!TextUtils.isEmpty(dynamicsBean.textContent)) {
            binding.tvContent.setText(dynamicsBean.textContent.trim());
            binding.tvContent.setVisibility(View.VISIBLE);
        } else {
            binding.tvContent.setVisibility(View.GONE);
        }
        binding.tvDistance.setText(dynamicsBean.user.de + "");
        binding.tvLike.setText(dynamicsBean.likeNumber + "");
        binding.tvLike.setSelected(dynamicsBean.liked);
        // The tag keeps the liked flag as a Boolean next to the selected state, so click code can
        // read it back from the view.
        binding.tvLike.setTag(dynamicsBean.liked);

        binding.tvComment.setText(dynamicsBean.commentNumber + "");

        // Sets the untrimmed text again, replacing the trimmed value set above; the visibility
        // chosen above stays as it is.
        binding.tvContent.setText(dynamicsBean.textContent);
        binding.tvSend.setOnClickListener(view -> {
            sendComment();
        });

        // The adapter must be created before loadComments, because the request's callback writes
        // into commentsAdapter.
        setupMediaView();
        initCommentList();
        loadComments();

        binding.ivMenu.setOnClickListener(view -> {
            showUserMorePop(dynamicsBean.user);
        });
        binding.ivBack.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * Chooses which part of flLayout is visible (single cover, picture grid or audio bar) from
     * resolveType, and wires each part's click handling.
     */
    public final void setupMediaView() {
        switch (resolveType(dynamicsBean)) {
            case TEXT:
                binding.flLayout.setVisibility(View.GONE);
                break;

            // resolveType returns IMAGE only for feedType 0 with a non-empty resource list, so
            // this branch can rely on at least one resource.
            case IMAGE:
                binding.flLayout.setVisibility(View.VISIBLE);
                // view visible control
                binding.includeSingle.root.setVisibility(View.GONE);
                binding.includeAudio.root.setVisibility(View.GONE);

                // image resources visible control
                if (dynamicsBean.resourceList.size() == 1) {
                    // single image
                    binding.includeSingle.root.setVisibility(View.VISIBLE);
                    // The first resource's url is loaded into the cover, and a tap on the cover
                    // opens the full-screen browser at index 0.
                    String url = dynamicsBean.resourceList.get(0).url;
                    binding.includeSingle.root.setOnClickListener(view -> {
                        showSingleImage(binding.includeSingle.ivCover, dynamicsBean.resourceList.get(0), 0, dynamicsBean);
                    });
                    ImageLoader.loadImage(this, url, binding.includeSingle.ivCover, R.drawable.img_avatar_placeholder, R.drawable.img_avatar_placeholder);

                } else {
                    // multi images
                    binding.rvGridPics.setVisibility(View.VISIBLE);

                    // Two or four images use 2 columns (a 1x2 or 2x2 block); any other count uses
                    // 3, so 5 images give two rows of 3 and 2.
                    int spanCount = 3;
                    int imageCount = dynamicsBean.resourceList.size();
                    if (imageCount == 2 || imageCount == 4) {
                        spanCount = 2;
                    }

                    // Turning off vertical scrolling makes the grid lay out every cell at once
                    // inside the page instead of scrolling on its own.
                    binding.rvGridPics.setLayoutManager(new GridLayoutManager(this, spanCount) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    // Removes a spacing decoration left by an earlier call so that the 8 dp gaps
                    // do not add up when this method runs again.
                    if (binding.rvGridPics.getItemDecorationCount() > 0) {
                        binding.rvGridPics.removeItemDecorationAt(0);
                    }
                    binding.rvGridPics.addItemDecoration(new GridSpacingDecoration(spanCount, DisplayUtils.dp2px(8.0F), 0));

                    BaseQuickAdapter picsAdapter = new ItemDynamicsAdapter(dynamicsBean.resourceList, dynamicsBean.user);
                    binding.rvGridPics.setAdapter(picsAdapter);
                    // The tapped position becomes the starting page of the gallery.
                    picsAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                        showImageGallery(binding.rvGridPics, dynamicsBean.resourceList, position, dynamicsBean);
                    });
                }
                break;

            // Shows the single cover with a play overlay; with an empty resource list nothing is
            // loaded and the cover gets no click handler.
            case VIDEO:
                binding.flLayout.setVisibility(View.VISIBLE);
                binding.includeSingle.root.setVisibility(View.VISIBLE);
                binding.includeSingle.ivVideoPlay.setVisibility(View.VISIBLE);
                binding.rvGridPics.setVisibility(View.GONE);
                binding.includeAudio.root.setVisibility(View.GONE);
                if (!dynamicsBean.resourceList.isEmpty()) {
                    ImageLoader.loadImage(this, dynamicsBean.resourceList.get(0).coverUrl, binding.includeSingle.ivCover, R.drawable.img_avatar_placeholder, R.drawable.img_avatar_placeholder);
                    binding.includeSingle.root.setOnClickListener(view -> {
                        showVideoCover(binding.includeSingle.ivCover, dynamicsBean.resourceList.get(0), 0, dynamicsBean);
                    });
                }
                break;

            // The play/pause icon follows the bean's playStatus flag before any listener is
            // attached.
            case AUDIO:
                binding.flLayout.setVisibility(View.VISIBLE);
                binding.includeSingle.root.setVisibility(View.GONE);
                binding.rvGridPics.setVisibility(View.GONE);
                binding.includeAudio.root.setVisibility(View.VISIBLE);
                binding.includeAudio.playStatus.setImageResource(dynamicsBean.playStatus ? R.drawable.icon_pause_anim : R.drawable.icon_play_anim);

                List<DynamicsResourceBean> resourceList = dynamicsBean.resourceList;
                // Returning here skips the duration label and the play handler; since AUDIO is the
                // last case, this is the same as leaving the switch.
                if (resourceList == null || resourceList.size() == 0) {
                    return;
                }
                // Integer division by 1000 is shown when the result is above 1, and otherwise "1"
                // is shown: 3500 gives "3", while 1500 and 800 both give "1".
                binding.includeAudio.tvDuration.setText(dynamicsBean.resourceList.get(0).duration / 1000 > 1 ? dynamicsBean.resourceList.get(0).duration / 1000 + "" : (1) + "");
                // Each tap starts playback of the first resource and then attaches a new progress
                // listener that swaps the icon on this screen.
                binding.includeAudio.playStatus.setOnClickListener(view -> {
                    AudioPlayer.getInstance().play(dynamicsBean.resourceList.get(0).url);
                    AudioPlayer.getInstance().setListener(new PlaybackProgressListener(this));
                });
                break;
        }
    }

    /**
     * Makes one fixed request for this post's comments and replaces the adapter contents with the
     * returned list; on error, only the server message is toasted.
     */
    public void loadComments() {
        ServerApi.getInstance().fetchCommentList(this, new CommentListRequest(1, 10, dynamicsBean.feedId), new ApiCallback<CommentListResponse>() {
            @Override
            public void onError(int status, int code, String msg, CommentListResponse commentListResponse) {
                ToastUtils.show(msg, 0);
            }

            @Override
            public void onSuccess(CommentListResponse commentListResponse, String msg) {
                // The count comes from the bean passed in, not from the response, so it stays at
                // the value shown when the screen opened.
                binding.tvComment.setText(dynamicsBean.commentNumber + "");
                commentsAdapter.setNewInstance(commentListResponse.commentList);
                commentsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Maps feedType to a media kind: 0 is IMAGE with resources or TEXT without, 1 is VIDEO, 2 is
     * AUDIO, and any other value falls back to TEXT; for example, feedType 0 with an empty list
     * yields TEXT and setupMediaView hides the media area.
     */
    public DynamicsType resolveType(DynamicsListBean dynamics) {
        int feedType = dynamics.feedType;
        switch (feedType) {
            case 0:
                return dynamics.resourceList.isEmpty() ? DynamicsType.TEXT : DynamicsType.IMAGE;
            case 1:
                return DynamicsType.VIDEO;
            case 2:
                return DynamicsType.AUDIO;
            default:
                return DynamicsType.TEXT;
        }
    }

    /**
     * Only a fully empty field is rejected with a hint; text made only of spaces passes the check
     * and is sent as it is.
     */
    public void sendComment() {
        if (TextUtils.isEmpty(binding.etInput.getText().toString())) {
            ToastUtils.show(R.string.say_something, 0);
            return;
        }
        ServerApi.getInstance().postComment(this, new CommentRequest(dynamicsBean.feedId, binding.etInput.getText().toString()), new ApiCallback<Void>() {
            @Override
            public void onError(int status, int code, String msg, Void aVoid) {
                ToastUtils.show(msg, 0);
            }

            @Override
            public void onSuccess(Void aVoid, String msg) {
                // After success, the input is cleared, other screens are told through
                // CommentSentEvent, the list is reloaded, and the keyboard is hidden by removing
                // focus.
                binding.etInput.setText(null);
                EventBus.getDefault().post(new CommentSentEvent());
                loadComments();
                InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMgr.hideSoftInputFromWindow(binding.etInput.getWindowToken(), 0);
                binding.etInput.clearFocus();
            }
        });
    }

    /**
     * A plain vertical list; the adapter starts empty until loadComments fills it.
     */
    public final void initCommentList() {
        binding.rvRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentsAdapter = new CommentsAdapter();
        binding.rvRecycler.setAdapter(commentsAdapter);
    }

    /**
     * Opens the full-screen browser for one image, anchored to the tapped view, with the whole
     * post passed in the bundle as "data" for InnerFragmentProvider; it always starts at position
     * 0.
     */
    public final void showSingleImage(ImageView heroImageView, DynamicsResourceBean urls, int selectedIndex, DynamicsListBean dynamicsBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dynamicsBean);

        com.lorvavan.image_browser.ImageBrowser imageBrowerBuilder = com.lorvavan.image_browser.ImageBrowser.with(this)
                .setVideoPlayerProvider(new com.lorvavan.video.module.ui.openimpl.AltVideoPlayerProvider());
        // The scale settings are written straight into the builder's fields before the chained
        // setters run.
        imageBrowerBuilder.scaleType = ImageView.ScaleType.CENTER_CROP;
        imageBrowerBuilder.useScaleType = true;

        com.lorvavan.image_browser.ImageBrowser browser = imageBrowerBuilder
                .setCurrentUrl(urls)
                .setTargetView(heroImageView)
                .setFragmentProvider(new InnerFragmentProvider(),
                        bundle, false, false);
        browser.currentPosition = 0;
        browser.initialPosition = 0;
        browser.themeRes = R.style.DynamicsPhotosTheme;
        browser.show();
    }

    /**
     * Loads every resource into the browser and links it to the grid; the lambda gives
     * R.id.iv_image as the view id inside each grid item, and the browser opens at the tapped
     * index.
     */
    public final void showImageGallery(RecyclerView heroImageView, List<DynamicsResourceBean> urls, int selectedIndex, DynamicsListBean dynamicsBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dynamicsBean);
        com.lorvavan.image_browser.ImageBrowser imageBrowerBuilder = com.lorvavan.image_browser.ImageBrowser.with(this)
                .setVideoPlayerProvider(new com.lorvavan.video.module.ui.openimpl.AltVideoPlayerProvider());
        imageBrowerBuilder.scaleType = ImageView.ScaleType.CENTER_CROP;
        imageBrowerBuilder.useScaleType = true;
        imageBrowerBuilder.urls.addAll(urls);
        com.lorvavan.image_browser.ImageBrowser browser = imageBrowerBuilder
                .setRecyclerView(heroImageView, null, ((imageBrowserUrl, index)
                        -> R.id.iv_image))
                .setFragmentProvider(new InnerFragmentProvider(), bundle, false, false);
        browser.currentPosition = selectedIndex;
        browser.initialPosition = selectedIndex;
        browser.themeRes = R.style.DynamicsPhotosTheme;
        browser.show();
    }

    /**
     * Same as showSingleImage, but for a video cover; the call from the VIDEO branch passes a
     * DynamicsResourceBean here, so that type is assignable to ImageBrowserUrl.
     */
    public final void showVideoCover(ImageView heroImageView, ImageBrowserUrl urls, int selectedIndex, DynamicsListBean dynamicsBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dynamicsBean);

        com.lorvavan.image_browser.ImageBrowser imageBrowerBuilder = com.lorvavan.image_browser.ImageBrowser.with(this)
                .setVideoPlayerProvider(new com.lorvavan.video.module.ui.openimpl.AltVideoPlayerProvider());
        imageBrowerBuilder.scaleType = ImageView.ScaleType.CENTER_CROP;
        imageBrowerBuilder.useScaleType = true;

        com.lorvavan.image_browser.ImageBrowser sourceSet = imageBrowerBuilder
                .setCurrentUrl(urls)
                .setTargetView(heroImageView);
        sourceSet.themeRes = R.style.DynamicsPhotosTheme;
        com.lorvavan.image_browser.ImageBrowser browser = sourceSet
                .setFragmentProvider(new InnerFragmentProvider(),
                        bundle, false, false);
        browser.currentPosition = 0;
        browser.initialPosition = 0;
        browser.show();
    }

    /**
     * Asks for confirmation; only onConfirm sends the block request, and cancelling does nothing.
     */
    public void showBlockDialog(final String userId) {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.setContent(getResources().getString(R.string.block_content));
        dialog.listener = new ConfirmDialogFragment.ConfirmListener() {

            @Override
            public void onConfirm() {
                blockUser(userId);
            }

            @Override
            public void onCancel() {
            }
        };
        dialog.show(getSupportFragmentManager(), "blockDialog");
    }

    /**
     * onPositive leads to the block confirmation and onNegative opens the report dialog and then
     * dismisses this action dialog.
     */
    public final void showUserMorePop(final UserInfo user) {
        ActionDialogFragment dialog = new ActionDialogFragment();
        dialog.listener = new ActionDialogFragment.ActionListener() {

            @Override
            public void onPositive() {
                showBlockDialog(user.stringId);
            }

            @Override
            public void onNegative() {
                showReportDialog(DynamicsCommentActivity.this, user.stringId);
                dialog.dismiss();
            }
        };
        dialog.show(getSupportFragmentManager(), "otherInfoMorePop");
    }

    public void showReportDialog(FragmentActivity activity, String userId) {
        ReportDialog reportDialog = new ReportDialog();
        reportDialog.putArguments(userId, 2);
        reportDialog.show(activity.getSupportFragmentManager(), "reportDialog");
    }

    /**
     * Sends the block request for the user; the response text is parsed, and code 0 counts as
     * success.
     */
    private void blockUser(String userId) {
        ApiClient.ApiClientHolder.getInstance().getService().reportUser(new ReportUserRst(userId), new BlockCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String response) {
                LogUtil.debug("recent", "response=" + response);
                // Any non-zero code counts as a failed block and stops before any event is posted.
                if (JsonParser.JsonParserHolder.getInstance().parse(response).code != 0) {
                    ToastUtils.show(R.string.block_fail, 0);
                    return;
                }
                ToastUtils.show(R.string.block_suc, 0);
                // BlockEvent is posted on both the chat bus and the default EventBus, so
                // subscribers on either one can drop this user.
                ChatEventBus.Holder.getInstance().post(new BlockEvent(userId));
                EventBus.getDefault().post(new BlockEvent(userId));

            }

            @Override
            public void onFailed(String reason, int status) {
                // A transport failure shows the network message whatever reason or status is
                // given.
                ToastUtils.show(R.string.internet_is_not_can_use, 0);
            }
        }, this);
    }

    // Gives the playback listener access to the view binding.
    DynamicsCommentBinding getBinding() {
        return binding;
    }
}
