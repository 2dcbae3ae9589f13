/*
 * Drives the settings screen and the screens it opens, using Robolectric and the server the
 * WithBackend base class runs. A fresh server before every test means each test starts from the
 * same accounts, passwords, blocks and gifts. The local login() saves the typed password as the
 * login screen does; the change screen prefills that password, and whether one is saved decides
 * which screen the password row opens. Screens are reached by replaying the intent the previous
 * screen recorded. Results are then checked on the views, in the latest toast, and in the server's
 * state through backend.settings and backend.feed.
 */
package com.lorvavan.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dratalio.lockuchat.bean.rsp.SendGiftRsp;
import com.dratalio.lockuchat.bean.rst.ReportUserRst;
import com.dratalio.lockuchat.bean.rst.SendGiftRst;
import com.lorvavan.video.module.ui.activity.AboutActivity;
import com.lorvavan.video.module.ui.activity.ChangePasswordActivity;
import com.lorvavan.video.module.ui.activity.FeedBackActivity;
import com.lorvavan.video.module.ui.activity.GiftsActivity;
import com.lorvavan.video.module.ui.activity.LoginIndexActivity;
import com.lorvavan.video.module.ui.activity.PasswordInfoActivity;
import com.lorvavan.video.module.ui.activity.RechargeListActivity;
import com.lorvavan.video.module.ui.activity.SetPasswordActivity;
import com.lorvavan.video.module.ui.activity.SettingBlockUSerListActivity;
import com.lorvavan.video.module.ui.activity.SettingsActivity;
import com.lorvavan.video.module.ui.activity.SystemMsgActivity;
import com.lorvavan.video.module.ui.activity.TeamListActivity;
import com.lorvavan.video.module.ui.fragment.MessageFragment;
import com.lorvavan.video.module.ui.fragment.PresentsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import api.ServerApi;
import api.UserManager;
import app.binding.RateReviewPopupBinding;
import backend.SettingsRoutes;
import callback.ApiCallback;
import model.Session;

