/*
 * Robolectric tests that drive the store, VIP, diamond and rating screens against the class-wide
 * backend from WithBackend, with BillingClient.TestHooks deciding how Google Play purchases end.
 * Each test logs in through startAndLogIn, opens screens through the app's own start methods, then
 * uses next to take the started intent from the application's queue and build that activity.
 * Network answers come back on other threads, so every check on loaded data goes through await,
 * which idles the main looper until it holds. assertVip refetches the VIP switch from the backend
 * to confirm a purchase's effect.
 */
package com.lorvavan.video;

import static com.lorvavan.video.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.lorvavan.video.module.ui.activity.BuyMemberVipActivity;
import com.lorvavan.video.module.ui.activity.BuyTypeActivity;
import com.lorvavan.video.module.ui.activity.BuyWebActivity;
import com.lorvavan.video.module.ui.activity.CurrentDiamondActivity;
import com.lorvavan.video.module.ui.activity.RechargeListActivity;
import com.lorvavan.video.module.ui.activity.StoreActivity;
import com.lorvavan.video.module.ui.fragment.StoreListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import api.VipStatusManager;
import app.dialogs.BuyMonthDialog;
import app.membership.MemberPayManager;

/** Store and payment: the store, the VIP page, Google Play on the billing stand-in, diamonds, rating;
 * the VIP refresh after a membership purchase. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest extends TestSupport.WithBackend {
    /**
     * Runs before each test, so products and approvals that one test adds through TestHooks are
     * not in place for the next.
     */
    @Before
    public void resetBilling() {
        BillingClient.TestHooks.reset();
    }

    /** Starts the app and signs in by password the way LoginActivity does. */
    static Activity startAndLogIn(String email, String password) throws Exception {
        // The app is launched before logging in, and the launcher is returned as the context that
        // later screens are started from.
        Activity launcher = AppStart.launch();
        // logIn makes the app's own email login call and saves the answer through UserManager, the
        // way the login screen keeps it.
        TestSupport.logIn(email, password);
        return launcher;
    }

    /**
     * Takes intents from the application's started-activity queue and discards any that name
     * another class, so an intent skipped here cannot be found by a later call. setup() runs
     * create, start and resume on a new instance that receives the found intent.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && !type.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no " + type.getSimpleName() + " started", intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the VIP page as the app does and waits for its three plans. */
    static BuyMemberVipActivity vipPage(Activity home) {
        // start only queues an intent under Robolectric, and next builds the activity from it.
        BuyMemberVipActivity.start(home);
        BuyMemberVipActivity vip = next(home, BuyMemberVipActivity.class);
        // The plans come from the backend, so the adapter is empty right after setup.
        await(() -> vip.memberAdapter.getItemCount() == 3);
        return vip;
    }

    /**
     * A RecyclerView under Robolectric has no children until measured and laid out, so a 1080x1920
     * pass is forced first; a position that does not fit in that height has no view holder, and
     * the click then throws.
     */
    static void clickItem(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A back key press as the system delivers it: down, then up. */
    static void pressBack(Activity activity) {
        // The down event is sent before the up event, as the system delivers a back press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void storeShowsVipAndDiamondTabsAndCloses() throws Exception {
        Activity home = startAndLogIn("lena@example.com", "lena1234");
        StoreActivity.start(home);
        StoreActivity store = next(home, StoreActivity.class);
        await(() -> store.getCurrentFragment() != null
                && ((StoreListFragment) store.getCurrentFragment()).productAdapter.getItemCount() == 3);
        // The VIP tab comes up first and selected, and its status label shows the no_vip_tip
        // string for this user.
        assertEquals(store.getString(R.string.no_vip_tip), text(((StoreListFragment) store.getCurrentFragment()).binding.tvPayMonthVip));
        assertTrue(store.binding.llVip.isSelected());

        // Switching tabs goes through the view pager on the main looper, hence the await that
        // follows.
        store.binding.llDiamond.performClick();
        await(() -> store.binding.viewpager.getCurrentItem() == 1);
        Fragment diamonds = store.getCurrentFragment();
        assertTrue(diamonds instanceof StoreListFragment);
        assertTrue(((StoreListFragment) diamonds).isDiamondPage());
        // The diamond products and the "40" count label both arrive from the network, so they are
        // awaited together.
        await(() -> ((StoreListFragment) diamonds).productAdapter.getItemCount() == 2
                && text(((StoreListFragment) diamonds).binding.tvPayBuyDiamondNum).equals("40"));

        // The title bar's back button finishes the store directly, with no popup.
        store.binding.ivTitleBack.performClick();
        assertTrue(store.isFinishing());
    }

    @Test
    public void vipProductPaidWithGooglePlayAnswersUnpaid() throws Exception {
        Activity home = startAndLogIn("maria@example.com", "maria1234");
        // The product is registered but no purchase is approved, so the Google Play payment ends
        // unpaid.
        BillingClient.TestHooks.addProduct("vip_1_month");
        BuyMemberVipActivity vip = vipPage(home);
        clickItem(vip.binding.memberList, 0);

        BuyTypeActivity buy = next(vip, BuyTypeActivity.class);
        // The click on googlepay needs the pay types and the SKU details from payHelper both
        // loaded.
        await(() -> buy.payTypeAdapter.getItemCount() == 3 && buy.payHelper.skuDetailsList != null);
        clickItem(buy.binding.payTypeList, 0); // googlepay
        await(() -> buy.getSupportFragmentManager().findFragmentByTag("buyFailedDialog") != null);
        // Only the failed dialog appears, no purchase stays owned, and assertVip confirms the user
        // is still not VIP.
        assertNull(buy.getSupportFragmentManager().findFragmentByTag("buyMembershipSucDialog"));
        assertTrue(BillingClient.TestHooks.ownedPurchases().isEmpty());
        assertVip(vip, false);
    }

    @Test
    public void purchaseApprovedByTestIsVerifiedAndMakesUserVip() throws Exception {
        Activity home = startAndLogIn("alex@example.com", "alex1234");
        BillingClient.TestHooks.addProduct("vip_3_months");
        // approveNextPurchase makes the next Google Play purchase succeed, which the app then
        // verifies with the backend.
        BillingClient.TestHooks.approveNextPurchase();
        // The store is opened first so that it is alive when the success dialog's refresh closes
        // it at the end.
        StoreActivity.start(home);
        StoreActivity store = next(home, StoreActivity.class);
        BuyMemberVipActivity vip = vipPage(home);
        assertEquals("19.99", vip.memberAdapter.getData().get(1).giftCover); // the first-time price
        clickItem(vip.binding.memberList, 1);

        BuyTypeActivity buy = next(vip, BuyTypeActivity.class);
        await(() -> buy.payTypeAdapter.getItemCount() == 3 && buy.payHelper.skuDetailsList != null);
        clickItem(buy.binding.payTypeList, 0);
        await(() -> buy.getSupportFragmentManager().findFragmentByTag("buyMembershipSucDialog") != null);
        // the record carries the price shown; after a paid membership the plan shows its own price
        RechargeListActivity records = Robolectric.buildActivity(RechargeListActivity.class).setup().get();
        await(() -> records.adapter.getItemCount() == 1);
        // The memo and seller fields are joined here, and together read "3 months $19.99": the
        // first-time price shown before the purchase.
        assertEquals("3 months $19.99", records.adapter.getItem(0).orderMemo + records.adapter.getItem(0).orderSeller);
        BuyMemberVipActivity again = vipPage(home);
        assertEquals("24.99", again.memberAdapter.getData().get(1).giftCover);
        assertTrue("purchase consumed", BillingClient.TestHooks.ownedPurchases().isEmpty());
        assertVip(buy, true);
        // closing the success popup tells the VIP-gated screens (RefreshEvent): the store closes
        assertFalse(store.isFinishing());
        ((BuyMonthDialog) buy.getSupportFragmentManager().findFragmentByTag("buyMembershipSucDialog")).binding.ok.performClick();
        // The refresh is delivered through the main looper, so the store only finishes once the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.isFinishing());
    }

    @Test
    public void upiWebPageTakesNoPaymentAndReturnsUnpaid() throws Exception {
        Activity home = startAndLogIn("maria@example.com", "maria1234");
        BuyMemberVipActivity vip = vipPage(home);
        clickItem(vip.binding.memberList, 0);
        BuyTypeActivity buy = next(vip, BuyTypeActivity.class);
        await(() -> buy.payTypeAdapter.getItemCount() == 3);
        // Scrolling first lets clickItem's layout pass create a holder for the third pay type.
        buy.binding.payTypeList.scrollToPosition(2);
        clickItem(buy.binding.payTypeList, 2); // upi: the web checkout
        // The buy screen finishes itself when it hands off to the web checkout; its intent stays
        // queued for next.
        await(() -> buy.isFinishing());
        BuyWebActivity web = next(buy, BuyWebActivity.class);
        // Status "0" is the unpaid answer that the page sends back.
        web.backWithPayStatus("0"); // the page's button, through the bridge
        await(web::isFinishing);
        assertVip(web, false);
    }

    @Test
    public void leavingVipPageAsNonVipShowsRetentionPopupOnce() throws Exception {
        Activity home = startAndLogIn("lena@example.com", "lena1234");
        BuyMemberVipActivity.start(home);
        BuyMemberVipActivity vip = next(home, BuyMemberVipActivity.class);
        // vipState 0 with a selected plan means the page has loaded a non-VIP user.
        await(() -> vip.vipState == 0 && vip.selectedMember != null);
        assertEquals(vip.getString(R.string.no_vip_tip), text(vip.binding.vipStatusText));

        // The first back press shows payHelper's retention popup instead of closing the page.
        pressBack(vip);
        PopupWindow popup = vip.payHelper.popupWindow;
        assertTrue(popup.isShowing());
        assertFalse(vip.isFinishing());
        assertTrue(text(vip.payHelper.tvLabel).contains("unlimited chats"));

        popup.dismiss();
        // After the popup is dismissed, a second back press finishes the page, so the popup is
        // shown only once.
        pressBack(vip);
        assertTrue(vip.isFinishing());
    }

    @Test
    public void diamondsPageOpensStoreOnDiamondTab() throws Exception {
        Activity home = startAndLogIn("alex@example.com", "alex1234");
        CurrentDiamondActivity.start(home);
        StoreActivity store = next(home, StoreActivity.class);
        // Checked without await: the diamond tab, index 1, is already current after setup.
        assertEquals(1, store.binding.viewpager.getCurrentItem());
        await(() -> store.getCurrentFragment() != null
                && ((StoreListFragment) store.getCurrentFragment()).productAdapter.getItemCount() == 2);
    }

    @Test
    public void emptyDiamondBalanceShowsRetentionPopupOnLeaving() throws Exception {
        startAndLogIn("maria@example.com", "maria1234");
        // The activity is built directly rather than started from a screen.
        ActivityController<CurrentDiamondActivity> controller = Robolectric.buildActivity(CurrentDiamondActivity.class).setup();
        CurrentDiamondActivity diamonds = controller.get();
        // balanceState 0 and a "0" count describe an empty balance; the back press then shows the
        // presenter's popup.
        await(() -> diamonds.balanceState == 0 && diamonds.diamondInfo != null && diamonds.diamondAdapter.getItemCount() == 2);
        assertEquals("0", text(diamonds.binding.diamondCount));

        pressBack(diamonds);
        assertTrue(diamonds.presenter.popupWindow.isShowing());
        assertFalse(diamonds.isFinishing());
    }

    @Test
    public void rateFourOrFiveStarsOpensStorePageOneToThreeOpensReview() throws Exception {
        Activity home = startAndLogIn("lena@example.com", "lena1234");
        ComponentName vending = new ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        IntentFilter market = new IntentFilter(Intent.ACTION_VIEW);
        market.addCategory(Intent.CATEGORY_DEFAULT);
        market.addDataScheme("market");
        // Registers a Play Store activity for market: VIEW intents, so the package manager can
        // resolve the rating link.
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(vending);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(vending, market);

        MemberPayManager.getInstance().getService().openMemberPage(home);
        PopupWindow rate = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Five stars show rate_layout, and its button starts a market details intent for this
        // app's package.
        rate.getContentView().findViewById(R.id.fifth_star).performClick();
        assertEquals(View.VISIBLE, rate.getContentView().findViewById(R.id.rate_layout).getVisibility());
        rate.getContentView().findViewById(R.id.rate_button).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=" + home.getPackageName(), opened.getDataString());

        // A second launch and login give a fresh activity for the low-rating case.
        Activity other = startAndLogIn("lena@example.com", "lena1234");
        MemberPayManager.getInstance().getService().openMemberPage(other);
        PopupWindow rate2 = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Two stars hide rate_layout, and the feedback button opens a different popup instead of
        // starting an activity.
        rate2.getContentView().findViewById(R.id.second_star).performClick();
        assertEquals(View.GONE, rate2.getContentView().findViewById(R.id.rate_layout).getVisibility());
        rate2.getContentView().findViewById(R.id.feedback_button).performClick();
        PopupWindow review = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(review != rate2 && review.isShowing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    /**
     * Clearing switchInfo before fetch keeps a value cached by an earlier check from satisfying
     * this one. The lambda stores the fetched switchEnabled in a one-element array and is true
     * only once it equals expected; a value that never matches fails the await after ten seconds.
     */
    static void assertVip(Activity owner, boolean expected) {
        Boolean[] vip = new Boolean[1];
        VipStatusManager.getInstance().switchInfo = null;
        VipStatusManager.getInstance().fetch(owner, null, null);
        await(() -> {
            if (VipStatusManager.getInstance().getSwitchInfo() != null) {
                vip[0] = VipStatusManager.getInstance().getSwitchInfo().switchEnabled;
            }
            return vip[0] != null && vip[0] == expected;
        });
    }
}
