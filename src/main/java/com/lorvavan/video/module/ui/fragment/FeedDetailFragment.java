/*
 * Shows one feed post, passed in as a serialized DynamicsListBean under DATA_KEY. It lays an
 * author header and a footer with like and comment counts over the image browser provided by the
 * base class. onCreate reads the feed, onViewCreated binds it to the views and registers on
 * EventBus, and onDestroyView unregisters and cancels animations. A like tap sends a request whose
 * success posts a CacheState event to the default bus; onFeedLikeEvent picks that event up on the
 * main thread and updates the count, so the views change only after the server reports success.
 * Tapping the browser slides the header and footer out or back with one shared AnimatorSet.
 */
package com.lorvavan.video.module.ui.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.ImageLoader;
import api.ServerApi;

import base.BaseInnerBindingFragment;

import callback.ApiCallback;

import app.common.TimeUtils;

import app.data.CacheState;

import databinding.FeedDetailBinding;

import app.dialogs.CommentDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import text.CountdownTextFormatter;

import util.ScreenUtils;

import com.dratalio.locku.base.beans.responsebean.DynamicsListBean;
import com.lorvavan.image_browser.BaseInnerFragment;
import com.lorvavan.image_browser.beans.ImageBrowserUrl;
import com.lorvavan.video.R;

import model.Timestamp;

import org.greenrobot.eventbus.ThreadMode;

public class FeedDetailFragment extends BaseInnerBindingFragment<FeedDetailBinding> {
    /**
     * Bundle key under which callers must put the serialized feed.
     */
    public static final String DATA_KEY = "data";

    /**
     * Built lazily by animatePanels, then cancelled and set to null in onDestroyView so the next
     * view gets fresh animators.
     */
    public AnimatorSet animatorSet;
    public ObjectAnimator headerAnimator, footerAnimator;
    /**
     * True while the header and footer are slid out of view; it is flipped by each toggle.
     */
    public boolean expanded;

    /**
     * Stays null when the fragment is created without arguments.
     */
    public DynamicsListBean feed;