/** Settings, password change, feedback, about, block list, notices, team messages, gifts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class SettingsTest extends TestSupport.WithBackend {
    @Before
    public void freshBackend() throws Exception {
        // Without a restart, changed passwords, blocks, sent gifts and feedback would carry over
        // into the next test.
        restartBackend();
    }

    /** Logs in as the login screen does: the answer, then the password it was typed with. */
    static void login(String email, String password) {
        app.bean.LoginResponseBean answer = TestSupport.logIn(email, password);
        // When the server marks the login as passwordless, an empty string is saved in place of
        // the typed password.
        UserManager.getInstance().savePassword(answer.passwordless ? "" : password);
    }

    static SettingsActivity settings() {
        // The settings screen is built without an intent; it reads the logged-in user from
        // UserManager.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** The screen the activity started next, run to resumed. */
    @SuppressWarnings("unchecked")
    static <A extends Activity> A opened(Activity from, Class<A> type) {
        // The intent Robolectric recorded on the starting screen; it is null if nothing was
        // started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idle(long ms) {
        // Moves the paused main-looper clock forward by ms, running whatever falls due, so work
        // delayed within that span runs before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String toast() {
        // Returns null when no toast has been shown since the test began.
        return ShadowToast.getTextOfLatestToast();
    }

    static File glideCacheFile() throws Exception {
        // The settings screen counts this cache directory. Writing 2 * 1024 * 1024 = 2,097,152
        // zero bytes there makes it show "2.00MB".
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        // mkdirs is harmless when the directory already exists.
        dir.mkdirs();
        File file = new File(dir, "cached-picture.0");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2 * 1024 * 1024]);
        }
        return file;
    }

    // ---- one test a job ---------------------------------------------------------------------

    @Test
    public void clearsTheCacheAfterTheConfirmPopup() throws Exception {
        login("alex@example.com", "alex1234");
        File cached = glideCacheFile();
        SettingsActivity settings = settings();
        // The account row shows the saved account, as a string.
        assertEquals(String.valueOf(UserManager.getInstance().getSavedAccount()), settings.binding.loginAccountText.getText().toString());
        assertEquals("2.00MB", settings.binding.clearCacheText.getText().toString());

        settings.binding.clearCacheLayout.performClick();
        assertTrue(settings.confirmDialog.isShowing());
        // Confirming closes the popup and at once shows "0M". The file itself is deleted later, so
        // the test waits for it to disappear.
        settings.confirmDialog.getContentView().findViewById(R.id.tv_sure).performClick();
        assertFalse(settings.confirmDialog.isShowing());
        assertEquals("0M", settings.binding.clearCacheText.getText().toString());
        TestSupport.await(() -> !cached.exists());
    }

    @Test
    public void changesThePasswordWithTheRightOldOneOnly() {
        login("alex@example.com", "alex1234");
        SettingsActivity settings = settings();
        settings.binding.passwordLayout.performClick();
        ChangePasswordActivity change = opened(settings, ChangePasswordActivity.class);
        // The change screen prefills the old password that login() saved.
        assertEquals("alex1234", change.binding.etOld.getText().toString());

        change.binding.etOld.setText("wrong123");
        change.binding.etNew.setText("newpass1");
        change.binding.etConfirm.setText("newpass1");
        change.binding.btnSubmit.performClick();
        // The submit button stays disabled while the request is out, so waiting for it to be
        // enabled again means the server has answered.
        TestSupport.await(() -> change.binding.btnSubmit.isEnabled());
        assertEquals(change.getString(R.string.oldPasswordError), toast());
        // With the wrong old password, the stored password on the server is unchanged.
        assertEquals("alex1234", backend.settings.password(10001));

        change.binding.etOld.setText("alex1234");
        change.binding.btnSubmit.performClick();
        TestSupport.await(() -> change.binding.btnSubmit.isEnabled());
        assertEquals(change.getString(R.string.modify_pwd_success), toast());
        assertEquals("newpass1", backend.settings.password(10001));
        // logged out: back to the login screen, the saved password gone
        assertEquals(LoginIndexActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());
        // After logout the token may be null or empty; mapping null to "" accepts both.
        assertEquals("", UserManager.getInstance().getToken() == null ? "" : UserManager.getInstance().getToken());
        assertFalse(UserManager.getInstance().hasPassword());
        // Logging in again with the new password shows the server accepts it.
        login("alex@example.com", "newpass1");
    }

    /** A new account from Google sign-in (ServerApi.loginWithGoogle), kept as the sign-in screen keeps it. */
    static void signInWithGoogle() {
        Session session = new Session();
        session.token = "google-new";
        app.bean.LoginResponseBean[] answer = new app.bean.LoginResponseBean[1];
        ServerApi.getInstance().loginWithGoogle(null, session, new ApiCallback<app.bean.LoginResponseBean>() {
            @Override
            public void onSuccess(app.bean.LoginResponseBean data, String msg) {
                answer[0] = data;
            }
        });
        TestSupport.await(() -> answer[0] != null);
        // Keeps the answer without saving a password, so hasPassword stays false for this account
        // until one is set.
        UserManager.getInstance().saveLoginResponse(answer[0]);
    }

    /**
     * Both password fields get the same value, so only the email and the password rules decide the
     * outcome.
     */
    static void fill(SetPasswordActivity set, String email, String password) {
        set.binding.etEmail.setText(email);
        set.binding.etNew.setText(password);
        set.binding.etConfirm.setText(password);
        set.binding.btnSubmit.performClick();
    }

    @Test
    public void aGoogleAccountSetsAnEmailAndPasswordThatLogIn() {
        signInWithGoogle();
        SettingsActivity settings = settings();
        // The bind row opens the account info screen, whose password entry leads on to the
        // set-password screen.
        settings.binding.bindLayout.performClick();
        PasswordInfoActivity info = opened(settings, PasswordInfoActivity.class);
        info.binding.tvPassword.performClick();
        SetPasswordActivity set = opened(info, SetPasswordActivity.class);
        fill(set, "new@example.com", "secret12");
        TestSupport.await(set::isFinishing);
        assertEquals(set.getString(R.string.set_password_success), toast());
        assertTrue(UserManager.getInstance().hasPassword());
        // A non-null token from a fresh login with the new email and password shows the
        // credentials now work.
        assertNotNull(TestSupport.loginAnswer("new@example.com", "secret12").userToken);
    }

    @Test
    public void blocksThenUnblocksAUser() {
        login("alex@example.com", "alex1234");
        boolean[] blocked = new boolean[1];
        // fetchCount with a ReportUserRst for id 10002 puts that user on the block list, as the
        // list below shows.
        ServerApi.getInstance().fetchCount(null, new ReportUserRst("10002"), new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data, String msg) {
                blocked[0] = true;
            }
        });
        TestSupport.await(() -> blocked[0]);

        SettingsActivity settings = settings();
        settings.binding.blackListLayout.performClick();
        SettingBlockUSerListActivity list = opened(settings, SettingBlockUSerListActivity.class);
        TestSupport.await(() -> list.blockUserAdapter.getData().size() == 1);
        assertEquals("Lena", list.blockUserAdapter.getData().get(0).name);
        // The short idle lets the list lay out its rows, so getChildAt(0) returns a row.
        idle(50);
        View row = list.binding.recyclerView.getChildAt(0);
        row.findViewById(R.id.tv_unblock).performClick();
        TestSupport.await(() -> list.blockUserAdapter.getData().isEmpty());
        assertEquals(View.VISIBLE, list.binding.emptyLayout.root.getVisibility());
        assertEquals(View.GONE, list.binding.emptyLayout.publishButton.getVisibility()); // nothing to publish here
        // The server no longer records 10001 blocking 10002.
        assertFalse(backend.feed.blocked(10001, 10002));
    }

    @Test
    public void sendsFeedbackWithOnePicture() throws Exception {
        login("alex@example.com", "alex1234");
        SettingsActivity settings = settings();
        settings.binding.feedbackLayout.performClick();
        FeedBackActivity feedback = opened(settings, FeedBackActivity.class);

        // With cbType unchecked, the feedback reaches the server with type "3".
        feedback.binding.cbType.setChecked(false);
        feedback.binding.etContent.setText("The app froze on the cards tab");
        // The counter counts characters: the sentence has 30 of the 500 allowed.
        assertEquals("30/500", feedback.binding.tvCount.getText().toString());
        feedback.binding.etEmail.setText("alex@example.com");
        // the picture the picker hands back
        feedback.imagePaths.add(glideCacheFile().getAbsolutePath());
        feedback.binding.tvSubmit.performClick();
        TestSupport.await(feedback::isFinishing);
        assertEquals(feedback.getString(R.string.thank_feed), toast());

        SettingsRoutes.Feedback sent = backend.settings.feedback().get(0);
        // 10001 is the id of the logged-in account.
        assertEquals(10001, sent.from);
        assertEquals("3", sent.type);
        assertEquals("The app froze on the cards tab", sent.content);
        assertEquals("alex@example.com", sent.email);
        assertEquals(1, sent.files.size());
    }

    @Test
    public void aboutShowsTheVersionAndTheBuildInfoAfterQuickTaps() {
        login("alex@example.com", "alex1234");
        SettingsActivity settings = settings();
        settings.binding.aboutUsLayout.performClick();
        AboutActivity about = opened(settings, AboutActivity.class);
        // the test build's base URL is not the official one
        assertEquals("Version number d4.0.0", about.binding.versionText.getText().toString());
        assertEquals(View.GONE, about.binding.debugInfo.getVisibility());
        // the first tap only starts the run; more than six quick taps after it show the info
        for (int i = 0; i < 7; i++) {
            about.binding.rootView.performClick();
        }
        assertEquals(View.GONE, about.binding.debugInfo.getVisibility());
        // This eighth tap is the seventh after the first, more than six, so the info appears now
        // and not one tap earlier.
        about.binding.rootView.performClick();
        assertEquals(View.VISIBLE, about.binding.debugInfo.getVisibility());
        // The info holds the build string, a newline, then the base URL the server runs on.
        assertEquals("4.0.0_uformal_release_2023-12-05_02_43\n" + backend.baseUrl(), about.binding.debugInfo.getText().toString());
    }

    @Test
    public void listsSystemNoticesAndTeamMessages() {
        login("alex@example.com", "alex1234");
        // Adds a notice on the server; it is listed first, ahead of the two notices already there.
        backend.settings.addNotice("Your report was handled.");
        // both are rows above the conversations of the messages tab
        MessageFragment messages = ChatTest.messagesTab();
        messages.adapter.getHeaderLayout().findViewById(R.id.ll_system_msg).performClick();
        SystemMsgActivity notices = opened(messages.requireActivity(), SystemMsgActivity.class);
        // Three notices in all: the added one and the two already present.
        TestSupport.await(() -> notices.adapter.getData().size() == 3);
        assertEquals("Your report was handled.", notices.adapter.getData().get(0).message);
        // The short idle lets the list bind its first row, so the shown text can be checked along
        // with the data.
        idle(50);
        TextView first = notices.binding.msgList.getChildAt(0).findViewById(R.id.tv_msg);
        assertEquals("Your report was handled.", first.getText().toString());

        messages.adapter.getHeaderLayout().findViewById(R.id.ll_team).performClick();
        TeamListActivity team = opened(messages.requireActivity(), TeamListActivity.class);
        // The team list holds two messages; the no-data image is hidden once they load.
        TestSupport.await(() -> team.adapter.getData().size() == 2);
        assertEquals("Stay safe", team.adapter.getData().get(0).title);
        assertEquals(View.GONE, team.binding.noDataImage.getVisibility());
    }

    @Test
    public void rateRowShowsTheRatePopupAndItsReview() {
        login("alex@example.com", "alex1234");
        SettingsActivity settings = settings();
        settings.findViewById(R.id.ll_rate).performClick();
        PopupWindow rate = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(rate.isShowing());
        // Choosing the second star and pressing the feedback button closes the rate popup and
        // opens the review popup.
        rate.getContentView().findViewById(R.id.second_star).performClick();
        rate.getContentView().findViewById(R.id.feedback_button).performClick();
        PopupWindow review = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertFalse(rate.isShowing());
        RateReviewPopupBinding form = RateReviewPopupBinding.bind(review.getContentView());
        // An empty review is refused with a toast and the popup stays open. With text it is sent,
        // and the popup closes.
        form.sendText.performClick();
        assertEquals(settings.getString(R.string.please_write_review), toast());
        assertTrue(review.isShowing());
        form.rateEdit.setText("Nice app");
        form.sendText.performClick();
        assertEquals(settings.getString(R.string.review_sent), toast());
        assertFalse(review.isShowing());
    }

    @Test
    public void giftsSentAndReceivedAreOnTheirOwnTabs() {
        login("alex@example.com", "alex1234");
        SendGiftRsp[] sent = new SendGiftRsp[1];
        SendGiftRst gift = new SendGiftRst();
        gift.anchorStringId = "10002";
        // Gift 1 appears on the sent tab under the name "Rose".
        gift.giftId = 1;
        ServerApi.getInstance().sendGiftRecord(null, gift, new ApiCallback<SendGiftRsp>() {
            @Override
            public void onSuccess(SendGiftRsp data, String msg) {
                sent[0] = data;
            }
        });
        TestSupport.await(() -> sent[0] != null);

        SettingsActivity settings = settings();
        // the gifts row is wired by android:onClick="goGift"
        clickRowWithText(settings, settings.getString(R.string.settings_gifts));
        GiftsActivity gifts = opened(settings, GiftsActivity.class);
        assertEquals("Received", gifts.binding.receiveButton.getText().toString());
        PresentsFragment received = (PresentsFragment) gifts.fragments.get(0);
        // The sender has received nothing. The wait covers both the fragment creating its adapter
        // and the empty view being shown.
        TestSupport.await(() -> received.adapter != null && received.binding.flEmpty.getRoot().getVisibility() == View.VISIBLE);
        assertTrue(received.adapter.getData().isEmpty());

        // The send button moves the pager to page 1, whose fragment loads the sent gifts.
        gifts.binding.sendButton.performClick();
        PresentsFragment sentPage = (PresentsFragment) gifts.fragments.get(1);
        TestSupport.await(() -> sentPage.adapter != null && sentPage.adapter.getData().size() == 1);
        assertEquals(1, gifts.binding.pager.getCurrentItem());
        assertEquals("Rose", sentPage.adapter.getData().get(0).gtrbuteName);

        // Lena received it
        login("lena@example.com", "lena1234");
        // After switching to the receiving account, a fresh gifts screen lists the gift with a
        // count of 1.
        GiftsActivity lena = Robolectric.buildActivity(GiftsActivity.class).setup().get();
        PresentsFragment lenaReceived = (PresentsFragment) lena.fragments.get(0);
        TestSupport.await(() -> lenaReceived.adapter != null && lenaReceived.adapter.getData().size() == 1);
        assertEquals(1, lenaReceived.adapter.getData().get(0).buteNumber);
    }

    // ---- rules and error paths --------------------------------------------------------------

    @Test
    public void anotherAccountsEmailIsNotSet() {
        signInWithGoogle();
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        // The email already belongs to account 10001. The server refuses it, the screen stays
        // open, no password is set, and 10001 keeps its password.
        fill(set, "alex@example.com", "secret12");
        TestSupport.await(() -> "This email is already registered".equals(toast()));
        assertFalse(set.isFinishing());
        assertFalse(UserManager.getInstance().hasPassword());
        assertEquals("alex1234", backend.settings.password(10001));
    }

    @Test
    public void passwordChecksStopBeforeTheServer() {
        login("alex@example.com", "alex1234");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // "short" fails the length rule first. Fixing it exposes the mismatch check, and clearing
        // the old password exposes the last check; each toast shows which check stopped the
        // submit.
        change.binding.etNew.setText("short");
        change.binding.etConfirm.setText("short");
        change.binding.btnSubmit.performClick();
        assertEquals(change.getString(R.string.password_rules), toast());
        change.binding.etNew.setText("newpass1");
        change.binding.etConfirm.setText("newpass2");
        change.binding.btnSubmit.performClick();
        assertEquals(change.getString(R.string.two_password_not_match), toast());
        change.binding.etOld.setText("");
        change.binding.btnSubmit.performClick();
        assertEquals(change.getString(R.string.please_input_old_password), toast());
        // After 100 ms of clock, the password on the server is unchanged, so none of the three
        // submits reached the server.
        idle(100);
        assertEquals("alex1234", backend.settings.password(10001));
    }

    @Test
    public void cancelInTheCachePopupKeepsTheCache() throws Exception {
        login("alex@example.com", "alex1234");
        File cached = glideCacheFile();
        SettingsActivity settings = settings();
        settings.binding.clearCacheLayout.performClick();
        // Cancel closes the popup, keeps the shown size, and, even after time passes, leaves the
        // file in place.
        settings.confirmDialog.getContentView().findViewById(R.id.tv_cancel).performClick();
        assertFalse(settings.confirmDialog.isShowing());
        assertEquals("2.00MB", settings.binding.clearCacheText.getText().toString());
        idle(100);
        assertTrue(cached.exists());
    }

    @Test
    public void withoutAPasswordThePasswordRowOpensSetPassword() {
        login("alex@example.com", "alex1234");
        // With an empty saved password, the password row opens the set-password screen instead of
        // the change screen.
        UserManager.getInstance().savePassword("");
        SettingsActivity settings = settings();
        settings.binding.passwordLayout.performClick();
        opened(settings, SetPasswordActivity.class);
    }

    @Test
    public void xmlRowsOpenTheirScreens() {
        login("alex@example.com", "alex1234");
        SettingsActivity settings = settings();
        // The recharge row is wired in layout XML, so it is found by its text. The test account
        // has no recharges, so the list is empty and the empty text shows.
        clickRowWithText(settings, settings.getString(R.string.settings_recharge));
        RechargeListActivity recharge = opened(settings, RechargeListActivity.class);
        TestSupport.await(() -> recharge.adapter.getData().isEmpty() && recharge.findViewById(R.id.empty_text).getVisibility() == View.VISIBLE);
        // The settings screen still works after another screen was opened from it.
        settings.binding.bindLayout.performClick();
        opened(settings, PasswordInfoActivity.class);
    }

    @Test
    public void logOutEndsTheSession() {
        login("alex@example.com", "alex1234");
        SettingsActivity settings = settings();
        settings.binding.confirmText.performClick();
        // The log-out text shows a confirm popup, and its confirm button ends the session and
        // starts the login screen.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_confirm).performClick();
        assertEquals(LoginIndexActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserManager.getInstance().getToken() == null || UserManager.getInstance().getToken().isEmpty());
    }

    static void clickRowWithText(Activity activity, String text) {
        // Finds the label by its exact text anywhere in the window, then clicks its parent, the
        // row that holds the click handler.
        View row = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no row " + text, row);
        ((View) row.getParent()).performClick();
    }

    static View findText(View view, String text) {
        // contentEquals compares with any CharSequence, so styled text also matches. The search is
        // depth-first and returns the first match in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // No view in this subtree shows the text.
        return null;
    }
}
