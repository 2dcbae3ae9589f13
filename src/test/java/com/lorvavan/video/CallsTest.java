/*
 * Drives the call screens against the local backend and the NERTC test hooks. Before each test
 * Alex is signed in to the app and to IM and a plain AppCompatActivity host is built to start
 * calls from; after it the call is hung up, the floating window released and the main looper
 * drained, so no call runs into the next test. ringingCall starts a call and opens the screen the
 * host launched, connectedCall adds the peer's acceptance. Tests then play the peer through
 * TestHooks (accept, reject, hang up) and read results back from the backend's hangup records and
 * ratings.
 */
package com.lorvavan.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dratalio.lockuchat.aavg2.ui.ui.NERTCAudioCallActivity;
import com.dratalio.lockuchat.aavg2.ui.ui.NERTCVideoCallActivity;
import com.dratalio.lockuchat.bean.HangUp;
import com.dratalio.lockuchat.bean.rst.HangupRst;
import com.dratalio.lockuchat.attach.SelfAttachParser;
import com.dratalio.lockuchat.dialog.ConfirmDialog;
import com.dratalio.lockuchat.ui.ChatActivity;
import com.dratalio.locku.base.beans.UserInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall;
import com.lorvavan.video.module.ui.activity.MainActivity;
import com.lorvavan.video.module.ui.activity.RatingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.bean.LoginResponseBean;
import app.call.CallManager;
import app.call.VideoCallHelper;
import app.chat.input.CallSettings;
import backend.BackendStandIn;
import bus.ChatEventBus;
import call.CallFloatManager;
import model.DeleteRecordRequest;
import nertc.CallExtras;

/** Audio and video calls: start, ring, answer, leave to the floating window, hang up, the rating after a connected
 * call, and the rules. */
@RunWith(RobolectricTestRunner.class)
public class CallsTest extends TestSupport.WithBackend {
    /**
     * Lena's IM account (user 10002), the callee in most tests.
     */
    static final String LENA = "nim10002";

    /**
     * Calls start from this activity; openStarted reads the intents it launched.
     */
    ActivityController<AppCompatActivity> host;

    /** A fresh backend (nobody VIP, no records); Alex (10001) is signed in to the app and to IM, as after the login. */
    @Before
    public void signIn() throws Exception {
        restartBackend();
        LoginResponseBean answer = TestSupport.logIn("alex@example.com", "alex1234");
        NIMClient.getService(AuthService.class).login(new LoginInfo(answer.userInfo.nimId, answer.nimToken));
        // The IM-login flag the call helpers check; the notification test and
        // noCallBeforeTheImLogin clear it to reach the not-logged-in paths.
        CallSettings.getInstance().setLoggedIn(true);
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
    }