    @Override
    public FeedDetailBinding inflateBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return FeedDetailBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            feed = (DynamicsListBean) arguments.getSerializable(DATA_KEY);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated; EventBus throws if an already registered
        // subscriber registers again, so a recreated view needs this.
        EventBus.getDefault().unregister(this);
        if (animatorSet != null) {
            // Stops a running slide so it does not keep driving views of the destroyed layout.
            animatorSet.cancel();
            animatorSet = null;
        }
    }

    /**
     * MAIN thread mode is needed because the handler writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeedLikeEvent(CacheState event) {
        // Only events whose timestamp equals this feed's id are applied, so likes for other feeds
        // are ignored.
        if (event.timestamp == feed.feedId) {
            // Example: 3 likes plus a like event gives 4; 0 likes plus an unlike event gives -1,
            // which the next line clamps back to 0.
            feed.likeNumber = event.enabled ? feed.likeNumber + 1 : feed.likeNumber - 1;
            feed.likeNumber = feed.likeNumber <= 0 ? 0 : feed.likeNumber;
            feed.liked = event.enabled;
            CountdownTextFormatter.format(new StringBuilder(), this.feed.likeNumber,
                    "",
                    binding.likeCount);

            binding.likeCount.setSelected(feed.liked);
            // The tag mirrors the selected state with the same liked value, matching the initial
            // binding in onViewCreated.
            binding.likeCount.setTag(feed.liked);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        ViewGroup.LayoutParams layoutParams = binding.topBar.getLayoutParams();
        // Sizes the top spacer to the status bar height.
        layoutParams.height = ScreenUtils.getStatusBarHeight(requireContext());
        binding.topBar.setLayoutParams(layoutParams);

        // Gender "1" picks the male placeholder and badge; any other value, null included, picks
        // the female ones.
        if ("1".equals(feed.user.userGender)) {
            ImageLoader.loadImage(getContext(), feed.user.smallAvatar, binding.avatar, R.mipmap.ic_male_portrait_placeholder);
            binding.genderLabel.setBackgroundResource(R.drawable.shape_gender_male);
        } else {
            ImageLoader.loadImage(getContext(), feed.user.smallAvatar, binding.avatar, R.mipmap.ic_female_portrait_placeholder);
            binding.genderLabel.setBackgroundResource(R.drawable.shape_gender_female);
        }

        binding.onlineIndicator.setVisibility(feed.user.online ? View.VISIBLE : View.GONE);

        // The same "1" test chooses the icon drawn at the start of the gender label.
        binding.genderLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(TextUtils.equals("1", feed.user.userGender) ? R.mipmap.gender_male : R.mipmap.gender_female,
                0,
                0,
                0);

        // The author's age is written into the gender label through the same formatter used for
        // the counts.
        CountdownTextFormatter.format(new StringBuilder(), feed.user.age,
                "",
                binding.genderLabel);

        binding.nameView.setText(feed.user.name);
        binding.humanVerifyIcon.setVisibility(feed.user.humanVerify ? View.VISIBLE : View.GONE);
        binding.fakeVipIcon.setVisibility(feed.user.fakeVip ? View.VISIBLE : View.GONE);

        String timeAgo = TimeUtils.getTimeAgo(getContext(), feed.createTime);
        // Concatenates the relative time, the user's de value and "km" with no separators between
        // them.
        binding.distanceView.setText(timeAgo + feed.user.de + "km");

        binding.reportButton.setOnClickListener((v) -> showReportDialog(v));
        // The comment count opens the same CommentDialog type as the report button, both keyed by
        // the feed id.
        binding.commentCount.setOnClickListener((v) -> showMoreOptionsDialog(v));

        CountdownTextFormatter.format(new StringBuilder(), this.feed.commentNumber,
                "",
                binding.commentCount);
        CountdownTextFormatter.format(new StringBuilder(), this.feed.likeNumber,
                "",
                binding.likeCount);
        binding.likeCount.setSelected(feed.liked);
        binding.likeCount.setTag(feed.liked);
        // Null or empty text hides the content view instead of showing a blank line.
        if (!TextUtils.isEmpty(feed.textContent)) {
            binding.contentText.setText(feed.textContent);
            binding.contentText.setVisibility(View.VISIBLE);
        } else {
            binding.contentText.setVisibility(View.GONE);
        }
        binding.likeCount.setOnClickListener((v) -> onLikeButtonClick(v));

        binding.backButton.setOnClickListener((v) -> onBackButtonClick(v));

        // The base class calls this with the fragment, image URL and position; toggleHeaderFooter
        // ignores all three.
        setToggleListener(this::toggleHeaderFooter);
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    private void onBackButtonClick(View v) {
        closeFragment();
    }

    private void onLikeButtonClick(View v) {
        // Sends the opposite of the current liked flag; feed.liked itself changes only when the
        // CacheState event arrives.
        likeFeed(feed.feedId, !feed.liked);
    }

    private void toggleHeaderFooter(BaseInnerFragment fragment, ImageBrowserUrl
            imageBrowserUrl, int position) {

        if (expanded) {
            collapsePanel();
        } else {
            expandPanel();
        }
        // Flipped after the animation starts, so it records the state the bars are moving into.
        expanded = !expanded;
    }

    @Override
    public void onSlide(float slideOffset) {
        // Stored in the base class field before the bars are moved.
        this.slideOffset = slideOffset;
        // While the bars are shown, they follow the swipe and move off-screen
        if (!expanded) {
            // The factor 4 makes the bars leave four times faster than the swipe: at offset 0.75
            // the header has moved up by (1 - 0.75) × 4 = one full height, so it is already
            // off-screen.
            binding.headerView.setTranslationY(-binding.headerView.getHeight() * (1 - slideOffset) * 4);
            binding.footerView.setTranslationY(binding.footerView.getHeight() * (1 - slideOffset) * 4);
        }
    }

    /**
     * Hides the bars: animatePanels(true) animates the header up and the footer down out of view.
     */
    public final void expandPanel() {
        animatePanels(true);
        animatorSet.start();
    }

    /**
     * Brings the bars back by animating both from their off-screen offsets to 0.
     */
    public final void collapsePanel() {
        animatePanels(false);
        animatorSet.start();
    }

    // true slides header and footer out of view, false brings them back
    public final void animatePanels(boolean panelOpen) {
        // Created once per view and then reused for both directions; the 240 ms duration applies
        // to both animators.
        if (animatorSet == null) {
            headerAnimator = ObjectAnimator.ofFloat(binding.headerView, "translationY", 0, -binding.headerView.getHeight());
            footerAnimator = ObjectAnimator.ofFloat(binding.footerView, "translationY", 0, binding.footerView.getHeight());
            animatorSet = new AnimatorSet();
            animatorSet.playTogether(headerAnimator, footerAnimator);
            animatorSet.setDuration(240);
        }
        // The values are reset on every call because the same animators serve both directions, and
        // the view heights are read again at that moment.
        if (panelOpen) {
            headerAnimator.setFloatValues(0, -binding.headerView.getHeight());
            footerAnimator.setFloatValues(0, binding.footerView.getHeight());
        } else {
            headerAnimator.setFloatValues(-binding.headerView.getHeight(), 0);
            footerAnimator.setFloatValues(binding.footerView.getHeight(), 0);
        }
    }

    private void showReportDialog(View v) {
        CommentDialog reportFeedDialog = new CommentDialog();
        reportFeedDialog.contentId = this.feed.feedId;
        // The dialog is tagged with the activity's toString value.
        reportFeedDialog.show(getChildFragmentManager(), getActivity().toString());
    }

    private void showMoreOptionsDialog(View v) {
        CommentDialog moreOptionsDialog = new CommentDialog();
        moreOptionsDialog.contentId = this.feed.feedId;
        moreOptionsDialog.show(getChildFragmentManager(), getActivity().toString());
    }

    public final void likeFeed(final long feedId, final boolean enable) {

        // Only onSuccess is overridden, so a failed request posts no event and the like state
        // shown stays as it was.
        ServerApi.getInstance().likeFeed(getActivity(), new Timestamp(feedId, enable), new ApiCallback<Void>() {

            @Override
            public void onSuccess(Void bean, String message) {
                EventBus.getDefault().post(new CacheState(feedId, enable));
            }

        });
    }
}
