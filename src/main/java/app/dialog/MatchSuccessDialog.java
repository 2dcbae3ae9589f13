/*
 * Shows a full-screen match result with both avatars, a quick message box and profile and follow
 * actions, sliding its top and bottom halves in and out. The factory methods and setMatchInfo
 * store the matched user as Gson JSON in the arguments, together with an optional purchase
 * position and delay, and onCreate reads them back. onViewCreated binds the views, then measures
 * both halves after the first layout to build the entry animation. Exit builds a fresh animator
 * set, sets the animating flag and reuses runEnterAnimation, so the shared end listener dismisses
 * instead of opening the purchase dialog.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.ImageLoader;
import api.UserManager;

import base.BaseFragment;
import app.bean.WrapperBean;
import app.binding.MatchSuccessBinding;
import app.call.VideoCallHelper;
import app.membership.MemberPayManager;
import lifecycle.ActivityTracker;
import app.common.KeyboardHelper;

import com.google.gson.Gson;
import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.locku.base.utils.BuyMemberPosition;
import com.dratalio.lockuchat.bean.rsp.FreeMsgNumRst;
import com.dratalio.lockuchat.ui.ChatMessageSender;
import com.dratalio.lockuchat.view.CustomTitleTextView;
import com.lorvavan.video.R;
import com.lorvavan.video.module.ui.dialog.BuyMemberDialog;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MatchSuccessDialog extends BaseFragment<MatchSuccessBinding> implements DialogInterface.OnKeyListener {

    public static final String MATCH_SUCCESS_TAG = "matchSucDialog";

    public static final String MATCH_DATA_KEY ="matchData";
    public static final String BUY_MEMBER_POSITION_KEY = "buyMemberPosition";
    public static final String DELAY_SHOW_MS_KEY = "delayShowMs";

    public static final long HIDE_ANIMATION_DURATION = 400;
    public static final long SHOW_ANIMATION_DURATION = 400;

    /**
     * Restored from the arguments in onCreate; onViewCreated and onSendClicked dereference it
     * without a null check, so the arguments must carry match data before the view is created.
     */
    public UserInfo matchUser;
    /**
     * Created anew for each view in onViewCreated.
     */
    public ChatMessageSender chatSender;

    /**
     * Null until the first layout pass builds the entry set; runExitAnimation checks this and
     * dismisses at once when no animation exists yet.
     */
    public AnimatorSet animatorSet;
    /**
     * Distance that pushes the bottom view past its own bottom edge, measured once in
     * onGlobalLayout and reused by the exit animation.
     */
    public int translationOffset;

    /**
     * False during entry and true once exit starts; the end listener in runEnterAnimation reads it
     * to choose between launching the purchase dialog and dismissing.
     */
    public boolean animating = false;
    /**
     * Set in onDestroyView so that the chat callback stops calling requireActivity once the view
     * is gone.
     */
    public boolean destroyed;
    /**
     * Main-thread handler for the deferred entry start and the delayed purchase launch;
     * onDestroyView clears all of its messages.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public BuyMemberPosition buyMemberPosition;
    public long delayShowMs;

    /**
     * The host activity's toString, recorded on view creation and used as the key removed from
     * ActivityTracker on destroy.
     */
    public String activityName;

    /**
     * Plain variant: no purchase dialog follows the entry animation, and there is no delay.
     */
    public static MatchSuccessDialog newInstance(UserInfo matchUser) {
        return newInstanceWithOptions(matchUser, null, 0L);
    }

    public static MatchSuccessDialog newInstanceFromMatch(WrapperBean wrapperBean) {
        return newInstanceFromMatchWithOptions(wrapperBean, null, 0L);
    }

    public static MatchSuccessDialog newInstanceWithOptions(UserInfo matchUser, BuyMemberPosition buyMemberPosition,
                                                            long delayShowMs) {
        MatchSuccessDialog dialog = new MatchSuccessDialog();
        Bundle bundle = new Bundle();
        // A null position is stored as is and means no purchase dialog after entry.
        bundle.putString(MATCH_DATA_KEY, new Gson().toJson(matchUser));
        bundle.putSerializable(BUY_MEMBER_POSITION_KEY, buyMemberPosition);
        bundle.putLong(DELAY_SHOW_MS_KEY, delayShowMs);
        dialog.setArguments(bundle);
        return dialog;
    }

    public static MatchSuccessDialog newInstanceFromMatchWithOptions(WrapperBean wrapperBean,
                                                                     BuyMemberPosition buyMemberPosition,
                                                                     long delayShowMs) {
        UserInfo matchUser = toUserInfo(wrapperBean);
        return newInstanceWithOptions(matchUser, buyMemberPosition, delayShowMs);
    }

    /**
     * Copies only the name, the three avatar sizes, nimId, id and countryUr from the order; every
     * other UserInfo field keeps its default.
     */
    public static UserInfo toUserInfo(WrapperBean wrapperBean) {
        UserInfo userInfo = new UserInfo();
        userInfo.name = wrapperBean.order.name;
        userInfo.middleAvatar = wrapperBean.order.middleAvatar;
        userInfo.avatar = wrapperBean.order.avatar;
        userInfo.smallAvatar = wrapperBean.order.smallAvatar;
        userInfo.nimId = wrapperBean.order.nimId;
        userInfo.id = wrapperBean.order.id;
        userInfo.countryUr = wrapperBean.order.countryUr;
        return userInfo;
    }

    @Override
    public MatchSuccessBinding inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return MatchSuccessBinding.inflate(inflater, container, false);
    }

    /**
     * Replaces the whole arguments bundle, writing the current buyMemberPosition and delayShowMs
     * fields next to the new user; before onCreate has run these are null and 0.
     */
    public void setMatchInfo(UserInfo matchUser) {
        Bundle bundle = new Bundle();
        bundle.putString(MATCH_DATA_KEY, new Gson().toJson(matchUser));
        bundle.putSerializable(BUY_MEMBER_POSITION_KEY, buyMemberPosition);
        bundle.putLong(DELAY_SHOW_MS_KEY, delayShowMs);
        setArguments(bundle);
    }

    public void setMatchInfoFrom(WrapperBean wrapperBean) {
        setMatchInfo(toUserInfo(wrapperBean));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.CardFilterDialog);
        Bundle bundle = getArguments();
        if (bundle != null) {
            String matchJson = bundle.getString(MATCH_DATA_KEY);
            matchUser = new Gson().fromJson(matchJson, UserInfo.class);
            buyMemberPosition = (BuyMemberPosition) bundle.getSerializable(BUY_MEMBER_POSITION_KEY);
            // A missing delay falls back to 0, so the purchase dialog opens as soon as entry ends.
            delayShowMs = bundle.getLong(DELAY_SHOW_MS_KEY, 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Order matters: mark destroyed first so late chat callbacks bail out, then strip the
        // animator listeners so cancelling does not dismiss, then drop pending entry or purchase
        // posts.
        destroyed = true;
        ActivityTracker.remove(activityName);
        cancelAnimation();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is consumed and routed through the exit animation, which dismisses when it ends;
        // all other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            runExitAnimation();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.TOP;
            window.setAttributes(layoutParams);
            // The key listener is attached here because the dialog and its window exist by
            // onStart.
            dialog.setOnKeyListener(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset because a recreated view reuses this instance after onDestroyView has set the
        // flag.
        destroyed = false;
        activityName = requireActivity().toString();
        chatSender = new ChatMessageSender(new ChatMessageSender.MessageSendCallback() {
            @Override
            public void onSendMsg(IMMessage incoming) {
            }

            @Override
            public void onNotifyItemChangedOrAdd(IMMessage incoming) {
            }

            @Override
            public void onNotifyItemChanged(IMMessage message) {
            }

            @Override
            public long getSendUserId() {
                // Falls back to 0 when no match user is loaded.
                return matchUser != null ? matchUser.id : 0;
            }

            @Override
            public void onCanSendMsg(boolean hasRemainFreeMsgCount, FreeMsgNumRst rsp) {
                // When the free messages are used up, opens the membership purchase at the
                // unlimited-chat position, but only while the view is still alive.
                if (!hasRemainFreeMsgCount && !destroyed) {
                    MemberPayManager.SingletonHolder.getInstance().launchMemberPurchase(requireActivity(),
                            BuyMemberPosition.CHAT_NO_LIMIT);
                }
            }
        }, requireActivity());

        animating = false;
        // The title resource gets one span, filled with the matched user's name.
        CustomTitleTextView.TextSpan[] titleSpans = new CustomTitleTextView.TextSpan[1];
        CustomTitleTextView.TextSpan nameSpan = new CustomTitleTextView.TextSpan();
        nameSpan.text = matchUser.name;
        titleSpans[0] = nameSpan;
        binding.titleText.setText(R.string.match_suc_title, titleSpans);
        ImageLoader.load(getContext(), matchUser.smallAvatar, binding.matchAvatar, R.drawable.img_avatar_placeholder);
        UserInfo self = UserManager.getInstance().getUserInfo();
        if (self != null) {
            ImageLoader.load(getContext(), self.smallAvatar, binding.selfAvatar, R.drawable.img_avatar_placeholder);
        }
        // The profile and follow buttons get click listeners only in the branch that shows the
        // country layout; that branch is also taken when there is no self info.
        if (self != null && "".equalsIgnoreCase(self.country)) {
            binding.countryLayout.setVisibility(View.GONE);
        } else {
            binding.countryLayout.setVisibility(View.VISIBLE);
            binding.profileButton.setOnClickListener(this::onProfileClicked);
            binding.followButton.setOnClickListener(this::onFollowClicked);
        }
        binding.sendButton.setOnClickListener(this::onSendClicked);
        // Stays hidden until onAnimationStart sets alpha to 1, so the content is not seen at its
        // resting place before the halves are moved off screen.
        binding.contentLayout.setAlpha(0);
        // wait for layout config then trigger the animation
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so that the measurement and animator setup run once, not on every
                // later layout.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] topViewLocation = new int[2];
                binding.topView.getLocationOnScreen(topViewLocation);
                int[] bottomViewLocation = new int[2];
                binding.bottomView.getLocationOnScreen(bottomViewLocation);
                // Worked example: a bottom view at screen y 1200 with height 400 gives 1600, so it
                // starts 1600 px below its resting place.
                translationOffset = bottomViewLocation[1] + binding.bottomView.getHeight();
                // setup animation
                final int translationY = topViewLocation[1] + binding.topView.getHeight();
                // A top view at y 100 with height 300 starts at -400, which puts its bottom edge
                // exactly at the screen top.
                ObjectAnimator topAnimator = ObjectAnimator.ofFloat(binding.topView, "translationY", -translationY, 0);
                ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(binding.bottomView, "translationY", translationOffset, 0);
                animatorSet = new AnimatorSet();
                animatorSet.setDuration(SHOW_ANIMATION_DURATION);
                animatorSet.setInterpolator(new AnticipateInterpolator());
                animatorSet.playTogether(topAnimator, bottomAnimator);
                // start the animation
                handler.post(() -> runEnterAnimation());
            }
        });
        binding.closeButton.setOnClickListener(this::onCloseClicked);
    }

    private void onProfileClicked(View v) {
        if (matchUser != null) {
            VideoCallHelper.openProfile(requireActivity(), matchUser);
        }
    }

    private void onFollowClicked(View v) {
        if (matchUser != null) {
            VideoCallHelper.follow(requireActivity(), matchUser);
        }
    }

    private void onSendClicked(View v) {
        String inputText = binding.inputText.getText().toString();
        if (TextUtils.isEmpty(inputText)) {
            // Empty input sends the hint text instead, so a tap always sends something; the box is
            // then cleared and the dialog exits whatever the free-message check decides.
            inputText = binding.inputText.getHint().toString();
        }
        // One-to-one text message addressed to the matched user's nimId.
        IMMessage message = MessageBuilder.createTextMessage(matchUser.nimId, SessionTypeEnum.P2P, inputText);
        chatSender.sendWithFreeCheck(message, false);
        binding.inputText.setText("");
        runExitAnimation();
    }

    private void onCloseClicked(View v) {
        runExitAnimation();
    }

    public final void runEnterAnimation() {
        // A listener is added on every call; the exit path reaches here with a new set, so each
        // set carries exactly one.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                binding.contentLayout.setAlpha(1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // During entry the set ends with the purchase launch if a position was given;
                // during exit it ends with dismissal.
                if (!animating) {
                    if (buyMemberPosition != null) {
                        // The delay comes from the arguments; onDestroyView removes this post if
                        // the view is destroyed first.
                        handler.postDelayed(() -> launchBuyMemberDialog(), delayShowMs);
                    }
                } else {
                    dismiss();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            private void launchBuyMemberDialog() {
                BuyMemberDialog.launchFromFragmentWithPosition(MatchSuccessDialog.this, buyMemberPosition);
            }
        });
        animatorSet.start();
    }

    public void runExitAnimation() {
        // No layout pass yet means there is no entry set, so dismiss without animating.
        if (animatorSet == null) {
            dismiss();
            return;
        }
        // Strips the entry listener before cancelling, so the cancelled entry can neither launch
        // the purchase dialog nor dismiss.
        cancelAnimation();
        // Set before runEnterAnimation attaches its listener, so the end of this set dismisses.
        animating = true;
        animatorSet = new AnimatorSet();
        int[] topViewLocation = new int[2];
        binding.topView.getLocationOnScreen(topViewLocation);
        // Recomputed from the current screen position; the bottom half reuses the
        // translationOffset measured at entry.
        final int translationY = topViewLocation[1] + binding.topView.getHeight();
        ObjectAnimator topAnimator = ObjectAnimator.ofFloat(binding.topView, "translationY", 0, -translationY);
        ObjectAnimator bottomAnimator = ObjectAnimator.ofFloat(binding.bottomView, "translationY", 0, translationOffset);
        animatorSet.setInterpolator(new AnticipateInterpolator());
        animatorSet.playTogether(topAnimator, bottomAnimator);
        // This later setInterpolator call replaces the earlier one, so exit uses
        // anticipate-overshoot.
        animatorSet.setInterpolator(new AnticipateOvershootInterpolator());
        animatorSet.setDuration(HIDE_ANIMATION_DURATION);
        runEnterAnimation();
    }

    public final void cancelAnimation() {
        if (animatorSet != null) {
            // Listeners go before cancel because cancelling an Animator also calls onAnimationEnd,
            // which would otherwise dismiss or schedule the purchase dialog.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden while the view is still attached; dismissAllowingStateLoss avoids
        // the exception a plain dismiss raises after state is saved.
        hideKeyboard();
        dismissAllowingStateLoss();
    }

    public final void hideKeyboard() {
        final View view = getView();
        if (view != null) {
            KeyboardHelper.hide(view);
        }
    }
}
