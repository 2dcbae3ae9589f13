/*
 * Shows one call held by CallManager and redraws itself from that manager's state. The activity
 * registers itself as the manager's listener. onCreate then resumes, answers or places a call
 * according to the intent extras. Each state change toggles the ringing, connecting and in-call
 * controls. The peer's IM text messages feed the chat list and gift messages play on an overlay,
 * whether they arrive or are sent from here. onCallEnded closes the screen, except when free time
 * ran out, where closing the intercept dialog closes it. A subclass changes only channelType,
 * which picks the call kind and whether the video parts show.
 */
package com.dratalio.lockuchat.aavg2.ui.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dratalio.lockuchat.adapter.chat.VideoCallTextMessageAdapter;
import com.dratalio.lockuchat.attach.GiftMsgAttachment;
import com.dratalio.lockuchat.bean.rsp.User;
import com.dratalio.lockuchat.bean.rsp.VideoMatchInfoResponse;
import com.dratalio.lockuchat.dialog.WordMatchPopup;
import com.dratalio.locku.base.utils.BuyMemberPosition;
import com.lorvavan.video.R;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall;

import java.util.Arrays;
import java.util.List;

import api.ImageLoader;
import app.binding.FreeChatInterceptBinding;
import app.call.CallManager;
import app.chat.binding.AcVideoBinding;
import app.chat.binding.VideoSendMsgBinding;
import app.chat.input.GiftPopupWindow;
import app.membership.MemberPayManager;
import call.CallFloatManager;
import chat.message.MessageSender;
import nertc.CallExtras;
import util.ToastUtils;

/**
 * The video call screen, for both directions: it rings (cancel, or accept / reject), then shows the
 * call with its timer, the text chat laid over it, gifts, mute and camera switch. Leaving it (the
 * small-window button or back) keeps the call going in CallManager with the floating window; a tap
 * on that window reopens this screen with CALL_RESUME. When the free time of a non-member runs out
 * the call ends and the free-chat intercept offers the membership.
 */
public class NERTCVideoCallActivity extends AppCompatActivity implements CallManager.CallListener {
    public AcVideoBinding binding;
    /**
     * The call outlives this activity, so call state is read from the manager rather than kept
     * here.
     */
    public final CallManager calls = CallManager.InstanceHolder.getInstance();
    public VideoCallTextMessageAdapter messageAdapter;
    /**
     * Filled in onMatchInfo and null before it. While null, gifts stay off and no rating opens at
     * the end.
     */
    public User peer;
    /**
     * Both dialogs are kept so onDestroy can dismiss them and no window outlives the activity.
     */
    public Dialog interceptDialog;
    public Dialog sendDialog;
    /** The quick phrases offered under the input of the in-call text chat; a pick fills the input. */
    public WordMatchPopup wordsPopup;

    /**
     * Only messages in the current peer's session count. Text goes to the chat list and gift
     * attachments play; text from anyone else, or any other type, is ignored.
     */
    private final Observer<List<IMMessage>> incomingMessages = messages -> {
        for (IMMessage message : messages) {
            if (message.getMsgType() == MsgTypeEnum.text && TextUtils.equals(message.getSessionId(), calls.getPeerAccid())) {
                addMessage(message);
            } else if (message.getAttachment() instanceof GiftMsgAttachment
                    && TextUtils.equals(message.getSessionId(), calls.getPeerAccid())) {
                playGift((GiftMsgAttachment) message.getAttachment());
            }
        }
    };

    /** The gifts sent from here go out as IM messages to the other party and play on this screen. */
    private final MessageSender giftSender = new MessageSender() {
        @Override
        public void sendMsg(IMMessage msg) {
            NIMClient.getService(MsgService.class).sendMessage(msg, false);
            // Only gifts play here; any other message the gift popup sends just goes out.
            if (msg.getAttachment() instanceof GiftMsgAttachment) {
                playGift((GiftMsgAttachment) msg.getAttachment());
            }
        }
    };

