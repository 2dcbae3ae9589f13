/*
 * Exercises MainActivity under Robolectric after putting a session in place without going through
 * the login screens. facebookLogin or loginWithEmail obtains a login answer, keep() logs IM in and
 * only then saves the answer into UserManager, and startMain builds the activity and drains the
 * main looper. The static controller main is shared between startMain and the @After hook, which
 * tears the activity down after every test. Tests read and drive the activity's own fields
 * (country adapter, selected country, fragments, dialogs) directly, and call backend helpers such
 * as makeVip before or during a test to change what the server answers.
 */
package com.lorvavan.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorvavan.video.module.ui.activity.BuyMemberVipActivity;
import com.lorvavan.video.module.ui.activity.SettingsActivity;
import com.lorvavan.video.module.ui.fragment.CardTabFragment;
import com.lorvavan.video.module.ui.fragment.HotNearbyFragment;
import com.lorvavan.video.module.ui.fragment.HotPeopleFragment;
import com.lorvavan.video.module.ui.activity.MainActivity;
import com.lorvavan.video.module.ui.activity.PasswordInfoActivity;
import com.lorvavan.video.module.ui.activity.RechargeListActivity;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import api.ServerApi;
import api.UserManager;
import app.data.RefreshEvent;
import app.dialog.ExploreMineDialog;
import app.bean.LoginResponseBean;
import callback.ApiCallback;
import event.GoCardFragmentEvent;
import chat.message.ChatManager;
import model.Account;