    @After
    public void endCalls() {
        // Hang up first, then drop the floating window, then idle so work either step posted has
        // run before the next test's setup.
        CallManager.InstanceHolder.getInstance().hangUp();
        CallFloatManager.Companion.getInstance().release();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- jobs ---------------------------------------------------------------------------------

    @Test
    public void chooserStartsAVideoCallThatRingsThenConnects() {
        VideoCallHelper.showCallChooser(host.get(), LENA);
        // Idle lets the chooser's fragment transaction commit, so it can be found under the tag
        // call_chooser.
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmDialog chooser = (ConfirmDialog) host.get().getSupportFragmentManager().findFragmentByTag("call_chooser");
        // Tapping the video option starts the call; the launched intent is picked up by
        // openStarted below.
        chooser.binding.tvVideoCall.performClick();

        NERTCVideoCallActivity screen = openStarted(NERTCVideoCallActivity.class);
        // Both the signalling channel and the screen's peer must be set before the ringing state
        // is checked.
        TestSupport.await(() -> NERTCVideoCall.TestHooks.channel() != null && screen.peer != null);
        assertEquals("Lena", screen.binding.tvCallUser.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.llyCancel.getVisibility());
        assertEquals(host.get().getString(R.string.call_waiting_answer), screen.binding.tvCallComment.getText().toString());

        // The peer's acceptance swaps the cancel row for the in-call controls and the running
        // timer.
        NERTCVideoCall.TestHooks.peerAccepts();
        assertEquals(View.VISIBLE, screen.binding.llyDialogOperation.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.cRecordTime.getVisibility());
        assertEquals(View.GONE, screen.binding.llyCancel.getVisibility());
    }

    @Test
    public void leavingTheCallFloatsAndTheWindowReopensIt() {
        NERTCVideoCallActivity screen = connectedCall(NERTCVideoCallActivity.class);
        // The call's elapsed start time; after the screen reopens its chronometer base must equal
        // it, so the timer carries on instead of restarting from zero.
        long start = CallManager.InstanceHolder.getInstance().getStartElapsed();

        // ivSmall sends the call to the floating window: the screen finishes while CallManager
        // keeps the call.
        screen.binding.ivSmall.performClick();
        assertTrue(screen.isFinishing());
        assertTrue(CallManager.InstanceHolder.getInstance().isCalling());
        host.pause().resume(); // the screen underneath comes back
        // The floating window is found in the host's decor view by its remote video view id.
        View window = host.get().getWindow().getDecorView().findViewById(R.id.remote_video_view);
        assertNotNull("floating window shown", window);

        ((View) window.getParent()).performClick();
        NERTCVideoCallActivity back = openStarted(NERTCVideoCallActivity.class);
        assertNull("window gone", host.get().getWindow().getDecorView().findViewById(R.id.remote_video_view));
        assertEquals(View.VISIBLE, back.binding.llHangupNertc.getVisibility());
        assertEquals(start, back.binding.cRecordTime.getBase());
    }

    @Test
    public void hangingUpEndsTheCallAndRecordsIt() {
        NERTCVideoCallActivity screen = connectedCall(NERTCVideoCallActivity.class);
        // Advancing the looper clock by 12 seconds gives the recorded duration of 12 asserted
        // below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));

        screen.binding.ivHangup.performClick();
        assertTrue(screen.isFinishing());
        assertFalse(CallManager.InstanceHolder.getInstance().isCalling());
        assertNull(NERTCVideoCall.TestHooks.channel());
        // awaitRecord returns the newest hangup record for user 10001 once the backend holds one.
        HangupRst record = awaitRecord();
        assertEquals(LENA, record.accid);
        assertEquals(2, record.callType);
        assertEquals(12, record.duration);
    }

    @Test
    public void notificationOpensTheIncomingCallScreenWhichAnswers() {
        // The invitation as a notification carries it: caller, channel, request id and channel
        // type, nested as a bundle under the notification extra key.
        Bundle extra = new Bundle();
        extra.putString(CallExtras.INVENT_FROM_ACCOUNT_ID, LENA);
        extra.putString(CallExtras.INVENT_CHANNEL_ID, "channel-1");
        extra.putString(CallExtras.INVENT_REQUEST_ID, "request-1");
        extra.putString(CallExtras.INVENT_CHANNEL_TYPE, "1");
        Intent intent = new Intent(host.get(), MainActivity.class)
                .putExtra("com.netease.yunxin.nertc.nertcvideocall.notification.flag", true)
                .putExtra("com.netease.yunxin.nertc.nertcvideocall.notification.extra", extra);
        // Cleared so the test shows that opening MainActivity from the notification sets the
        // IM-login flag again, as asserted below.
        CallSettings.getInstance().setLoggedIn(false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        // MainActivity forwards the notification to the audio call screen with
        // INVENT_CALL_RECEIVED set, so the screen opens in its incoming state.
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(NERTCAudioCallActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra(CallExtras.INVENT_CALL_RECEIVED, false));
        assertTrue(CallSettings.getInstance().isLoggedIn());

        NERTCAudioCallActivity screen = Robolectric.buildActivity(NERTCAudioCallActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, screen.binding.llyInvitedOperation.getVisibility());
        assertEquals(View.GONE, screen.binding.remoteVideoView.getVisibility());
        screen.binding.ivAccept.performClick();
        // Accepting joins the invited channel; wait until CallManager reports being in the call
        // before checking the channel and controls.
        TestSupport.await(() -> CallManager.InstanceHolder.getInstance().getState() == CallManager.STATE_IN_CALL);
        assertEquals("channel-1", NERTCVideoCall.TestHooks.channel());
        assertEquals(View.VISIBLE, screen.binding.llyDialogOperation.getVisibility());
    }

    @Test
    public void textChatDuringTheCallGoesBothWays() {
        NERTCVideoCallActivity screen = connectedCall(NERTCVideoCallActivity.class);
        screen.binding.ivChat.performClick();
        // ivChat opens a dialog; the latest dialog is the chat input with the message field and
        // send button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_msg_content)).setText("hi Lena");
        dialog.findViewById(R.id.iv_send_msg).performClick();
        assertEquals("hi Lena", screen.messageAdapter.getItem(0).getContent());
        // The sent message's first row shows the sender's nickname, Alex.
        TextView nick = (TextView) FeedTest.row(screen.binding.rvChatMsg, 0, R.id.tv_nickname);
        assertEquals("Alex", nick.getText().toString());

        // An incoming P2P text from Lena, saved locally; after idling the screen's adapter holds
        // it as the second message.
        IMMessage reply = MessageBuilder.createTextMessage(LENA, SessionTypeEnum.P2P, "hello Alex");
        reply.setDirect(MsgDirectionEnum.In);
        NIMClient.getService(MsgService.class).saveMessageToLocal(reply, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.messageAdapter.getItemCount());
        assertEquals("hello Alex", screen.messageAdapter.getItem(1).getContent());
    }

    @Test
    public void aStrategyCallPromptInAChatCallsBack() {
        // A custom message built through SelfAttachParser from a JSON attachment, marked incoming
        // and successful, and saved before the chat opens so it is among the rows the chat loads.
        IMMessage prompt = MessageBuilder.createCustomMessage(LENA, SessionTypeEnum.P2P,
                new SelfAttachParser().parse("{\"type\":6,\"data\":{\"callType\":1}}"));
        prompt.setDirect(MsgDirectionEnum.In);
        prompt.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(prompt, false);
        // Lena's UserInfo goes in as EXTRA_USER so the chat opens her session.
        UserInfo lena = new UserInfo();
        lena.id = 10002;
        lena.stringId = "10002";
        lena.nimId = LENA;
        lena.name = "Lena";
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(host.get(), ChatActivity.class).putExtra(ChatActivity.EXTRA_USER, lena)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The prompt's row is found by its index in the adapter data; tapping that row starts an
        // audio call to Lena.
        int row = chat.adapter.getData().indexOf(prompt);
        chat.binding.rvChat.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        assertEquals(NERTCAudioCallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(LENA, started.getStringExtra(CallExtras.CALL_OUT_USER));
    }

    // ---- rules --------------------------------------------------------------------------------

    @Test
    public void freeTimeOverEndsANonMembersCallWithTheIntercept() {
        NERTCVideoCallActivity screen = connectedCall(NERTCVideoCallActivity.class);
        // For a non-VIP, idling exactly FREE_CALL_SECONDS ends the call, shows the intercept
        // dialog and records that many seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(BackendStandIn.FREE_CALL_SECONDS));

        assertFalse(CallManager.InstanceHolder.getInstance().isCalling());
        assertTrue(screen.interceptDialog.isShowing());
        assertEquals(host.get().getString(R.string.call_free_time_over),
                ((TextView) screen.interceptDialog.findViewById(R.id.tv_label)).getText().toString());
        assertEquals(BackendStandIn.FREE_CALL_SECONDS, awaitRecord().duration);
    }

    @Test
    public void aMembersCallHasNoFreeTimeLimit() {
        // Alex becomes VIP before the call, so idling five seconds past the free limit leaves it
        // running.
        backend.makeVip(10001);
        connectedCall(NERTCVideoCallActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(BackendStandIn.FREE_CALL_SECONDS + 5));
        assertTrue(CallManager.InstanceHolder.getInstance().isCalling());
    }

    @Test
    public void aDeclinedCallClosesTheScreen() {
        // A reject while still ringing: the screen finishes, no rating is started, the rejected
        // toast shows and a record with duration 0 is written.
        NERTCVideoCallActivity screen = ringingCall(NERTCVideoCallActivity.class);
        NERTCVideoCall.TestHooks.peerRejects();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity()); // no rating for a call that never connected
        assertEquals(host.get().getString(R.string.call_rejected), ShadowToast.getTextOfLatestToast());
        assertEquals(0, awaitRecord().duration);
    }

    @Test
    public void theOtherSideHangingUpClosesTheScreen() {
        NERTCVideoCallActivity screen = connectedCall(NERTCVideoCallActivity.class);
        NERTCVideoCall.TestHooks.peerHangsUp();
        assertTrue(screen.isFinishing());
        assertFalse(CallManager.InstanceHolder.getInstance().isCalling());
    }

    @Test
    public void aConnectedCallEndsWithItsRating() {
        NERTCVideoCallActivity screen = connectedCall(NERTCVideoCallActivity.class);
        NERTCVideoCall.TestHooks.peerHangsUp();
        // After a connected call ends, the screen starts RatingActivity with its code in
        // EXTRA_CODE.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RatingActivity.class.getName(), next.getComponent().getClassName());
        RatingActivity rating = Robolectric.buildActivity(RatingActivity.class, next).setup().get();
        // The tags come from the server; wait until they are in the list before tapping one.
        TestSupport.await(() -> rating.tagAdapter.getItemCount() > 0);
        StoreTest.clickItem(rating.binding.starList, 3);
        StoreTest.clickItem(rating.binding.tagList, 1);
        // The tapped star adapter reports 3 while the saved request below carries 4 stars; both
        // values are pinned as they are.
        assertEquals(3, rating.starAdapter.getRating());
        rating.binding.save.performClick();
        TestSupport.await(rating::isFinishing);
        // The first rating the backend got from user 10001: Lena's id as a string, the tapped
        // tag's settingId and the code the rating screen was started with.
        DeleteRecordRequest saved = backend.ratings(10001).get(0);
        assertEquals("10002", saved.peerId);
        assertEquals(4, saved.stars);
        assertEquals(List.of(rating.tagAdapter.getItem(1).settingId), saved.tagIds);
        assertEquals(next.getIntExtra(RatingActivity.EXTRA_CODE, -1), saved.code);
    }

    @Test
    public void onlyOneCallAtATime() {
        connectedCall(NERTCAudioCallActivity.class);
        // While an audio call is connected, a second call to another user starts no screen and
        // shows the answer_ing toast.
        VideoCallHelper.startCall(host.get(), "nim10003", com.netease.nimlib.sdk.avsignalling.constant.ChannelType.VIDEO);
        assertNull(shadowOf(host.get()).getNextStartedActivity());
        assertEquals(host.get().getString(R.string.answer_ing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noCallBeforeTheImLogin() {
        CallSettings.getInstance().setLoggedIn(false);
        // With the IM-login flag cleared, startCall starts no screen and shows the
        // call_not_connected toast.
        VideoCallHelper.startCall(host.get(), LENA, com.netease.nimlib.sdk.avsignalling.constant.ChannelType.VIDEO);
        assertNull(shadowOf(host.get()).getNextStartedActivity());
        assertEquals(host.get().getString(R.string.call_not_connected), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMainScreensHangUpEventEndsTheCall() {
        connectedCall(NERTCVideoCallActivity.class);
        // A HangUp posted on ChatEventBus ends the call and still writes a hangup record.
        ChatEventBus.Holder.getInstance().post(new HangUp());
        assertFalse(CallManager.InstanceHolder.getInstance().isCalling());
        assertNotNull(awaitRecord());
    }

    // ---- helpers ------------------------------------------------------------------------------

    private <T extends Activity> T openStarted(Class<T> type) {
        // getNextStartedActivity takes the intent off the host's queue, so each call reads the
        // next launch in order; the class check gives a plain failure when another screen was
        // started.
        Intent intent = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private <T extends NERTCVideoCallActivity> T ringingCall(Class<T> type) {
        // The channel follows the screen class: AUDIO for NERTCAudioCallActivity, VIDEO for any
        // other type, including NERTCVideoCallActivity.
        VideoCallHelper.startCall(host.get(), LENA, type == NERTCAudioCallActivity.class
                ? com.netease.nimlib.sdk.avsignalling.constant.ChannelType.AUDIO
                : com.netease.nimlib.sdk.avsignalling.constant.ChannelType.VIDEO);
        T screen = openStarted(type);
        TestSupport.await(() -> NERTCVideoCall.TestHooks.channel() != null && screen.peer != null);
        return screen;
    }

    private <T extends NERTCVideoCallActivity> T connectedCall(Class<T> type) {
        T screen = ringingCall(type);
        NERTCVideoCall.TestHooks.peerAccepts();
        return screen;
    }

    private HangupRst awaitRecord() {
        // Waits until user 10001 has a record, then reads the list again and returns the last one,
        // so a test with several records sees the newest.
        TestSupport.await(() -> !backend.hangups(10001).isEmpty());
        List<HangupRst> records = backend.hangups(10001);
        return records.get(records.size() - 1);
    }
}
