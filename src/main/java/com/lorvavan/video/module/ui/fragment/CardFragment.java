/*
 * Shows a swipeable stack of user cards, loads them from the server with the shared filter, and
 * reports each like, pass or return as a server action. A SlideCardConfig listener ties finger
 * drags to the like and dislike button highlights, sends the action when a card leaves, and
 * prefetches once fewer than 10 cards remain. The swipeEnabled flag is shared by drags, the
 * buttons, programmatic swipes and the restore animation, and blocks a new swipe while one is
 * running. On the first loaded page a one-time swipe guide covers the top card, with its hint loop
 * restarted through the main-thread handler. EventBus events from other screens remove a card,
 * trigger a swipe, set a photo index or recheck VIP status, and that check can lock swipes.
 */
package com.lorvavan.video.module.ui.fragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import anim.SwipeItemAnimator;

import api.ServerApi;
import api.UserManager;
import util.DisplayUtils;
import api.VipStatusManager;

import base.BaseBindingFragment;

import app.bean.SwitchInfo;
import app.bean.WrapperBean;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import callback.ApiCallback;

import com.dratalio.locku.base.beans.responsebean.CardResponseBean;
import com.dratalio.locku.base.swipe_view.SlideCardCallback;
import com.dratalio.locku.base.swipe_view.SlideCardLayoutManager;
import com.dratalio.locku.base.utils.BuyMemberPosition;
import com.dratalio.lockuchat.view.CustomTitleTextView;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.adapter.CardAdapter;
import com.lorvavan.video.module.ui.dialog.BuyMemberDialog;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.FilterDialog;
import app.dialog.MatchSuccessDialog;

import app.data.CountedItem;
import app.data.OptionItem;
import app.data.RefreshEvent;
import app.data.TagInfo;

import java.util.Iterator;
import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import model.Action;
import model.CardRequest;

import org.greenrobot.eventbus.ThreadMode;

import slidecard.LastItemState;
import slidecard.SlideCardConfig;
import app.common.SwipeListener;

import util.ToastUtils;

import app.binding.CardBinding;
import app.binding.SwipeGuideBinding;
import app.binding.SwipeGuidePhotoBinding;

import card.CardViewModel;

public class CardFragment extends BaseBindingFragment<CardBinding> implements View.OnClickListener {

    /**
     * Used only as the last argument of the initial CardRequest.
     */
    public static final int PAGE_SIZE = 30;
    /**
     * Message codes for handler. The first two both restart likeHintAnimator and differ only in
     * which listener posted them, so each can be removed on its own.
     */
    public static final int MSG_HINT_AFTER_PRESS = 1;
    public static final int MSG_HINT = 2;
    public static final int MSG_DISMISS = 3;

    public CardAdapter cardAdapter;

    public SlideCardConfig swipeCallback;
    public SlideCardCallback swipeHelper;
    public SlideCardLayoutManager cardLayoutManager;
    public SwipeItemAnimator swipeItemAnimator;

    //恢复的卡片
    public CardResponseBean restoreCard;
    /**
     * Shared query state. loadCards always sends this object, and FilterStatusListener writes its
     * firstFilter and onlineFilter fields as 0 or 1 before a refresh.
     */
    public CardRequest filter = new CardRequest(0, 0, PAGE_SIZE);

    /**
     * Cleared while a card is dragged, during a button-driven swipe and during a restore
     * animation; performLike, performDislike and the restore click do nothing while it is false.
     */
    public boolean swipeEnabled = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        binding = CardBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        new ViewModelProvider(requireActivity()).get(CardViewModel.class).filterEvent
                .observe(getViewLifecycleOwner(), event -> showFilterDialog());

