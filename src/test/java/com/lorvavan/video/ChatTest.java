/*
 * Robolectric tests that drive the conversation list tab, the one-to-one chat screen, its message
 * kinds, gifts, private photos, the location dialog and the chat inside a video call. Each test
 * restarts the backend and empties the IM client's service map in freshBackendAndIm. It then logs
 * in through login(), which waits for both the server and the IM login, and opens screens through
 * helpers. openChat records its controllers in the shared opened list so closeScreens can tear
 * them down afterwards. Incoming traffic is injected by saving messages locally through
 * MsgService. All waiting goes through TestSupport.await or idle, which advances the main looper's
 * clock.
 */
package com.lorvavan.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.lockuchat.attach.GiftMsgAttachment;
import com.dratalio.lockuchat.attach.SelfAttachParser;
import com.dratalio.lockuchat.bean.rsp.GiftBeanRsp;
import com.dratalio.lockuchat.dialog.ChatLocationDialog;
import com.google.android.gms.location.LocationServices;
import com.dratalio.lockuchat.aavg2.ui.ui.NERTCVideoCallActivity;
import com.dratalio.lockuchat.ui.ChatActivity;
import com.lorvavan.video.TestSupport.Host;
import com.dratalio.locku.base.utils.BuyMemberPosition;
import com.lorvavan.video.module.ui.activity.BuyVipDialogActivity;
import com.lorvavan.video.module.ui.dialog.BuyMemberDialog;
import com.lorvavan.video.module.ui.fragment.MessageFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.nertc.nertcvideocall.model.NERTCVideoCall;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.time.Duration;
import java.util.List;

import app.bean.LoginResponseBean;
import app.chat.binding.ItemChatPrivatePhotoBinding;
import app.chat.binding.RecentUserBinding;
import app.dialog.ActionDialogFragment;
import app.dialog.ReportDialog;
import backend.BackendStandIn;
import chat.message.AttachParserRegistry;
import chat.message.ChatManager;