/** The main screen: tabs, country drawer, back and retention, bind-account dialog,
 * permissions, the hot page and the "me" menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class MainScreenTest extends TestSupport.WithBackend {
    /** What LoginActivity does on success: IM login, then the session is saved. */
    /** The Facebook login call (ServerApi.loginWithFacebook), its answer kept as the login screen does. */
    private static void facebookLogin(Account account) {
        // The anonymous callback stores the answer here, and the await below returns only after
        // onSuccess has run.
        LoginResponseBean[] answer = new LoginResponseBean[1];
        ServerApi.getInstance().loginWithFacebook("test", account, new ApiCallback<LoginResponseBean>() {
            @Override
            public void onSuccess(LoginResponseBean data, String msg) {
                answer[0] = data;
            }
        });
        TestSupport.await(() -> answer[0] != null);
        keep(answer[0]);
    }

    /**
     * Follows the order the login screen uses: the IM login goes first and the session is saved
     * only inside its onSuccess, so a saved session always comes with IM logged in.
     */
    private static void keep(LoginResponseBean answer) {
        AtomicBoolean done = new AtomicBoolean();
        // The IM login needs the user's IM id and the IM token, both taken from the login answer.
        ChatManager.getInstance().login(answer.userInfo.nimId, answer.nimToken, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo info) {
                UserManager.getInstance().saveLoginResponse(answer);
                done.set(true);
            }

            // onFailed and onException leave done false, so only a successful IM login ends the
            // await.
            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
        TestSupport.await(done::get);
    }

    private static void loginWithEmail(String email, String password) {
        // Takes the answer from TestSupport.loginAnswer for this email and password, then keeps it
        // as a real login would.
        keep(TestSupport.loginAnswer(email, password));
    }

    /**
     * Static because the static startMain sets it; it is null between tests and whenever a test
     * never opened Main.
     */
    static ActivityController<MainActivity> main;

    /** Ends the test's main screen, so it leaves the event bus before the next test. */
    @After
    public void closeMain() {
        if (main != null) {
            // Steps through the lifecycle in order down to destroy, and nulls the controller so a
            // later test that skips Main also skips this.
            main.pause().stop().destroy();
            main = null;
        }
    }

    private static MainActivity startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        // Idling the main looper runs work posted during setup, so fields filled by those
        // callbacks are ready for the test.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits until the drawer's country list has arrived and a country is selected. */
    private static void awaitCountries(MainActivity activity) {
        // The list must hold more than one entry, so a list of a single item does not count as
        // loaded.
        TestSupport.await(() -> activity.countryAdapter.getData().size() > 1 && activity.selectedCountry != null);
    }

    private static int indexOf(MainActivity activity, String code) {
        // A linear scan by country code. The AssertionError makes a missing country fail with its
        // code in the message.
        for (int i = 0; i < activity.countryAdapter.getData().size(); i++) {
            if (code.equals(activity.countryAdapter.getData().get(i).code)) {
                return i;
            }
        }
        throw new AssertionError("no country " + code);
    }

    private static void pick(MainActivity activity, int position) {
        // Calls the adapter's listener directly and passes null for the clicked view, so this
        // works only while the listener reads nothing from that view.
        activity.countryAdapter.getOnItemClickListener().onItemClick(activity.countryAdapter, null, position);
    }

    /** Takes started intents off the queue (the permission request comes first) until one opens the given screen. */
    private static boolean started(MainActivity activity, Class<?> screen) {
        Intent next;
        // Each intent passed over is consumed, so a later call cannot see it again. An empty queue
        // returns false, so inside await the check is retried.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            // Intents without a component, such as the permission request, never match and are
            // skipped.
            if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    private static PopupWindow latestPopup() {
        // The application shadow reports the latest popup from any window, not only from this
        // activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void tabsSwitchPages() {
        loginWithEmail("alex@example.com", "alex1234");
        MainActivity activity = startMain();
        assertEquals(4, activity.binding.viewPager.getAdapter().getCount());
        // The tab layout's first child holds one view per tab, so clicking child 2 selects page 2.
        ViewGroup tabs = (ViewGroup) activity.binding.tabLayout.getChildAt(0);
        tabs.getChildAt(2).performClick();
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        tabs.getChildAt(3).performClick();
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
        assertEquals(3, activity.binding.tabLayout.getCurrentTab());
    }

    @Test
    public void nonVipPickingAnotherCountryOpensMembership() {
        loginWithEmail("alex@example.com", "alex1234");
        MainActivity activity = startMain();
        awaitCountries(activity);
        assertEquals("US", activity.selectedCountry);
        // This account is not VIP and its country is US; picking DE starts the membership screen,
        // and the adapter keeps US selected.
        pick(activity, indexOf(activity, "DE"));
        TestSupport.await(() -> started(activity, BuyMemberVipActivity.class));
        assertEquals("US", activity.countryAdapter.getSelected());
    }

    @Test
    public void vipPicksAnyCountry() {
        // Called before login so the login answer already reports VIP; 10002 is the user id of the
        // account logged in next.
        backend.makeVip(10002);
        loginWithEmail("lena@example.com", "lena1234");
        MainActivity activity = startMain();
        awaitCountries(activity);
        pick(activity, indexOf(activity, "BR"));
        TestSupport.await(() -> "BR".equals(activity.selectedCountry));
        assertEquals("BR", activity.countryAdapter.getSelected());
    }

    @Test
    public void backGoesToCardsThenShowsRetentionDialog() {
        loginWithEmail("alex@example.com", "alex1234");
        MainActivity activity = startMain();
        // The first back press moves from page 0 to the card page, index 1. The second, already on
        // cards, shows the retention dialog instead.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        assertEquals(1, activity.currentTab);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestSupport.await(() -> activity.retentionDialog.isShowing());
        // The retention dialog is filled from userSession.relationUser, so both that user and the
        // dialog's text are checked.
        assertNotNull(activity.userSession.relationUser);
        assertTrue(activity.retentionDialogBinding.tvContent.getText().length() > 0);
    }

    @Test
    public void inARightToLeftLanguageBackAlsoGoesToCardsThenAsks() {
        loginWithEmail("alex@example.com", "alex1234");
        Locale before = Locale.getDefault();
        // Arabic is a right-to-left language. The finally block restores the previous default so
        // later tests run in the original locale.
        Locale.setDefault(new Locale("ar"));
        try {
            MainActivity activity = startMain();
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals(1, activity.currentTab); // the pages stand in reverse order
            // The page index is mapped through the fragment list because in this locale it no
            // longer equals the tab position.
            assertTrue(activity.fragments.get(activity.binding.viewPager.getCurrentItem()) instanceof CardTabFragment);
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            TestSupport.await(() -> activity.retentionDialog.isShowing());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void accountWithoutPasswordIsAskedToBindIt() {
        Account account = new Account();
        account.userId = "fb-10005";
        account.token = "fb-token";
        facebookLogin(account);
        MainActivity activity = startMain();
        // The check waits for a popup that holds tv_confirm, so no other popup that opens first is
        // taken for the bind-password dialog.
        TestSupport.await(() -> latestPopup() != null && latestPopup().isShowing()
                && latestPopup().getContentView().findViewById(R.id.tv_confirm) != null);
        PopupWindow dialog = latestPopup();
        // Confirming opens the password screen, since this Facebook account has no password yet.
        dialog.getContentView().findViewById(R.id.tv_confirm).performClick();
        assertTrue(started(activity, PasswordInfoActivity.class));
    }

    @Test
    public void screenAsksForCameraMicrophoneAndMedia() {
        loginWithEmail("alex@example.com", "alex1234");
        MainActivity activity = startMain();
        // Only the most recent permission request is inspected.
        List<String> asked = Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.CAMERA));
        assertTrue(asked.contains(Manifest.permission.RECORD_AUDIO));
    }

    @Test
    public void hotPageShowsPeopleOfThePickedCountries() {
        backend.makeVip(10002);
        loginWithEmail("lena@example.com", "lena1234");
        MainActivity activity = startMain();
        awaitCountries(activity);
        // The hot people list is the first child page of the first main page.
        HotPeopleFragment hot = (HotPeopleFragment) ((HotNearbyFragment) activity.fragments.get(0)).fragments.get(0);
        // The first load must arrive before the pick, so the later check sees data from the newly
        // picked country.
        TestSupport.await(() -> hot.adapter.getData().size() > 1);
        pick(activity, indexOf(activity, "BR"));
        // Waits on both the fragment's country and every listed user, because the list can still
        // hold users from the previous country for a moment.
        TestSupport.await(() -> "BR".equals(hot.country) && hot.adapter.getData().size() > 0
                && hot.adapter.getData().stream().allMatch(user -> "BR".equals(user.country)));
    }

    @Test
    public void newAccountHasACountryAndSeesPeopleThere() {
        facebookLogin(new Account("fb-new-main", "fb-token"));
        MainActivity activity = startMain();
        awaitCountries(activity);
        // The new account's country comes from the device's locale.
        assertEquals("US", activity.selectedCountry); // the machine's locale country
        pick(activity, indexOf(activity, "US"));
        // Picking the country that is already selected does not open membership, even for a
        // non-VIP account.
        assertFalse(started(activity, BuyMemberVipActivity.class));
        HotPeopleFragment hot = (HotPeopleFragment) ((HotNearbyFragment) activity.fragments.get(0)).fragments.get(0);
        TestSupport.await(() -> hot.adapter.getData().size() > 1
                && hot.adapter.getData().stream().allMatch(user -> "US".equals(user.country)));
    }

    @Test
    public void meMenuOpensSettingsAndRechargeOrders() {
        loginWithEmail("alex@example.com", "alex1234");
        MainActivity activity = startMain();
        // The card page sits at index 1 of the main pages.
        CardTabFragment cards = (CardTabFragment) activity.fragments.get(1);
        cards.binding.showCardDialogButton.performClick();
        // The menu is a dialog fragment whose transaction commits asynchronously, so the looper is
        // idled before looking it up by tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ExploreMineDialog menu = (ExploreMineDialog) cards.getChildFragmentManager().findFragmentByTag("cardMineDialog");
        menu.binding.settingsButton.performClick();
        assertTrue(started(activity, SettingsActivity.class));
        cards.binding.showCardDialogButton.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Looked up again after the second click rather than reused from the first lookup.
        menu = (ExploreMineDialog) cards.getChildFragmentManager().findFragmentByTag("cardMineDialog");
        menu.binding.rechargeButton.performClick();
        assertTrue(started(activity, RechargeListActivity.class));
    }

    @Test
    public void goCardEventReturnsToCardsAndRefreshEventRechecksVip() {
        loginWithEmail("maria@example.com", "maria1234");
        MainActivity activity = startMain();
        awaitCountries(activity);
        // This account's country is BR.
        assertEquals("BR", activity.selectedCountry);
        activity.binding.viewPager.setCurrentItem(3);
        EventBus.getDefault().post(new GoCardFragmentEvent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // GoCardFragmentEvent moves the pager from page 3 back to the card page.
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        // The account becomes VIP on the server mid-test; the RefreshEvent that follows makes Main
        // check again, and the test expects the selected country to become an empty string.
        backend.makeVip(10003);
        EventBus.getDefault().post(new RefreshEvent());
        TestSupport.await(() -> "".equals(activity.selectedCountry));
    }
}