        swipeCallback = new SlideCardConfig();
        cardAdapter = new CardAdapter(this);
        // The drag callbacks drive the button highlights, and the swipe result ends in a server
        // action.
        swipeCallback.setListener(new SwipeListener<CardResponseBean>() {
            @Override
            public void onAllItemsRemoved() {
                showEmptyState();
            }

            @Override
            public void onChildDraw(RecyclerView.ViewHolder viewHolder, float dX, float dY,
                    int direction) {
                setSwipeEnabled(false);
                float recyclerW = binding.recyclerView.getWidth();
                // Full highlight is reached after recyclerWidth * ratio of travel. Example: width
                // 1000 px, ratio 0.3 and dX -150 give 150 / 300 = 0.5, so on a far-left drag the
                // dislike button is selected at alpha 0.5; past 300 px the value is capped at 1.
                float rawDx = (recyclerW
                        * CardFragment.this.swipeCallback.getRatio());
                //水平位移和进度
                float moveXPercent = Math.abs(dX) / rawDx;
                if (moveXPercent > 1) {
                    moveXPercent = 1;
                }

                // Only the button on the drag side is highlighted and the other is reset; any
                // other direction value leaves both buttons as they were.
                switch (direction) {
                    case DIRECTION_FAR_LEFT:
                        if (moveXPercent > 0) {
                            binding.ivDislike.setSelected(true);
                            binding.ivDislike.setAlpha(moveXPercent);
                        } else {
                            binding.ivDislike.setSelected(false);
                            binding.ivDislike.setAlpha(1f);
                        }
                        binding.ivLike.setSelected(false);
                        binding.ivLike.setAlpha(1f);
                        break;
                    case DIRECTION_FAR_RIGHT:
                        if (moveXPercent > 0) {
                            binding.ivLike.setSelected(true);
                            binding.ivLike.setAlpha(moveXPercent);
                        } else {
                            binding.ivLike.setSelected(false);
                            binding.ivLike.setAlpha(1f);
                        }
                        binding.ivDislike.setSelected(false);
                        binding.ivDislike.setAlpha(1f);
                        break;
                }
            }

            @Override
            public void onClearView(RecyclerView.ViewHolder viewHolder) {
                //重置按钮状态
                binding.ivDislike.setSelected(false);
                binding.ivDislike.setAlpha(1f);
                binding.ivLike.setSelected(false);
                binding.ivLike.setAlpha(1f);
                // Undoes the flag cleared in onChildDraw once the card's view is cleared.
                setSwipeEnabled(true);
            }

            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, CardResponseBean user,
                    int direction) {
                // Any direction other than far-left is reported as a like. Only a passed card is
                // kept in restoreCard, so restore undoes the latest pass and a later pass replaces
                // it.
                if (direction == DIRECTION_FAR_LEFT) {
                    restoreCard = user;
                    sendSwipeAction(new Action("pass", user.nimId), false, user);
                } else {
                    sendSwipeAction(new Action("like", user.nimId), false, user);
                }
                // May unlock swipes if the card now at index 0 has vt set.
                updateSwipeLock();
                setSwipeEnabled(true);
                // Prefetches with the same filter; loadCards(false) appends rather than replaces.
                if (cardAdapter.getData().size() < 10) {
                    loadCards(false);
                }
            }

        });
        // The callback, item animator and layout manager are all built around the same
        // swipeCallback and its listener.
        swipeHelper = new SlideCardCallback<>(binding.recyclerView, swipeCallback);
        swipeItemAnimator = new SwipeItemAnimator(swipeHelper, swipeCallback);
        cardLayoutManager = new SlideCardLayoutManager(
                swipeItemAnimator, swipeCallback);
        binding.recyclerView.setLayoutManager(cardLayoutManager);
        binding.recyclerView.setAdapter(cardAdapter);

        binding.ivDislike.setOnClickListener(this);
        binding.ivLike.setOnClickListener(this);
        binding.flRestore.setOnClickListener(this);
        binding.ivRestore.setOnClickListener(this);
        binding.errorState.root.setOnClickListener(this::onRetryClick);

        // The loading overlay stays up until onCardsLoaded or onCardsLoadFailed picks the next
        // state.
        showLoadingState();
        loadCards(true);

        cardLayoutManager.setOnSwipeLimitListener(this::onSwipeLimitReached);
    }

    /**
     * This method only ever unlocks. When the top card has vt set, swipes are unlocked even after
     * observeVipStatus locked them; an empty adapter or a top card without vt leaves the lock as
     * it is.
     */
    public final void updateSwipeLock() {
        CardResponseBean user = cardAdapter.getItemOrNull(0);
        if (user != null && user.vt) {
            cardLayoutManager.setSwipeLocked(false);
        }
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    public final void loadCards(boolean isRefresh) {
        requestCards(this.filter, isRefresh);
    }

    /**
     * The callback passes isRefresh through, so a refresh replaces the adapter data and a prefetch
     * appends to it.
     */
    public void requestCards(CardRequest filter, boolean isRefresh) {
        ServerApi.getInstance()
                .fetchCardList(this, filter, new ApiCallback<List<CardResponseBean>>() {
                    @Override
                    public void onError(int status, int code, String message,
                            List<CardResponseBean> datas) {
                        onCardsLoadFailed(code);
                    }

                    @Override
                    public void onSuccess(List<CardResponseBean> responseBean, String pager) {
                        onCardsLoaded(responseBean, isRefresh);
                    }
                });
    }

    /**
     * Any failure, whether refresh or prefetch, shows the error overlay, and a tap on that overlay
     * reloads through onRetryClick.
     */
    public void onCardsLoadFailed(int code) {
        showErrorState();
    }

    public void onCardsLoaded(List<CardResponseBean> responseBean, boolean isRefresh) {
        // On refresh the data is replaced and the one-time guide is shown for the first card. On
        // append only non-empty pages are added, and the overlay is chosen from the whole adapter,
        // so an empty page after earlier cards still shows the stack.
        if (isRefresh) {
            cardAdapter.setNewInstance(responseBean);
            if (responseBean == null || responseBean.size() == 0) {
                showEmptyState();
            } else {
                showCardStack();
                showCard(responseBean.get(0));
            }
        } else {
            if (responseBean != null && responseBean.size() > 0) {
                cardAdapter.addData(responseBean);
                cardAdapter.notifyDataSetChanged();
            }
            if (cardAdapter.getData().size() > 0) {
                showCardStack();
            } else {
                showEmptyState();
            }
        }
        updateSwipeLock();
    }

    /**
     * Endless spin on the restore icon while a return request is in flight; the local of the same
     * name in showCard is a separate animator.
     */
    public ObjectAnimator rotateAnimator;
    /**
     * likeHintAnimator is the guide's tilt-and-return loop; fadeSequenceAnimator fades the guide
     * out and back in when it switches to the left-swipe hint.
     */
    public AnimatorSet likeHintAnimator;
    public AnimatorSet fadeSequenceAnimator;
    public ObjectAnimator fadeOutAnimator;

    /**
     * Guide view inside cardContainer, replaced each time showCard runs.
     */
    public SwipeGuideBinding cardItemBinding;

    /**
     * Plays a one-time swipe guide over the first card: a right tilt with the like hint, then
     * after a press a left tilt with the dislike hint, then a photo preview whose touch ends the
     * guide. Returns at once after UserManager has recorded the guide as shown.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void showCard(CardResponseBean card) {
        if (UserManager.getInstance().isSwipeGuideShown()) {
            return;
        }
        // Cancelling first and clearing the container keep a second refresh from stacking guides
        // or leaving old hint messages queued.
        cancelAnimations();
        binding.cardContainer.removeAllViews();
        cardItemBinding = SwipeGuideBinding.inflate(LayoutInflater.from(requireContext()),
                binding.cardContainer, true);

        int translationX = DisplayUtils.dp2px(requireContext(), 29f);

        // The background is the first mixed photo: its cover when photoType is 1, otherwise its
        // photo URL. It falls back to card.avatar when there are no photos.
        String avatar;
        if (card.mixPhotos != null && card.mixPhotos.size() > 0) {
            if (card.mixPhotos.get(0).photoType == 1) {
                avatar = card.mixPhotos.get(0).coverUrl;
            } else {
                avatar = card.mixPhotos.get(0).photoUrl;
            }
        } else {
            avatar = card.avatar;
        }
        // The same options are reused for the preview in onPreviewLoadTouch, so both views show
        // the image cropped, darkened, blurred and rounded in the same way.
        RequestOptions options = new RequestOptions()
                .transform(
                        //中心裁剪
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        //颜色
                        new jp.wasabeef.glide.transformations.ColorFilterTransformation(Color.parseColor("#80000000")),
                        //模糊
                        new jp.wasabeef.glide.transformations.BlurTransformation(80),
                        //圆角
                        new RoundedCorners(DisplayUtils.dp2px(requireContext(), 28f)));
        com.bumptech.glide.Glide.with(this)
                .load(avatar)
                .apply(options)
                .placeholder(R.drawable.img_swipe_placeholder)
                .error(R.drawable.img_swipe_placeholder)
                .into(cardItemBinding.backgroundImage);
        // One loop lasts 1600 ms: a 700 ms decelerating tilt to 5 degrees with a 29 dp shift, a
        // 600 ms hold (alpha 1 to 1 changes nothing), then a 300 ms overshooting return.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(cardItemBinding.root,
                "rotation", 0, 5);
        ObjectAnimator translationXAnimator =
                ObjectAnimator.ofFloat(cardItemBinding.root,
                        "translationX", 0, translationX);
        rotateAnimator.setDuration(700);
        rotateAnimator.setInterpolator(new DecelerateInterpolator());
        translationXAnimator.setDuration(700);
        translationXAnimator.setInterpolator(new DecelerateInterpolator());
        AnimatorSet initAnimatorSet = new AnimatorSet();
        initAnimatorSet.playTogether(rotateAnimator, translationXAnimator);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(cardItemBinding.root, "alpha", 1, 1);
        alpha.setDuration(600);

        ObjectAnimator rotateAnimator2 = ObjectAnimator.ofFloat(cardItemBinding.root,
                "rotation", 5, 0);
        ObjectAnimator translationXAnimator2 = ObjectAnimator
                .ofFloat(cardItemBinding.root, "translationX", translationX, 0);
        rotateAnimator2.setDuration(300);
        rotateAnimator2.setInterpolator(new OvershootInterpolator(1.2f));
        translationXAnimator2.setDuration(300);
        translationXAnimator2.setInterpolator(new OvershootInterpolator(1.2f));
        AnimatorSet tAnimatorSet = new AnimatorSet();
        tAnimatorSet.playTogether(rotateAnimator2, translationXAnimator2);

        // Attached in onCardPressTouch in place of jAnimatorListener.
        Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                handler.removeMessages(MSG_HINT_AFTER_PRESS);
                handler.sendEmptyMessageDelayed(MSG_HINT_AFTER_PRESS, 1500);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };

        Animator.AnimatorListener jAnimatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                handler.removeMessages(MSG_HINT);
                handler.sendEmptyMessageDelayed(MSG_HINT, 1500);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };

        //来回的动画
        likeHintAnimator = new AnimatorSet();
        // The three steps play in order and the set holds them by reference, so onCardPressTouch
        // can change their values to make later runs tilt left.
        likeHintAnimator.playSequentially(initAnimatorSet, alpha, tAnimatorSet);
        likeHintAnimator.start();
        // Each finished run posts MSG_HINT, which restarts this same set after 1500 ms.
        likeHintAnimator.addListener(jAnimatorListener);

        //动画期间拦截触摸
        View.OnTouchListener onTouchListener = (v, event) -> true;
        //按下后显示照片预览
        View.OnTouchListener dragDealer = (v, event) -> onPreviewLoadTouch(avatar, options, v, event);

        // When the fade-out ends, the guide is reset to no tilt, switched to the left hint, given
        // the preview touch handler and the hint loop is restarted, while fadeInAnimator brings
        // the guide back into view.
        fadeOutAnimator = ObjectAnimator.ofFloat(cardItemBinding.root, "alpha", 1, 0);
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(cardItemBinding.root, "alpha", 0, 1);
        fadeOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                cardItemBinding.root.setRotation(0);
                cardItemBinding.root.setTranslationX(0);
                // From here the next press opens the photo preview.
                cardItemBinding.root.setOnTouchListener(dragDealer);
                cardItemBinding.leftLayout.setVisibility(View.VISIBLE);
                cardItemBinding.rightLayout.setVisibility(View.GONE);
                likeHintAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fadeOutAnimator.setDuration(300);
        fadeInAnimator.setDuration(300);

        fadeSequenceAnimator = new AnimatorSet();
        fadeSequenceAnimator.playSequentially(fadeOutAnimator, fadeInAnimator);

        // The first press switches the guide to the left hint; the animators are passed in so
        // their values can be changed there.
        cardItemBinding.root.setOnTouchListener((v, ev) -> onCardPressTouch(onTouchListener,
                animatorListener, rotateAnimator, translationXAnimator, translationX,
                rotateAnimator2, translationXAnimator2, v, ev));
        CustomTitleTextView.TextSpan likeHighlight = new CustomTitleTextView.TextSpan();
        likeHighlight.textRes = R.string.like;
        likeHighlight.colorRes = R.color.white;
        cardItemBinding.rightGuideText.setText(R.string.swipe_right_hint,
                new CustomTitleTextView.TextSpan[]{likeHighlight});
        CustomTitleTextView.TextSpan dislikeHighlight = new CustomTitleTextView.TextSpan();
        dislikeHighlight.textRes = R.string.dislike;
        dislikeHighlight.colorRes = R.color.white;
        cardItemBinding.leftGuideText.setText(R.string.swipe_left_hint,
                new CustomTitleTextView.TextSpan[]{dislikeHighlight});

        // Starts on the right-swipe hint with the like button selected to match.
        cardItemBinding.leftLayout.setVisibility(View.GONE);
        cardItemBinding.rightLayout.setVisibility(View.VISIBLE);
        binding.ivLike.setSelected(true);

        cardItemBinding.root.setVisibility(View.VISIBLE);
        // The real top card is hidden under the guide, and the three buttons ignore clicks until
        // onPreviewTouch restores them.
        cardAdapter.setFirstCardHidden(true);

        binding.cardContainer.setVisibility(View.VISIBLE);
        binding.flRestore.setClickable(false);
        binding.ivDislike.setClickable(false);
        binding.ivLike.setClickable(false);
    }

    /**
     * Handles the second press. Only ACTION_DOWN acts and other actions are consumed; it stops the
     * hint loop, unhides the real card and swaps the guide for a photo preview of the same image.
     */
    private boolean onPreviewLoadTouch(String avatar, RequestOptions options, View v,
            MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        // Listeners are removed before cancel because cancel calls onAnimationEnd, which would
        // otherwise post another hint message.
        likeHintAnimator.removeAllListeners();
        likeHintAnimator.cancel();

        handler.removeMessages(MSG_HINT_AFTER_PRESS);
        handler.removeMessages(MSG_HINT);
        cardAdapter.setFirstCardHidden(false);
        binding.ivLike.setSelected(false);
        binding.ivDislike.setSelected(false);
        binding.flRestore.setSelected(false);
        binding.cardContainer.removeView(cardItemBinding.root);
        SwipeGuidePhotoBinding previewLayoutBinding = SwipeGuidePhotoBinding
                .inflate(LayoutInflater.from(requireContext()), binding.cardContainer,
                        true);
        com.bumptech.glide.Glide.with(this)
                .load(avatar)
                .apply(options)
                .placeholder(R.drawable.img_swipe_placeholder)
                .error(R.drawable.img_swipe_placeholder)
                .into(previewLayoutBinding.ivBg);
        previewLayoutBinding.rootView.setOnTouchListener(
                (v1, event1) -> onPreviewTouch(previewLayoutBinding, v1, event1));
        return true;
    }

    /**
     * Any touch action on the preview ends the guide: it hides the container, records the guide as
     * shown so showCard skips it from then on, and makes the buttons clickable again.
     */
    private boolean onPreviewTouch(SwipeGuidePhotoBinding previewLayoutBinding, View v, MotionEvent event) {
        binding.cardContainer.removeView(previewLayoutBinding.rootView);
        binding.cardContainer.setVisibility(View.GONE);
        UserManager.getInstance().markSwipeGuideShown();
        binding.flRestore.setClickable(true);
        binding.ivDislike.setClickable(true);
        binding.ivLike.setClickable(true);
        binding.flRestore.setSelected(false);
        binding.ivDislike.setSelected(false);
        binding.ivLike.setSelected(false);
        return true;
    }

    /**
     * Handles the first press on the guide, on ACTION_DOWN only. It blocks further touches until
     * fadeOutAnimator installs the preview handler, swaps the hint listener, mirrors the tilt and
     * shift to negative values and starts the fade.
     */
    private boolean onCardPressTouch(View.OnTouchListener onTouchListener,
            Animator.AnimatorListener animatorListener, ObjectAnimator rotateAnimator,
            ObjectAnimator translationXAnimator, int translationX,
            ObjectAnimator rotateAnimator2, ObjectAnimator translationXAnimator2, View v, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        likeHintAnimator.removeAllListeners();
        likeHintAnimator.cancel();

        handler.removeMessages(MSG_HINT_AFTER_PRESS);
        handler.removeMessages(MSG_HINT);

        cardItemBinding.root.setOnTouchListener(onTouchListener);
        // From now on each finished run posts MSG_HINT_AFTER_PRESS after 1500 ms instead of
        // MSG_HINT. Both restart the hint, so the hint loops while the guide stays up.
        likeHintAnimator.addListener(animatorListener);

        // Mirrors all four ranges, e.g. 0 to 5 degrees becomes 0 to -5 and 0 to 29 dp becomes 0 to
        // -29 dp, so the loop now leans toward the dislike side.
        rotateAnimator.setFloatValues(0, -5);
        translationXAnimator.setFloatValues(0, -translationX);
        rotateAnimator2.setFloatValues(-5, 0);
        translationXAnimator2.setFloatValues(-translationX, 0);
        fadeSequenceAnimator.start();

        binding.ivLike.setSelected(false);
        binding.ivDislike.setSelected(true);
        return true;
    }

    public AnimatorSet restoreAnimator;

    /**
     * Animates the restored card back onto the stack from the pose it had when it was last swiped
     * away, then puts it back at index 0. A null card does nothing.
     */
    public final void animateRestore(CardResponseBean card) {
        if (card == null) {
            return;
        }
        //执行动画
        cardAdapter.bindCard(binding.restoreCardBinding, null, card, false, 0);
        // Size, scale, offset and rotation come from swipeHelper's record of the last swiped item,
        // so the card starts where it left the screen.
        LastItemState restoreItemState = swipeHelper.getLastItemState();
        ViewGroup.LayoutParams layoutParams = binding.restoreCardBinding.root.getLayoutParams();
        layoutParams.width = restoreItemState.width;
        layoutParams.height = restoreItemState.height;
        binding.restoreCardBinding.root.setLayoutParams(layoutParams);
        binding.restoreCardBinding.root.setScaleX(restoreItemState.scaleX);
        binding.restoreCardBinding.root.setScaleY(restoreItemState.scaleY);

        ObjectAnimator translationXAnimator = ObjectAnimator
                .ofFloat(binding.restoreCardBinding.root, "translationX",
                        restoreItemState.translationX, 0);
        ObjectAnimator translationYAnimator = ObjectAnimator
                .ofFloat(binding.restoreCardBinding.root, "translationY",
                        restoreItemState.translationY, 0);
        ObjectAnimator rotationAnimator = ObjectAnimator
                .ofFloat(binding.restoreCardBinding.root, "rotation", restoreItemState.rotation,
                        0);

        // A restore still running is cancelled with its listeners removed, so its end handler
        // cannot insert its card as well.
        if (restoreAnimator != null) {
            restoreAnimator.removeAllListeners();
            restoreAnimator.cancel();
        }
        restoreAnimator = new AnimatorSet();
        restoreAnimator.setDuration(700);
        restoreAnimator.setInterpolator(new OvershootInterpolator(1.2f));
        restoreAnimator.playTogether(translationXAnimator, translationYAnimator, rotationAnimator);
        restoreAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.restoreCardBinding.root.setVisibility(View.VISIBLE);
                setSwipeEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Inserting only at the end keeps the stack unchanged during the 700 ms animation.
                // Clearing restoreCard means the next restore needs a new pass first.
                cardAdapter.getData().add(0, card);
                cardAdapter.notifyDataSetChanged();
                binding.restoreCardBinding.root.setVisibility(View.GONE);
                setSwipeEnabled(true);
                restoreCard = null;
                binding.restoreCardBinding.root.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        restoreAnimator.start();
    }

    @Override
    public void onClick(View v) {
        // Restore is ignored when there is no restoreCard, during a swipe, or while the spinner
        // runs, so a second tap cannot send another return while one is pending.
        switch (v.getId()) {
            case R.id.fl_restore:
            case R.id.iv_restore:
                if (restoreCard != null) {
                    if (!swipeEnabled || (rotateAnimator != null && rotateAnimator.isRunning())) {
                        return;
                    }
                    startRotateAnimation();
                    // The animation waits for the server: onSwipeResult starts it, while
                    // onSwipeActionFailed only stops the spinner and leaves restoreCard set for
                    // another try.
                    sendSwipeAction(new Action("return", restoreCard.nimId), true, restoreCard);
                }
                break;
            case R.id.iv_dislike:
                performDislike();
                break;
            case R.id.iv_like:
                performLike();
                break;
            default:
                break;
        }
    }

    /**
     * Passed to swipeItemAnimator.swipe and compared with the direction given to onChildDraw and
     * onItemSwiped.
     */
    private static final int DIRECTION_FAR_LEFT  = 4;
    private static final int DIRECTION_FAR_RIGHT = 8;

    /**
     * 不喜欢按钮
     */
    public final void performDislike() {
        if (!swipeEnabled) {
            return;
        }

        // With no swipes left the membership dialog opens and no swipe starts. Otherwise
        // swipeEnabled stays false until the swipe listener sets it back.
        if (!cardLayoutManager.hasRemainingSwipes()) {
            BuyMemberDialog.launchFromFragmentWithPosition(this, BuyMemberPosition.SWIPE_NO_LIMIT);
            return;
        }

        setSwipeEnabled(false);
        swipeItemAnimator.swipe(DIRECTION_FAR_LEFT);
    }

    /**
     * 喜欢按钮
     */
    public final void performLike() {
        if (!swipeEnabled) {
            return;
        }

        // Same flow as performDislike, but toward the right, which onItemSwiped reports as a like.
        if (!cardLayoutManager.hasRemainingSwipes()) {
            BuyMemberDialog.launchFromFragmentWithPosition(this, BuyMemberPosition.SWIPE_NO_LIMIT);
            return;
        }

        setSwipeEnabled(false);
        swipeItemAnimator.swipe(DIRECTION_FAR_RIGHT);
    }

    /**
     * 不检查剩余次数的喜欢
     */
    public final void performLikeWithoutLimit() {
        // Skips hasRemainingSwipes, so it swipes even when the limit is reached; only swipeEnabled
        // can stop it.
        if (!swipeEnabled) {
            return;
        }

        setSwipeEnabled(false);
        swipeItemAnimator.swipe(DIRECTION_FAR_RIGHT);
    }

    /**
     * Triggered by filterEvent on the activity-scoped CardViewModel. The dialog starts from the
     * current filter and reports back through applyFilter.
     */
    public final void showFilterDialog() {
        FilterDialog filterDialog = FilterDialog.newInstance(filter);
        filterDialog.setListener(this::applyFilter);
        filterDialog.show(getChildFragmentManager(), "filterDialog");
    }

    private void applyFilter(boolean onlineFilter, boolean firstFilter) {
        // Nothing happens when both choices match the current 0/1 flags. Example: firstFilter is
        // 1, the dialog returns firstFilter true and the online choice is unchanged, so no VIP
        // check or reload runs.
        boolean isFirstFilter = this.filter.firstFilter == 1;
        boolean isOnlineFilter = this.filter.onlineFilter == 1;

        if (isFirstFilter != firstFilter || isOnlineFilter != onlineFilter) {
            VipStatusManager.getInstance().checkVip(this, new FilterStatusListener(this, firstFilter, onlineFilter));
        }
    }

    @Override
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * Removes only the first card whose stringId equals the tag's text; a later duplicate stays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlock(TagInfo tagInfo) {
        if (cardAdapter == null) {
            return;
        }
        if (cardAdapter != null) {
            boolean isChange = false;
            Iterator<CardResponseBean> iterator = cardAdapter.getData().iterator();
            while (iterator.hasNext()) {
                CardResponseBean next = iterator.next();
                if (tagInfo.text.equals(next.stringId)) {
                    iterator.remove();
                    isChange = true;
                    break;
                }
            }
            if (isChange) {
                cardAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(RefreshEvent event) {
        // Rechecks VIP at once when resumed. Otherwise it waits for the next ON_RESUME, and the
        // observer removes itself after firing once.
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            observeVipStatus();
        } else {
            getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event eventx) {
                    if (eventx == Lifecycle.Event.ON_RESUME) {
                        observeVipStatus();
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
    }

    /**
     * Reuses one animator. A restart cancels the current spin first so it begins again from 0
     * degrees, and it repeats until cancelRotateAnimation.
     */
    public final void startRotateAnimation() {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(binding.ivRestore,
                    "rotation", 0, -360);
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
            rotateAnimator.setDuration(800);
            rotateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        } else {
            rotateAnimator.cancel();
        }
        rotateAnimator.start();
    }

    /**
     * Neither path shows the loading overlay first; onCardsLoaded or onCardsLoadFailed replaces
     * whatever overlay is visible.
     */
    public final void observeVipStatus() {
        VipStatusManager.getInstance()
                .checkVip(this, new VipStatusManager.VipStatusListener() {
                    @Override
                    public void onFailure() {
                        loadCards(true);
                    }

                    @Override
                    public void onSuccess(SwitchInfo switchInfo) {
                        // A non-VIP (switchEnabled false) gets the swipes locked. The list is
                        // refreshed whether the check succeeds or fails.
                        if (!switchInfo.switchEnabled) {
                            cardLayoutManager.setSwipeLocked(true);
                        }
                        loadCards(true);
                    }
                });
    }

    /**
     * MSG_HINT_AFTER_PRESS and MSG_HINT both restart the like hint after their delay, and
     * MSG_DISMISS starts dismissAnimator. Posted on the main looper so animators are touched on the
     * UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_HINT_AFTER_PRESS:
                case MSG_HINT:
                    likeHintAnimator.start();
                    break;
                case MSG_DISMISS:
                    dismissAnimator.start();
                    break;
                default:
                    break;
            }
        }
    };
    public AnimatorSet dismissAnimator;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwipeEvent(OptionItem option) {
        if (cardAdapter == null) {
            return;
        }
        CardResponseBean topCard = cardAdapter.getItemOrNull(0);
        if (topCard == null || !TextUtils.equals(topCard.nimId, option.label)) {
            sendSwipeAction(
                    new Action((option.type == OptionItem.TYPE_PASS) ? "pass" : "like",
                            option.label),
                    false,
                    null
            );
        } else {
            getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event eventx) {
                    if (eventx == Lifecycle.Event.ON_RESUME) {
                        if (option.type == OptionItem.TYPE_PASS) {
                            performDislike();
                        } else {
                            performLike();
                        }
                        source.getLifecycle().removeObserver(this);
                    }
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPhotosEvent(CountedItem countedItem) {
        if (cardAdapter == null) {
            return;
        }
        for (CardResponseBean next : cardAdapter.getData()) {
            if (TextUtils.equals(next.stringId, countedItem.label)) {
                if (next.mixPhotos != null && next.mixPhotos.size() > 0) {
                    if (countedItem.count < next.mixPhotos.size()) {
                        next.ss = countedItem.count;
                    } else {
                        next.ss = next.mixPhotos.size() - 1;
                    }
                    cardAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops every animator whose end callback could touch the binding after the view is gone.
        if (restoreAnimator != null) {
            restoreAnimator.removeAllListeners();
            restoreAnimator.cancel();
        }
        if (cardAdapter != null) {
            cardAdapter.cancelAnimators();
        }
        cancelRotateAnimation();
        cancelAnimations();
        // Drops pending hint and dismiss messages so no delayed restart fires after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Each listener is removed before cancel because cancel calls onAnimationEnd; otherwise
     * fadeOutAnimator's end would restart the hint and the hint listeners would post new messages.
     */
    public final void cancelAnimations() {
        if (likeHintAnimator != null) {
            likeHintAnimator.removeAllListeners();
            likeHintAnimator.cancel();
        }
        if (fadeOutAnimator != null) {
            fadeOutAnimator.removeAllListeners();
            fadeOutAnimator.cancel();
        }
        if (fadeSequenceAnimator != null) {
            fadeSequenceAnimator.removeAllListeners();
            fadeSequenceAnimator.cancel();
        }
        if (dismissAnimator != null) {
            dismissAnimator.removeAllListeners();
            dismissAnimator.cancel();
        }
        handler.removeMessages(MSG_HINT_AFTER_PRESS);
        handler.removeMessages(MSG_HINT);
    }

    public final void cancelRotateAnimation() {
        if (rotateAnimator != null) {
            rotateAnimator.removeAllListeners();
            rotateAnimator.cancel();
            // Resets the icon upright, since the spin can stop partway through a turn.
            binding.ivRestore.setRotation(0);
        }
    }

    /**
     * A restore plays animateRestore with the saved card, and a like or pass opens the match
     * dialog when matched is set. card is read only for a restore, so it may be null otherwise.
     * The spinner stops in every case.
     */
    public void onSwipeResult(WrapperBean statusInfo, boolean isRestore, CardResponseBean user) {
        if (isRestore) {
            animateRestore(user);
        } else {
            if (statusInfo.matched) {
                MatchSuccessDialog dialog = MatchSuccessDialog.newInstanceFromMatch(statusInfo);
                dialog.show(getChildFragmentManager(), "matchSucDialog");
            }
        }
        cancelRotateAnimation();
    }

    /**
     * isRestore and card are captured by the callback, so each result is handled for the request
     * that produced it.
     */
    public void sendSwipeAction(Action action, boolean isRestore, CardResponseBean card) {
        ServerApi.getInstance()
                .swipe(this, action, new ApiCallback<WrapperBean>() {
                    @Override
                    public void onSuccess(WrapperBean statusInfo, String pager) {
                        onSwipeResult(statusInfo, isRestore, card);
                    }

                    @Override
                    public void onError(int status, int code, String message,
                            WrapperBean statusInfo) {
                        onSwipeActionFailed(code, isRestore);
                    }
                });
    }

    /**
     * Applies to like, pass and return failures alike, so a failed like with code 35 also opens
     * the SWIPE_RESTORE dialog. The spinner is stopped in every case.
     */
    public void onSwipeActionFailed(int code, boolean isRestore) {
        if (code == 35) {
            BuyMemberDialog.launchFromFragmentWithPosition(this, BuyMemberPosition.SWIPE_RESTORE);
        } else if (code == 53) {
            ToastUtils.show(R.string.restore_limit_hint, Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(R.string.network_error, Toast.LENGTH_SHORT);
        }
        cancelRotateAnimation();
    }

    /**
     * The three overlays sit above the stack, and hiding all of them reveals it. Each show method
     * sets all three, so at most one overlay is visible.
     */
    public final void showCardStack() {
        binding.loadingState.root.setVisibility(View.GONE);
        binding.errorState.root.setVisibility(View.GONE);
        binding.emptyState.root.setVisibility(View.GONE);
    }

    public final void showEmptyState() {
        binding.loadingState.root.setVisibility(View.GONE);
        binding.errorState.root.setVisibility(View.GONE);
        binding.emptyState.root.setVisibility(View.VISIBLE);
    }

    public final void showErrorState() {
        binding.loadingState.root.setVisibility(View.GONE);
        binding.errorState.root.setVisibility(View.VISIBLE);
        binding.emptyState.root.setVisibility(View.GONE);
    }

    public final void showLoadingState() {
        binding.loadingState.root.setVisibility(View.VISIBLE);
        binding.errorState.root.setVisibility(View.GONE);
        binding.emptyState.root.setVisibility(View.GONE);
    }

    /**
     * A tap on the error overlay goes back to loading and does a full refresh.
     */
    private void onRetryClick(View v) {
        showLoadingState();
        loadCards(true);
    }

    /**
     * Called by the layout manager; the dialog opens only when hasRemainingSwipes is false.
     */
    private void onSwipeLimitReached() {
        if (!cardLayoutManager.hasRemainingSwipes()) {
            BuyMemberDialog.launchFromFragmentWithPosition(this, BuyMemberPosition.SWIPE_NO_LIMIT);
        }
    }

}