/** The conversation list, the chat thread and its message kinds, gifts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class ChatTest extends TestSupport.WithBackend {
    /**
     * Shared by every test: openChat adds each chat controller here and closeScreens drains it.
     * Controllers built elsewhere, such as the Host activities and openChatOfImAccount, are not
     * added and are not destroyed by closeScreens.
     */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Runs before each test, in this order: backend restart, then clearing the IM services, then
     * parser registration, then resetting the VIP status singleton.
     */
    @Before
    public void freshBackendAndIm() throws Exception {
        restartBackend();
        // the IM stand-in keeps its messages in its service objects: start each test with new ones
        Field services = NIMClient.class.getDeclaredField("services");
        // The map is read with get(null), so "services" is a static field and clearing it affects
        // the whole JVM, not one client instance.
        services.setAccessible(true);
        ((Map<?, ?>) services.get(null)).clear();
        // Registration happens after the map is cleared, so the clear never removes what it
        // registers. The gift and private-photo messages these tests build and read depend on
        // these parsers.
        AttachParserRegistry.registerAttachmentParsers();
        // a fresh start of the app: no VIP status is known yet
        api.VipStatusManager.getInstance().switchInfo = null;
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Logs in to the server and the IM as the login screen does. */
    static LoginResponseBean login(String email, String password) {
        // Server login returns the IM account and token that the IM login below needs, so the two
        // calls cannot be swapped.
        LoginResponseBean answer = TestSupport.logIn(email, password);
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals but still has to flip the flag.
        boolean[] im = new boolean[1];
        ChatManager.getInstance().login(answer.userInfo.nimId, answer.nimToken, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                im[0] = true;
            }

            // Failure and exception leave the flag false, so the await below never succeeds on a
            // failed IM login; how long it waits is up to TestSupport.await.
            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        TestSupport.await(() -> im[0]);
        return answer;
    }

    /**
     * Builds the chat partner used by most tests, account 10002. Its IM account is "nim" plus the
     * id, which sendsAText checks as the message's session id.
     */
    static UserInfo lena() {
        UserInfo lena = new UserInfo();
        lena.id = 10002;
        lena.stringId = "10002";
        lena.nimId = "nim10002";
        lena.name = "Lena";
        lena.country = "DE";
        return lena;
    }

    static ChatActivity openChat(UserInfo user) {
        // The whole UserInfo travels in the intent, unlike openChatOfImAccount, which passes only
        // an IM account and leaves the lookup to the activity.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra(ChatActivity.EXTRA_USER, user);
        // setup() drives the activity through create, start and resume. The idle(50) below then
        // runs work the screen posted while starting.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        opened.add(controller);
        idle(50);
        return controller.get();
    }

    static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs every task due in that window.
        // For example, idle(50) runs a task posted with a 40 ms delay but leaves one posted with
        // 60 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static IMMessage last(ChatActivity chat) {
        List<IMMessage> data = chat.adapter.getData();
        // Throws on an empty list, which is why callers put a non-empty check before any use of
        // last() inside their awaits.
        return data.get(data.size() - 1);
    }

    static void sendText(ChatActivity chat, String text) {
        // The size is captured before the click so the wait can require a new row. The row alone
        // is not enough: its status must also reach success, so the send has completed before the
        // caller inspects it.
        int before = chat.adapter.getData().size();
        chat.binding.layoutEdit.etInput.setText(text);
        chat.binding.layoutEdit.tvSend.performClick();
        TestSupport.await(() -> chat.adapter.getData().size() > before && last(chat).getStatus() == MsgStatusEnum.success);
    }

    static IMMessage receive(String from, String text) {
        // Builds an incoming P2P text as if delivered: direction In, sender set and status already
        // success.
        IMMessage message = new IMMessage(from, SessionTypeEnum.P2P, MsgTypeEnum.text, text, null);
        message.setDirect(MsgDirectionEnum.In);
        message.setFromAccount(from);
        message.setStatus(MsgStatusEnum.success);
        // Saving with notify true lets the open chat and the recent-contact list observe the
        // message. idle(10) then runs the callbacks posted on the main looper.
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
        idle(10);
        return message;
    }

    // ---- jobs ---------------------------------------------------------------------------------

    @Test
    public void opensAMatchsChat() {
        login("alex@example.com", "alex1234");
        ChatActivity chat = openChat(lena());
        assertEquals("Lena", chat.binding.tvNavTitle.getText().toString());
        assertNotNull(chat.adapter);
    }

    /** Opens the chat as the conversation list and a notification do: by the other party's IM account. */
    static ChatActivity openChatOfImAccount(String sessionId) {
        // Not registered in opened, so closeScreens does not destroy these activities.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra(ChatActivity.EXTRA_SESSION_ID, sessionId);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    @Test
    public void opensAChatFromItsImAccount() {
        login("alex@example.com", "alex1234");
        ChatActivity chat = openChatOfImAccount("nim10003");
        // peerId stays null until the activity has resolved the IM account to a user, so the title
        // is checked only after that.
        TestSupport.await(() -> chat.peerId != null);
        assertEquals("Maria", chat.binding.tvNavTitle.getText().toString());
    }

    @Test
    public void aChatWithAnImAccountTheServerDoesNotKnowCloses() {
        login("alex@example.com", "alex1234");
        // An IM account the server has no user for makes the activity finish, so the wait ends
        // once isFinishing is true.
        ChatActivity chat = openChatOfImAccount("nim99999");
        TestSupport.await(chat::isFinishing);
    }

    @Test
    public void sendsAText() {
        login("alex@example.com", "alex1234");
        ChatActivity chat = openChat(lena());
        sendText(chat, "Hello Lena");
        IMMessage sent = last(chat);
        assertEquals("Hello Lena", sent.getContent());
        assertEquals("nim10002", sent.getSessionId());
        // the user's ext rides along
        assertEquals("1", sent.getRemoteExtension().get("userType"));
        // The input box is emptied once the text is sent.
        assertEquals("", chat.binding.layoutEdit.etInput.getText().toString());
        idle(50);
        // Position 0 is this text, because the IM services were emptied before the test and
        // nothing else was sent.
        View row = chat.binding.rvChat.getLayoutManager().findViewByPosition(0);
        assertEquals(row.findViewById(R.id.content_view), row.findViewById(R.id.tv_msg).getParent()); // the bubble holds the text
    }

    @Test
    public void sendsAnEmoji() {
        login("alex@example.com", "alex1234");
        ChatActivity chat = openChat(lena());
        chat.binding.layoutEdit.ivEmojiFace.performClick();
        // The emoji button shows the panel; 200 ms of looper time lets it become visible before
        // the check.
        idle(200);
        assertEquals(View.VISIBLE, chat.binding.layoutEdit.emojiPanel.getVisibility());
        // The escape is a single surrogate pair, so one emoji made of two Java chars; the check
        // after sending expects the content unchanged.
        chat.inputPanel.insertText("\uD83D\uDE00");
        sendText(chat, chat.binding.layoutEdit.etInput.getText().toString());
        assertEquals("\uD83D\uDE00", last(chat).getContent());
    }

    @Test
    public void sendsAPicture() throws Exception {
        login("alex@example.com", "alex1234");
        ChatActivity chat = openChat(lena());
        // The three bytes only give the send path a non-empty file; the test checks the message
        // type and the tap behaviour, not the image itself.
        File picture = File.createTempFile("pic", ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        chat.sendImageMessage(picture);
        TestSupport.await(() -> !chat.adapter.getData().isEmpty() && last(chat).getStatus() == MsgStatusEnum.success);
        assertEquals(MsgTypeEnum.image, last(chat).getMsgType());
        idle(50);
        // Tapping the picture starts the full-screen image activity; TestSupport.open launches
        // that intent and returns the activity for the instanceof check.
        chat.binding.rvChat.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_picture).performClick();
        assertTrue(TestSupport.open(shadowOf(chat).getNextStartedActivity()) instanceof com.dratalio.lockuchat.ui.ScanImageActivity);
    }

    @Test
    public void sendsAVoiceClip() {
        login("alex@example.com", "alex1234");
        ChatActivity chat = openChat(lena());
        // The voice switch replaces the text box with the hold-to-talk button, which must be
        // visible before touches are sent to it.
        chat.binding.layoutEdit.ivVoiceSwitch.performClick();
        idle(200);
        assertEquals(View.VISIBLE, chat.binding.layoutEdit.tvHoldTalk.getVisibility());
        View talk = chat.binding.layoutEdit.tvHoldTalk;
        int[] at = new int[2];
        talk.getLocationOnScreen(at);
        // The touch lands one pixel inside the button's on-screen corner, so it counts as inside
        // the view.
        chat.inputPanel.onVoiceTouch(talk, android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + 1, 0));
        // Two seconds of looper time pass between down and up, and the up event carries eventTime
        // 2000, so the clip is two seconds long.
        idle(2000);
        chat.inputPanel.onVoiceTouch(talk, android.view.MotionEvent.obtain(0, 2000, android.view.MotionEvent.ACTION_UP, at[0] + 1, at[1] + 1, 0));
        TestSupport.await(() -> !chat.adapter.getData().isEmpty() && last(chat).getStatus() == MsgStatusEnum.success);
        assertEquals(MsgTypeEnum.audio, last(chat).getMsgType());
    }

    @Test
    public void sendsAGift() {
        login("alex@example.com", "alex1234");
        ChatActivity chat = openChat(lena());
        chat.binding.ivGift.performClick();
        // Three conditions together: the dialog exists, the gift pages have loaded and the balance
        // reads 120. Selecting earlier could act on an unloaded dialog.
        TestSupport.await(() -> chat.inputPanel.giftDialog != null
                && !chat.inputPanel.giftDialog.pageAdapter.getData().isEmpty()
                && chat.inputPanel.giftDialog.binding.diamondsText.getText().toString().equals("120"));
        assertEquals(1, chat.inputPanel.giftDialog.pageAdapter.getData().size()); // the 3 gifts fit one page of 8
        GiftBeanRsp rose = chat.inputPanel.giftDialog.pageAdapter.getData().get(0).get(0);
        // The listener is called directly with the first gift instead of tapping a grid cell.
        chat.inputPanel.giftDialog.giftSelectListener.onGiftSelected(rose);
        TestSupport.await(() -> !chat.adapter.getData().isEmpty() && last(chat).getStatus() == MsgStatusEnum.success);
        assertTrue(last(chat).getAttachment() instanceof GiftMsgAttachment);
        assertEquals("Rose", ((GiftMsgAttachment) last(chat).getAttachment()).getGiftName());
        // The balance falls from 120 to 110, so this first gift costs 10 diamonds, and the dialog
        // refreshes the balance after the send.
        TestSupport.await(() -> chat.inputPanel.giftDialog.binding.diamondsText.getText().toString().equals("110"));
    }

    /** Opens the chat's location dialog at this position of the device, as the location button does. */
    static ChatLocationDialog locationDialog(ChatActivity chat, double latitude, double longitude) {
        // Sets the device position that the location dialog reads. Both location permissions are
        // granted before the button is clicked, so no permission prompt comes in between.
        Location here = new Location("test");
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        LocationServices.setStandInLocation(here);
        shadowOf(chat.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        chat.binding.layoutEdit.ivLocation.performClick();
        idle(50);
        // The dialog is found by type among the activity's fragments; if none is shown the helper
        // throws an AssertionError instead of returning null.
        for (androidx.fragment.app.Fragment each : chat.getSupportFragmentManager().getFragments()) {
            if (each instanceof ChatLocationDialog) {
                return (ChatLocationDialog) each;
            }
        }
        throw new AssertionError("no location dialog");
    }

    @Test
    public void locationDialogListsNearbyPlacesAndConfirmSendsOne() {
        login("alex@example.com", "alex1234");
        ChatActivity chat = openChat(lena());
        // Coordinates in Manhattan, around which the backend's nearby places are seeded.
        ChatLocationDialog dialog = locationDialog(chat, 40.7128, -74.0060);
        // five seeded places lie within the 1500 m searched, nearest first; the dialog leaves out the first and last
        TestSupport.await(() -> dialog.nearbyAdapter.getItemCount() == 3);
        assertEquals("Woolworth Building", dialog.nearbyAdapter.getItem(0).name);
        // Confirm sends a location message into the chat; the wait checks both its type and its
        // success status.
        dialog.binding.tvConfirm.performClick();
        TestSupport.await(() -> !chat.adapter.getData().isEmpty() && last(chat).getMsgType() == MsgTypeEnum.location
                && last(chat).getStatus() == MsgStatusEnum.success);
    }

    @Test
    public void conversationListUpdatesWithItsBadge() {
        login("alex@example.com", "alex1234");
        ChatActivity chat = openChat(lena());
        // The sent text creates the recent contact the list shows afterwards.
        sendText(chat, "Hi");
        // The chat is closed before the reply arrives. Otherwise the open chat would mark it read,
        // as anIncomingMessageShows shows, and the unread count would stay 0.
        opened.remove(0).pause().stop().destroy(); // back from the chat
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MessageFragment tab = new MessageFragment();
        // commitNow attaches the tab synchronously, so its adapter and binding exist when the
        // awaits start.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TestSupport.await(() -> tab.adapter.getData().size() == 1);
        receive("nim10002", "Hi Alex!");
        // The list must still hold one row, so the reply updates the existing contact rather than
        // adding one, with one unread message.
        TestSupport.await(() -> tab.adapter.getData().size() == 1
                && tab.adapter.getData().get(0).recentContact.getUnreadCount() == 1);
        idle(50);
        RecyclerView list = tab.binding.recyclerView;
        RecentUserBinding row = RecentUserBinding.bind(list.getChildAt(1)); // below the header (notices, team)
        assertEquals("Lena", row.nicknameText.getText().toString());
        assertEquals("Hi Alex!", row.contentText.getText().toString());
        assertEquals("1", row.msgNumText.getText().toString());
        assertEquals(View.VISIBLE, row.msgNumText.getVisibility());
    }

    @Test
    public void anIncomingMessageShows() {
        login("alex@example.com", "alex1234");
        ChatActivity chat = openChat(lena());
        receive("nim10002", "Are you there?");
        TestSupport.await(() -> !chat.adapter.getData().isEmpty());
        // The reply is the only message, so last() returns it.
        assertEquals("Are you there?", last(chat).getContent());
        // read in the open chat: nothing unread
        assertEquals(0, NIMClient.getService(MsgService.class).getTotalUnreadCount());
    }

    @Test
    public void aPrivatePhotoIsBlurredForANonVip() {
        login("alex@example.com", "alex1234");
        ChatActivity chat = openChat(lena());
        // A custom message whose attachment is parsed from JSON: a picture URL on the backend's
        // file route, cost 0 and an id. This builds the same kind of message as
        // receivePrivatePhoto.
        IMMessage photo = new IMMessage("nim10002", SessionTypeEnum.P2P, MsgTypeEnum.custom, null,
                new SelfAttachParser().parse("{\"type\":15,\"data\":{\"url\":\"" + backend.baseUrl()
                        + "/files/seed-10002.png\",\"cost\":0,\"msgId\":\"p1\"}}"));
        photo.setDirect(MsgDirectionEnum.In);
        photo.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(photo, true);
        TestSupport.await(() -> !chat.adapter.getData().isEmpty());
        idle(50);
        // The last adapter position is the photo row; its binding fails if that row is not a
        // private-photo layout.
        View row = chat.binding.rvChat.getLayoutManager().findViewByPosition(chat.adapter.getData().size() - 1);
        ItemChatPrivatePhotoBinding b = ItemChatPrivatePhotoBinding.bind(row);
        // The lock cover stays visible because the VIP status was reset before the test and this
        // account is not a member.
        assertEquals(View.VISIBLE, b.lockCover.getVisibility());
    }

    /**
     * Same message as in aPrivatePhotoIsBlurredForANonVip but with a chosen cost. Every call uses
     * msgId "p1", so two calls in one test would carry the same id.
     */
    static IMMessage receivePrivatePhoto(int cost) {
        IMMessage photo = new IMMessage("nim10002", SessionTypeEnum.P2P, MsgTypeEnum.custom, null,
                new SelfAttachParser().parse("{\"type\":15,\"data\":{\"url\":\"" + backend.baseUrl()
                        + "/files/seed-10002.png\",\"cost\":" + cost + ",\"msgId\":\"p1\"}}"));
        photo.setDirect(MsgDirectionEnum.In);
        photo.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(photo, true);
        return photo;
    }

    static ItemChatPrivatePhotoBinding lastRow(ChatActivity chat) {
        // Idles first so the new row has been laid out; findViewByPosition returns null for a row
        // that has not been laid out yet.
        idle(50);
        return ItemChatPrivatePhotoBinding.bind(
                chat.binding.rvChat.getLayoutManager().findViewByPosition(chat.adapter.getData().size() - 1));
    }

    /** Lena sends a paid private photo; the user taps it and confirms the unlock prompt. */
    static ChatActivity confirmUnlockOfAPrivatePhotoFromLena() {
        // No login happens here, so the caller must log in first; the account chosen decides
        // whether the diamond balance covers PRIVATE_PHOTO_COST.
        ChatActivity chat = openChat(lena());
        receivePrivatePhoto(BackendStandIn.PRIVATE_PHOTO_COST);
        TestSupport.await(() -> !chat.adapter.getData().isEmpty());
        lastRow(chat).ivPhoto.performClick();
        // The tap shows the unlock prompt asynchronously, so the test waits for it before clicking
        // its confirm button.
        TestSupport.await(() -> chat.unlockDialog != null && chat.unlockDialog.isShowing());
        chat.unlockDialog.findViewById(R.id.tv_sure).performClick();
        return chat;
    }

    @Test
    public void aNonVipBuysAPrivatePhotoWithDiamonds() {
        login("alex@example.com", "alex1234");
        ChatActivity chat = confirmUnlockOfAPrivatePhotoFromLena();
        // The local extension may still be null before the purchase completes; the ternary avoids
        // a null map, and Boolean.TRUE.equals treats a missing "is_buy" as not bought.
        TestSupport.await(() -> Boolean.TRUE.equals(last(chat).getLocalExtension() == null ? null
                : last(chat).getLocalExtension().get("is_buy")));
        // Once bought, the same row hides its lock cover.
        assertEquals(View.GONE, lastRow(chat).lockCover.getVisibility());
    }

    @Test
    public void aQuickPhraseInTheCallChatFillsTheInputAndSends() {
        login("alex@example.com", "alex1234");
        // The call settings singleton is marked logged in before the video call button is clicked.
        app.chat.input.CallSettings.getInstance().setLoggedIn(true);
        ChatActivity chat = openChat(lena());
        chat.binding.ivCallVideo.performClick();
        Intent started = shadowOf(chat).getNextStartedActivity();
        // The intent the chat started is turned into the call activity by hand, because
        // Robolectric records started activities without launching them.
        NERTCVideoCallActivity call = Robolectric.buildActivity(NERTCVideoCallActivity.class, started).setup().get();
        try {
            // The call needs both a channel and a peer before the peer can accept.
            TestSupport.await(() -> NERTCVideoCall.TestHooks.channel() != null && call.peer != null);
            NERTCVideoCall.TestHooks.peerAccepts();
            call.binding.ivChat.performClick();
            idle(50);
            assertTrue(call.wordsPopup.isShowing());
            RecyclerView words = call.wordsPopup.binding.recyclerView;
            assertEquals(call.wordsPopup.adapter.getItemCount(), words.getChildCount()); // every phrase shows
            String phrase = call.wordsPopup.adapter.getItem(0);
            // Tapping a phrase closes the popup and opens a send dialog with that phrase; the
            // latest dialog is the send dialog.
            words.getChildAt(0).performClick();
            assertFalse(call.wordsPopup.isShowing());
            android.app.Dialog send = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            send.findViewById(R.id.iv_send_msg).performClick();
            // The first item in the call's message list is the phrase just sent.
            assertEquals(phrase, call.messageAdapter.getItem(0).getContent());
        } finally {
            // The call manager is a shared singleton, so the call is hung up even when an
            // assertion fails. Otherwise it would stay active into later tests.
            app.call.CallManager.InstanceHolder.getInstance().hangUp();
            idle(50);
        }
    }

    // ---- rules --------------------------------------------------------------------------------

    @Test
    public void tooFewDiamondsForAPrivatePhotoOpenTheStore() {
        // A different seeded account, whose balance does not cover the private photo.
        login("maria@example.com", "maria1234");
        ChatActivity chat = confirmUnlockOfAPrivatePhotoFromLena();
        // A started activity is the only sign that the purchase was refused; the photo stays
        // locked after the store is opened.
        TestSupport.await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        TestSupport.open(shadowOf(chat).getNextStartedActivity());
        assertEquals(View.VISIBLE, lastRow(chat).lockCover.getVisibility());
    }


    @Test
    public void aPartnerFromTwGetsNoTranslation() {
        login("alex@example.com", "alex1234");
        UserInfo partner = lena();
        // Only the country differs from the usual partner; the lowercase value is what the row
        // compares.
        partner.country = "tw";
        ChatActivity chat = openChat(partner);
        IMMessage in = receive("nim10002", "Ni hao");
        // A fixed 500 ms instead of an await, because the test checks that a translation never
        // starts and there is no event to wait for.
        idle(500);
        assertEquals("Ni hao", last(chat).getContent());
        // the row asks the partner's country, not the own one (ChatAdapter passed them swapped)
        assertTrue(in.getLocalExtension() == null || !in.getLocalExtension().containsKey("translate_state"));
    }

    @Test
    public void anIncomingTextIsTranslated() {
        login("alex@example.com", "alex1234");
        ChatActivity chat = openChat(lena());
        IMMessage in = receive("nim10002", "Hallo");
        // The flag and the text are written into the message's local extension; the wait reads the
        // same IMMessage object that receive returned.
        TestSupport.await(() -> in.getLocalExtension() != null && Boolean.TRUE.equals(in.getLocalExtension().get("translate_state")));
        // The test only requires that the translated text ends with the source word.
        assertTrue(((String) in.getLocalExtension().get("translate_content")).endsWith("Hallo"));
    }

    @Test
    public void tooFewDiamondsOpenTheStore() {
        login("maria@example.com", "maria1234");
        // Reuses lena() and overrides every identifying field, so the recipient becomes account
        // 10001 while the country stays as lena() sets it.
        UserInfo alex = lena();
        alex.id = 10001;
        alex.stringId = "10001";
        alex.nimId = "nim10001";
        alex.name = "Alex";
        ChatActivity chat = openChat(alex);
        chat.binding.ivGift.performClick();
        TestSupport.await(() -> !chat.inputPanel.giftDialog.pageAdapter.getData().isEmpty());
        GiftBeanRsp rose = chat.inputPanel.giftDialog.pageAdapter.getData().get(0).get(0);
        chat.inputPanel.giftDialog.giftSelectListener.onGiftSelected(rose);
        TestSupport.await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        TestSupport.open(shadowOf(chat).getNextStartedActivity());
        // The chat stays empty: with too few diamonds the gift message is never added.
        assertTrue(chat.adapter.getData().isEmpty());
    }

    @Test
    public void aNonVipRunsOutOfFreeMessages() {
        login("alex@example.com", "alex1234");
        ChatActivity chat = openChat(lena());
        // Sends exactly the free allowance; each send must succeed, and 100 ms between sends lets
        // the screen settle.
        for (int i = 0; i < BackendStandIn.FREE_MESSAGES; i++) {
            sendText(chat, "m" + i);
            idle(100);
        }
        // Checked after the store is shown: the extra text adds no row, since the list keeps the
        // size it had before.
        int before = chat.adapter.getData().size();
        chat.binding.layoutEdit.etInput.setText("one more");
        chat.binding.layoutEdit.tvSend.performClick();
        TestSupport.await(() -> shadowOf(chat).peekNextStartedActivity() != null);
        TestSupport.open(shadowOf(chat).getNextStartedActivity());
        idle(100);
        assertEquals(before, chat.adapter.getData().size());

        // a gift is paid with diamonds, so it still goes out
        chat.binding.ivGift.performClick();
        TestSupport.await(() -> !chat.inputPanel.giftDialog.pageAdapter.getData().isEmpty()
                && chat.inputPanel.giftDialog.binding.diamondsText.getText().toString().equals("120"));
        chat.inputPanel.giftDialog.giftSelectListener.onGiftSelected(
                chat.inputPanel.giftDialog.pageAdapter.getData().get(0).get(0));
        TestSupport.await(() -> last(chat).getAttachment() instanceof GiftMsgAttachment
                && last(chat).getStatus() == MsgStatusEnum.success);
        TestSupport.await(() -> chat.inputPanel.giftDialog.binding.diamondsText.getText().toString().equals("110"));
    }

    @Test
    public void theBadgeIsCappedAt99() {
        login("alex@example.com", "alex1234");
        // 120 unread messages from account nim10003, more than the badge can show; no chat is
        // open, so none are marked read.
        for (int i = 0; i < 120; i++) {
            receive("nim10003", "msg " + i);
        }
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MessageFragment tab = new MessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        TestSupport.await(() -> !tab.adapter.getData().isEmpty());
        idle(50);
        RecentUserBinding row = RecentUserBinding.bind(tab.binding.recyclerView.getChildAt(1));
        // Any count above 99 is shown as "99+"; with 120 the exact number is hidden.
        assertEquals("99+", row.msgNumText.getText().toString());
        // The list has contacts, so the empty-state layout is not shown.
        assertFalse(tab.binding.noMsgLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void theVipGuideOffersTheMembershipToNonMembersOnly() {
        login("alex@example.com", "alex1234");
        MessageFragment tab = messagesTab();
        TestSupport.await(() -> tab.binding.vipGuideLayout.getVisibility() == View.VISIBLE);
        tab.binding.vipGuideLayout.performClick();
        Intent next = shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(BuyVipDialogActivity.class.getName(), next.getComponent().getClassName());
        // BuyVipDialogActivity does not show the offer itself but starts BuyMemberDialog with the
        // position in a "data" bundle, which is checked next.
        BuyVipDialogActivity offer = Robolectric.buildActivity(BuyVipDialogActivity.class, next).setup().get();
        Intent dialog = shadowOf(offer).getNextStartedActivity();
        assertEquals(BuyMemberDialog.class.getName(), dialog.getComponent().getClassName());
        assertEquals(BuyMemberPosition.CHAT_NO_LIMIT, dialog.getBundleExtra("data").getSerializable(BuyMemberDialog.KEY_POSITION));
        BuyMemberDialog shown = Robolectric.buildActivity(BuyMemberDialog.class, dialog).setup().get();
        // The first back press shows the retention popup and the second closes the dialog; both
        // presses are needed for the host to finish.
        shown.binding.ivTitleBack.performClick(); // the retention popup first, once its offer has arrived
        shown.binding.ivTitleBack.performClick();
        assertTrue(offer.isFinishing()); // the host, which has no layout of its own, closes with it

        // 10001 is the logged-in account, made a member on the server while the tab is in the
        // background.
        backend.makeVip(10001);
        // back on the tab, the membership bought, the guide goes
        tab.getParentFragmentManager().beginTransaction().setMaxLifecycle(tab, androidx.lifecycle.Lifecycle.State.STARTED).commitNow();
        tab.getParentFragmentManager().beginTransaction().setMaxLifecycle(tab, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow();
        TestSupport.await(() -> tab.binding.vipGuideLayout.getVisibility() == View.GONE);
    }

    @Test
    public void theMoreButtonReportsThePartner() {
        login("alex@example.com", "alex1234");
        ChatActivity chat = openChat(lena());
        chat.binding.ivMore.performClick();
        idle(50);
        ((ActionDialogFragment) chat.getSupportFragmentManager().findFragmentByTag("sheDetailDialog")).binding.negativeButton.performClick();
        idle(50);
        ((ReportDialog) chat.getSupportFragmentManager().findFragmentByTag("reportDialog")).submitReport(1);
        // The server records one report, filed against the partner's string id.
        TestSupport.await(() -> backend.feed.reports().size() == 1);
        assertEquals("10002", backend.feed.reports().get(0).userStringId);
    }

    static MessageFragment messagesTab() {
        // Attaches a new MessageFragment to a bare Host activity with commitNow, the same steps
        // the badge tests write inline.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        MessageFragment tab = new MessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }
}