    /** Which kind of call this screen places and answers. */
    public ChannelType channelType() {
        return ChannelType.VIDEO;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AcVideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The list is wired before the message observer is registered below, because addMessage
        // needs it.
        messageAdapter = new VideoCallTextMessageAdapter(this);
        binding.rvChatMsg.setLayoutManager(new LinearLayoutManager(this));
        binding.rvChatMsg.setAdapter(messageAdapter);

        // Cancelling while ringing out and hanging up in a call end the call the same way.
        binding.ivCancel.setOnClickListener(v -> calls.hangUp());
        binding.ivHangup.setOnClickListener(v -> calls.hangUp());
        binding.ivAccept.setOnClickListener(v -> calls.accept());
        binding.ivReject.setOnClickListener(v -> calls.reject());
        binding.ivAudioControl.setOnClickListener(v -> {
            // The icon reads the muted state back from the manager after toggling, so it shows
            // what the manager holds.
            calls.muteAudio(!calls.isAudioMuted());
            binding.ivAudioControl.setSelected(calls.isAudioMuted());
        });
        // The camera switch goes to the RTC instance directly, not through CallManager.
        binding.ivCameraSwitch.setOnClickListener(v -> NERTCVideoCall.sharedInstance().switchCamera());
        binding.ivSmall.setOnClickListener(v -> leave());
        binding.ivChat.setOnClickListener(v -> showSendMessage());
        binding.ivGift.setOnClickListener(v -> showGifts());

        // onCallStateChanged never touches these three views, so on an audio screen they stay
        // hidden for its whole life.
        boolean video = channelType() == ChannelType.VIDEO;
        binding.ivCameraSwitch.setVisibility(video ? View.VISIBLE : View.GONE);
        binding.localVideoView.setVisibility(video ? View.VISIBLE : View.GONE);
        binding.remoteVideoView.setVisibility(video ? View.VISIBLE : View.GONE);

        // Set before a call is started, answered or resumed, so changes from then on reach this
        // screen.
        calls.setListener(this);
        // Back on the screen: the floating window goes.
        CallFloatManager.Companion.getInstance().release();
        // There are three ways in. CALL_RESUME from the floating window reuses the running call
        // and closes at once if it has ended. An invite answers by account and channel. Otherwise
        // a new call goes to CALL_OUT_USER.
        if (getIntent().getBooleanExtra(CallExtras.CALL_RESUME, false)) {
            if (!calls.isCalling()) {
                finish();
                // Skips the observer and the first redraw; onDestroy still removes the listener
                // set above.
                return;
            }
        } else if (getIntent().getBooleanExtra(CallExtras.INVENT_CALL_RECEIVED, false)) {
            calls.receiveCall(getIntent().getStringExtra(CallExtras.INVENT_FROM_ACCOUNT_ID),
                    getIntent().getStringExtra(CallExtras.INVENT_CHANNEL_ID), channelType());
        } else {
            calls.startCall(getIntent().getStringExtra(CallExtras.CALL_OUT_USER), channelType());
        }
        // The observer is a field so onDestroy can unregister this same instance.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessages, true);
        // The first redraw comes from the current state, because a resumed call may already be in
        // call with no change pending.
        onCallStateChanged(calls.getState());
        // A resumed call may already know its match info, so it is applied now.
        if (calls.getMatchInfo() != null) {
            onMatchInfo(calls.getMatchInfo());
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not end the call; it behaves like the small-window button.
        leave();
    }

    /** The call goes on without the screen; the floating window stands for it. */
    public void leave() {
        // The floating window appears only while the manager reports a call. It is told whether
        // this is an audio call.
        if (calls.isCalling()) {
            CallFloatManager.Companion.getInstance().show(this, channelType() == ChannelType.AUDIO);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoing both registrations stops the manager and the IM observer from calling into a
        // destroyed screen.
        calls.removeListener(this);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessages, false);
        if (interceptDialog != null) {
            interceptDialog.dismiss();
        }
        if (sendDialog != null) {
            sendDialog.dismiss();
        }
    }

    @Override
    public void onCallStateChanged(int state) {
        // Each control group shows in exactly one state, and the hint shows in every state but
        // in-call. For example, STATE_INCOMING shows only the accept and reject row plus the
        // invite hint.
        boolean inCall = state == CallManager.STATE_IN_CALL;
        binding.llyCancel.setVisibility(state == CallManager.STATE_OUTGOING ? View.VISIBLE : View.GONE);
        binding.llyInvitedOperation.setVisibility(state == CallManager.STATE_INCOMING ? View.VISIBLE : View.GONE);
        binding.llAcceptLoading.setVisibility(state == CallManager.STATE_ACCEPTING ? View.VISIBLE : View.GONE);
        binding.llyDialogOperation.setVisibility(inCall ? View.VISIBLE : View.GONE);
        binding.llHangupNertc.setVisibility(inCall ? View.VISIBLE : View.GONE);
        binding.cRecordTime.setVisibility(inCall ? View.VISIBLE : View.GONE);
        binding.ivSmall.setVisibility(inCall ? View.VISIBLE : View.GONE);
        binding.rvChatMsg.setVisibility(inCall ? View.VISIBLE : View.GONE);
        binding.tvCallComment.setVisibility(inCall ? View.GONE : View.VISIBLE);
        boolean audio = channelType() == ChannelType.AUDIO;
        // For any state other than these three and in-call, the hint stays visible with its last
        // text.
        if (state == CallManager.STATE_OUTGOING) {
            binding.tvCallComment.setText(R.string.call_waiting_answer);
        } else if (state == CallManager.STATE_INCOMING) {
            binding.tvCallComment.setText(audio ? R.string.call_invite_audio : R.string.call_invite_video);
        } else if (state == CallManager.STATE_ACCEPTING) {
            binding.tvCallComment.setText(R.string.call_connecting);
        }
        if (inCall) {
            // The base is the manager's start time, so a reopened screen shows the full length. A
            // call started 90 s before reopening shows 01:30.
            binding.cRecordTime.setBase(calls.getStartElapsed());
            binding.cRecordTime.start();
            if (!audio) {
                // The views are bound on every in-call redraw, which also covers a reopened screen
                // with fresh views.
                NERTCVideoCall.sharedInstance().setupLocalView(binding.localVideoView);
                NERTCVideoCall.sharedInstance().setupRemoteView(binding.remoteVideoView, calls.getPeerAccid());
            }
        }
    }

    @Override
    public void onMatchInfo(VideoMatchInfoResponse info) {
        binding.tvCallUser.setText(info.nick);
        ImageLoader.load(this, info.avatar, binding.ivCallUser);
        ImageLoader.load(this, info.avatar, binding.ivUserIconBg);
        // Only the id, IM account, nickname and avatar are filled. This peer is then used for the
        // chat list, gifts and the rating.
        peer = new User();
        peer.stringId = info.stringId;
        peer.accid = info.accid;
        peer.nick = info.nick;
        peer.smallUserIcon = info.avatar;
        messageAdapter.setPeerUser(peer);
    }

    @Override
    public void onCallEnded(int reason) {
        // Stopped first, so the shown length freezes while the end is handled.
        binding.cRecordTime.stop();
        // No toast and no finish here; dismissing the intercept dialog closes the screen.
        if (reason == CallManager.END_FREE_TIME_OVER) {
            showFreeChatIntercept();
            return;
        }
        // A reason not listed here ends the call silently.
        if (reason == CallManager.END_REJECTED) {
            ToastUtils.show(R.string.call_rejected, Toast.LENGTH_SHORT);
        } else if (reason == CallManager.END_PEER_HANGUP) {
            ToastUtils.show(R.string.call_peer_hung_up, Toast.LENGTH_SHORT);
        } else if (reason == CallManager.END_FAILED) {
            ToastUtils.show(R.string.call_failed, Toast.LENGTH_SHORT);
        }
        // onCallStateChanged shows the timer only in STATE_IN_CALL and hides it in every other
        // state.
        if (peer != null && binding.cRecordTime.getVisibility() == View.VISIBLE) {
            // A call that was connected ends with its rating, which the bridge opens.
            MemberPayManager.getInstance().getService().showPayError(this, reason, peer.stringId);
        }
        finish();
    }

    public void showSendMessage() {
        VideoSendMsgBinding sendBinding = VideoSendMsgBinding.inflate(getLayoutInflater());
        // Each tap builds a new dialog and popup; sendDialog refers to the latest one.
        Dialog dialog = sendDialog = new Dialog(this);
        dialog.setContentView(sendBinding.getRoot());
        sendBinding.ivSendMsg.setOnClickListener(v -> {
            String text = sendBinding.etMsgContent.getText().toString().trim();
            // Blank text, or any text once the call is over, is not sent, and the dialog stays
            // open.
            if (TextUtils.isEmpty(text) || !calls.isCalling()) {
                return;
            }
            IMMessage message = MessageBuilder.createTextMessage(calls.getPeerAccid(), SessionTypeEnum.P2P, text);
            NIMClient.getService(MsgService.class).sendMessage(message, false);
            // The own message is added here directly; incomingMessages handles only what arrives.
            addMessage(message);
            sendBinding.etMsgContent.setText("");
            dialog.dismiss();
        });
        wordsPopup = new WordMatchPopup(this);
        wordsPopup.setWords(Arrays.asList(getResources().getStringArray(R.array.match_words)));
        wordsPopup.setListener(word -> {
            sendBinding.etMsgContent.setText(word);
            // The cursor goes to the end of the picked phrase.
            sendBinding.etMsgContent.setSelection(word.length());
        });
        // The popup is anchored once the dialog is shown, because a drop-down needs its anchor
        // attached to a window.
        dialog.setOnShowListener(d -> wordsPopup.showAsDropDown(sendBinding.etMsgContent));
        // The popup closes with the dialog so it does not stay on screen alone.
        dialog.setOnDismissListener(d -> wordsPopup.dismiss());
        dialog.show();
    }

    public void addMessage(IMMessage message) {
        messageAdapter.addData(message);
        // Scrolls to the newest row; with 5 messages that is position 4.
        binding.rvChatMsg.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    public void showGifts() {
        // Gifts need the peer from the match info.
        if (peer == null) {
            return;
        }
        new GiftPopupWindow(this, giftSender, SessionTypeEnum.P2P, peer, 1).showAtBottom(binding.getRoot());
    }

    public void playGift(GiftMsgAttachment gift) {
        binding.giftPlayer.setVisibility(View.VISIBLE);
        ImageLoader.load(this, gift.getGiftUrl(), binding.giftPlayer);
        // Each gift posts its own hide. A second gift 2 s after the first is hidden 1 s later,
        // when the first timer fires.
        binding.giftPlayer.postDelayed(() -> binding.giftPlayer.setVisibility(View.GONE), 3000);
    }

    /** The free time is over: the membership is offered; closing the offer closes the screen. */
    public void showFreeChatIntercept() {
        FreeChatInterceptBinding intercept = FreeChatInterceptBinding.inflate(getLayoutInflater());
        if (peer != null) {
            ImageLoader.load(this, peer.smallUserIcon, intercept.ivAvatar);
        }
        intercept.tvLabel.setText(R.string.call_free_time_over);
        interceptDialog = new Dialog(this);
        interceptDialog.setContentView(intercept.getRoot(), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        intercept.tvBtn.setOnClickListener(v -> {
            // Opens the purchase and then dismisses the dialog, which also finishes the screen.
            MemberPayManager.getInstance().launchMemberPurchase(this, BuyMemberPosition.VIDEO_VOICE_CHAT);
            interceptDialog.dismiss();
        });
        // Every way of closing the dialog, whether by button, back or outside tap, finishes the
        // screen.
        interceptDialog.setOnDismissListener(d -> finish());
        interceptDialog.show();
    }
}
