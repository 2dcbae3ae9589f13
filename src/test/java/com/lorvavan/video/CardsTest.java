/*
 * Exercises the card deck, matches, who liked me, swipe history, a user's page, nearby and
 * rankings against a backend restarted for each test, with Alex (10001) logged in by each test.
 * Fragments are placed in a TestSupport.Host activity by host and activities built by open; both
 * keep their controller in opened, so closeScreens destroys them after the test. swipe, refresh
 * and offer perform a user gesture and then wait on the state it changes, and id turns an IM id
 * such as "nim10002" back into the user id the backend keys its likes on.
 */
package com.lorvavan.video;

import static com.lorvavan.video.TestSupport.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dratalio.locku.base.beans.responsebean.CardResponseBean;
import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.locku.base.utils.BuyMemberPosition;
import com.dratalio.lockuchat.aavg2.ui.ui.NERTCAudioCallActivity;
import com.lorvavan.video.TestSupport.Host;
import com.lorvavan.video.module.ui.activity.CardHistoryActivity;
import com.lorvavan.video.module.ui.activity.RankActivity;
import com.lorvavan.video.module.ui.activity.SheDetailActivity;
import com.lorvavan.video.module.ui.activity.WhoLikeMeActivity;
import com.lorvavan.video.module.ui.dialog.BuyMemberDialog;
import com.lorvavan.video.module.ui.fragment.CardFragment;
import com.lorvavan.video.module.ui.fragment.CardTabFragment;
import com.lorvavan.video.module.ui.fragment.RankFragment;
import com.lorvavan.video.module.ui.fragment.RoundPeopleFragment;
import com.lorvavan.video.module.ui.fragment.SwipeHistoryFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import api.UserManager;
import app.data.RefreshEvent;
import app.dialog.FilterDialog;
import app.dialog.MatchSuccessDialog;
import card.CardViewModel;

/** Swipe cards, matches, who liked me, history, a user's page, nearby and rankings (history and rankings from the
 * card tab's "me" menu). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class CardsTest extends TestSupport.WithBackend {
    @Before
    public void freshBackend() throws Exception {
        restartBackend();
        // each test is a fresh start of the app: no VIP status is known yet
        api.VipStatusManager.getInstance().switchInfo = null;
    }

    /** The screens a test opened; destroyed after it, so no card stack of an earlier test answers its events. */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> each : opened) {
            // pause, stop and destroy in lifecycle order, so each screen takes its normal teardown
            // path.
            each.pause().stop().destroy();
        }
        opened.clear();
    }

    static <F extends Fragment> F host(F fragment) {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        opened.add(controller);
        Host host = controller.get();
        // commitNow adds the fragment synchronously under android.R.id.content; the 50 ms idle
        // then lets its first posted work run.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(50);
        return fragment;
    }

    static void idle(long ms) {
        // idleFor advances the main looper's clock and runs whatever falls due, so animations and
        // delayed posts up to ms finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static CardFragment cards() {
        // Marked before the fragment exists, so the deck starts without the swipe guide.
        UserManager.getInstance().markSwipeGuideShown();
        CardFragment fragment = host(new CardFragment());
        // Returns only once the first deal of cards has arrived.
        TestSupport.await(() -> fragment.cardAdapter.getData().size() > 0);
        return fragment;
    }

    /** Clicks like (true) or pass and lets the throw animation and the server answer finish. */
    static String swipe(CardFragment fragment, boolean like) {
        // The top card is index 0; its id is read before the click because the click changes the
        // list.
        String nimId = fragment.cardAdapter.getData().get(0).nimId;
        (like ? fragment.binding.ivLike : fragment.binding.ivDislike).performClick();
        // 600 ms covers the throw animation before the card's removal is checked.
        idle(600);
        // the card has left the stack (a refill may already have grown the stack again)
        TestSupport.await(() -> !isDealt(fragment, nimId) && fragment.swipeEnabled);
        // Only a like reaches the server, so only a like waits for the backend to record it.
        if (like) {
            TestSupport.await(() -> backend.likes(10001, id(nimId)));
        }
        return nimId;
    }

    static boolean isDealt(CardFragment fragment, String nimId) {
        for (CardResponseBean card : fragment.cardAdapter.getData()) {
            // Called as nimId.equals, so a card with a null nimId simply does not match; nimId
            // itself must not be null.
            if (nimId.equals(card.nimId)) {
                return true;
            }
        }
        return false;
    }

    /** Posts the VIP refresh and waits until its VIP check and the new deal of cards have arrived. */
    static void refresh(CardFragment fragment) {
        // The old list is kept by reference: the wait compares identity, so it ends only when the
        // adapter holds a new list object, not when the same list is refilled.
        List<CardResponseBean> before = fragment.cardAdapter.getData();
        EventBus.getDefault().post(new RefreshEvent());
        TestSupport.await(() -> fragment.cardAdapter.getData() != before && fragment.cardAdapter.getData().size() > 0);
    }

    static Intent nextStarted(Fragment fragment) {
        return shadowOf(fragment.requireActivity()).getNextStartedActivity();
    }

    static Object buyPosition(Intent intent) {
        // The position travels as a Serializable inside the "data" bundle extra under
        // KEY_POSITION; an intent without that bundle makes this throw.
        return intent.getBundleExtra("data").getSerializable(BuyMemberDialog.KEY_POSITION);
    }

    /** Opens the purchase offer a gate started and waits for its memberships. */
    static BuyMemberDialog offer(Intent intent) {
        assertEquals(BuyMemberDialog.class.getName(), intent.getComponent().getClassName());
        // TestSupport.open builds the started activity; its memberships load from the server,
        // hence the wait.
        BuyMemberDialog offer = (BuyMemberDialog) TestSupport.open(intent);
        TestSupport.await(() -> offer.membershipAdapter.getItemCount() > 0);
        return offer;
    }

    // ---- one test a job ------------------------------------------------------------------------

    @Test
    public void likeTwoCardsAndPassOne() {
        logIn("alex@example.com", "alex1234");
        CardFragment fragment = cards();
        // Two likes and a pass in that order: both likes are recorded, the pass is not, and the
        // passed card is kept as restoreCard.
        String first = swipe(fragment, true);
        String second = swipe(fragment, true);
        String third = swipe(fragment, false);
        assertTrue(backend.likes(10001, id(first)));
        assertTrue(backend.likes(10001, id(second)));
        assertFalse(backend.likes(10001, id(third)));
        assertEquals(third, fragment.restoreCard.nimId);
    }

    @Test
    public void likeBackIsAMatch() {
        logIn("alex@example.com", "alex1234");
        CardFragment fragment = cards();
        // Lena (10002) liked Alex in the seed and is the first card
        assertEquals("nim10002", swipe(fragment, true));
        TestSupport.await(() -> fragment.getChildFragmentManager().findFragmentByTag("matchSucDialog") != null);
        MatchSuccessDialog dialog = (MatchSuccessDialog) fragment.getChildFragmentManager().findFragmentByTag("matchSucDialog");
        assertEquals("Lena", dialog.matchUser.name);
        TestSupport.await(() -> dialog.binding != null && dialog.binding.titleText.length() > 0);
        assertEquals("You and Lena like each other", dialog.binding.titleText.getText().toString());
    }

    @Test
    public void theMatchTitleShowsTheNameAsItIsWritten() {
        logIn("alex@example.com", "alex1234");
        UserInfo her = new UserInfo();
        // A name holding an entity and a tag; the title must show them as written, not read as
        // HTML.
        her.name = "Ann &amp; <b>Bo";
        MatchSuccessDialog dialog = MatchSuccessDialog.newInstance(her);
        dialog.show(Robolectric.buildActivity(TestSupport.Host.class).setup().get().getSupportFragmentManager(), "match");
        TestSupport.await(() -> dialog.binding != null && dialog.binding.titleText.length() > 0);
        assertEquals("You and Ann &amp; <b>Bo like each other", dialog.binding.titleText.getText().toString());
    }

    @Test
    public void restoreAsNonVipOpensThePurchase() {
        logIn("alex@example.com", "alex1234");
        CardFragment fragment = cards();
        swipe(fragment, false);
        // Takes one already started intent off the queue, so the later read belongs to the restore
        // tap.
        nextStarted(fragment);
        fragment.binding.flRestore.performClick();
        TestSupport.await(() -> shadowOf(fragment.requireActivity()).peekNextStartedActivity() != null);
        Intent intent = nextStarted(fragment);
        // Restoring as a non-VIP opens the offer at SWIPE_RESTORE and keeps the card for later.
        assertEquals(BuyMemberPosition.SWIPE_RESTORE, buyPosition(offer(intent).getIntent()));
        assertNotNull(fragment.restoreCard);
    }

    @Test
    public void whoLikedMeAsNonVipShowsSix() {
        // Eight people like Alex, but a non-VIP list holds only six of them.
        backend.addLikers(10001, 8);
        logIn("alex@example.com", "alex1234");
        Activity activity = Robolectric.buildActivity(WhoLikeMeActivity.class).setup().get();
        WhoLikeMeActivity screen = (WhoLikeMeActivity) activity;
        TestSupport.await(() -> screen.adapter.getData().size() > 0);
        assertEquals(6, screen.adapter.getData().size());
        assertEquals(screen.binding.refreshLayout, screen.binding.recyclerView.getParent()); // pull and load more reach the list
        // a profile opens only for a VIP: a non-VIP gets the purchase instead
        screen.adapter.getOnItemClickListener().onItemClick(screen.adapter, null, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Whatever was started must not be the profile; TestSupport.open then checks that it
        // opens.
        assertFalse(SheDetailActivity.class.getName().equals(next.getComponent().getClassName()));
        TestSupport.open(next);
    }

    @Test
    public void aFailedRefreshOfWhoLikedMeKeepsTheRows() {
        backend.addLikers(10001, 8);
        logIn("alex@example.com", "alex1234");
        WhoLikeMeActivity screen = Robolectric.buildActivity(WhoLikeMeActivity.class).setup().get();
        TestSupport.await(() -> screen.adapter.getData().size() > 0);
        // The server stops after the first page, so the pull refresh below fails.
        backend.stop();
        screen.binding.refreshLayout.autoRefresh();
        // the refresh asks for page 1 again and fails: the rows come back instead of an empty screen
        TestSupport.await(() -> screen.page == 1 && screen.binding.loadingLayout.root.getVisibility() == View.GONE
                && screen.binding.refreshLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void swipeHistoryListsTheLikedUsers() {
        logIn("alex@example.com", "alex1234");
        CardFragment fragment = cards();
        swipe(fragment, true);
        // The card tab is hosted apart from the deck; its me menu's history button starts
        // CardHistoryActivity.
        CardTabFragment tab = host(new CardTabFragment());
        TestSupport.tapMeMenu(tab, menu -> menu.historyButton);
        CardHistoryActivity activity = open(CardHistoryActivity.class, nextStarted(tab));
        SwipeHistoryFragment shown = likedPage(activity);
        // Only Lena was liked, so the liked page holds a single row.
        TestSupport.await(() -> shown.adapter.getData().size() == 1);
        assertEquals("Lena", shown.adapter.getData().get(0).name);
        assertEquals(shown.binding.refreshLayout, shown.binding.recyclerView.getParent());
    }

    @Test
    public void anEmptySwipeHistoryKeepsItsListAndOpensNoOffer() {
        logIn("alex@example.com", "alex1234");
        CardTabFragment tab = host(new CardTabFragment());
        TestSupport.tapMeMenu(tab, menu -> menu.historyButton);
        CardHistoryActivity activity = open(CardHistoryActivity.class, nextStarted(tab));
        SwipeHistoryFragment likes = likedPage(activity);
        TestSupport.await(() -> likes.binding.emptyView.getRoot().getVisibility() == View.VISIBLE);
        idle(100);
        // A non-zero height shows the list is still laid out behind the empty view.
        assertTrue(likes.binding.recyclerView.getHeight() > 0);
        // No started intent: an empty history opens no purchase offer.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The swipe history's first page, the liked users. */
    static SwipeHistoryFragment likedPage(CardHistoryActivity activity) {
        idle(100);
        SwipeHistoryFragment likes = null;
        // The first SwipeHistoryFragment in the fragment manager's order is taken as the liked
        // page.
        for (Fragment each : activity.getSupportFragmentManager().getFragments()) {
            if (each instanceof SwipeHistoryFragment && likes == null) {
                likes = (SwipeHistoryFragment) each;
            }
        }
        assertNotNull(likes);
        return likes;
    }

    @Test
    public void aUsersPageOpens() {
        logIn("alex@example.com", "alex1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SheDetailActivity.class)
                .putExtra(SheDetailActivity.EXTRA_ID, "10003");
        SheDetailActivity activity = Robolectric.buildActivity(SheDetailActivity.class, intent).setup().get();
        TestSupport.await(() -> activity.detail != null);
        assertEquals("Maria", activity.binding.tvName.getText().toString());
        assertEquals("Cheerful 5", activity.binding.tvLabel.getText().toString()); // her seeded tags
        // her photo fills the page, with the tap areas for the last photo on the left and the next on the right
        idle(100);
        View photo = activity.findViewById(R.id.iv_photo);
        // The photo fills the pager in both width and height.
        assertEquals(activity.binding.vpPhoto.getWidth(), photo.getWidth());
        assertEquals(activity.binding.vpPhoto.getHeight(), photo.getHeight());
        // The left tap area ends no further right than the right one begins, so the two never
        // overlap.
        assertTrue(activity.findViewById(R.id.v_last).getRight() <= activity.findViewById(R.id.v_next).getLeft());
        // The gift icon is a path served under /files by the backend.
        assertTrue(activity.giftAdapter.getData().get(0).tbuteIcon.endsWith("/files/gift-1.png"));
        // her audio-call button calls her on the audio channel
        app.chat.input.CallSettings.getInstance().setLoggedIn(true);
        activity.binding.ivAudioChat.performClick();
        assertEquals(NERTCAudioCallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nearbyWithoutTheServerShowsTheNetworkError() {
        logIn("alex@example.com", "alex1234");
        backend.stop();
        RoundPeopleFragment nearby = host(new RoundPeopleFragment());
        TestSupport.await(() -> nearby.binding.loadFailedLayout.root.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, nearby.binding.emptyLayout.root.getVisibility());
    }

    @Test
    public void nearbyAndRankingsLoad() {
        logIn("alex@example.com", "alex1234");
        RoundPeopleFragment nearby = host(new RoundPeopleFragment());
        TestSupport.await(() -> nearby.adapter != null && nearby.adapter.getData().size() > 0);
        assertTrue(nearby.adapter.getData().get(0).online);
        app.chat.input.CallSettings.getInstance().setLoggedIn(true);
        // The first row's video button starts a call to that user's nimId.
        FeedTest.row(nearby.binding.list, 0, R.id.iv_video).performClick();
        Activity call = TestSupport.open(nextStarted(nearby));
        assertEquals(nearby.adapter.getData().get(0).nimId, call.getIntent().getStringExtra(nertc.CallExtras.CALL_OUT_USER));
        // Hangs up so CallManager is free for the rest of the test.
        app.call.CallManager.InstanceHolder.getInstance().hangUp();
        CardTabFragment tab = host(new CardTabFragment());
        TestSupport.tapMeMenu(tab, menu -> menu.rankButton);
        RankActivity rankings = open(RankActivity.class, nextStarted(tab));
        RankFragment ranks = rankPage(rankings, 0);
        // Alex is liked twice in the seed, more than anybody else; the rows below the top three
        // show age and country
        assertEquals("Alex", ranks.nameViews.get(0).getText().toString());
        TextView row = (TextView) FeedTest.row(ranks.binding.recyclerView, 0, R.id.tv_country);
        // Digits, three spaces and two capital letters, e.g. "25   US"; the text is also the
        // failure message.
        assertTrue(row.getText().toString(), row.getText().toString().matches("\\d+   [A-Z]{2}"));
        // the spenders' ranking opens nobody's page
        ((TabLayout) rankings.findViewById(R.id.tabs)).getTabAt(1).select();
        RankFragment spenders = rankPage(rankings, 1);
        spenders.adapter.getOnItemClickListener().onItemClick(spenders.adapter, spenders.binding.recyclerView, 0);
        assertNull(nextStarted(spenders));
    }

    static <A extends android.app.Activity> A open(Class<A> type, Intent intent) {
        // The class is checked before building, so a wrong launch fails plainly.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The rankings screen's page (a RankFragment) once its list has arrived. */
    static RankFragment rankPage(RankActivity rankings, int position) {
        idle(50);
        // The pager's pages are found under the tag "f" plus their position, e.g. "f1" for the
        // spenders.
        RankFragment page = (RankFragment) rankings.getSupportFragmentManager().findFragmentByTag("f" + position);
        // Waits until loading is over and the top name has text.
        TestSupport.await(() -> !page.loading && page.nameViews.get(0).getText().length() > 0);
        return page;
    }

    // ---- the rules -----------------------------------------------------------------------------

    @Test
    public void nonVipIsLockedAfterAVipRefresh() {
        // more profiles than one deal (30), so the refresh deals new cards
        backend.addLikers(10005, 40);
        logIn("alex@example.com", "alex1234");
        CardFragment fragment = cards();
        // After the refresh a non-VIP deck is locked: a like opens the offer at SWIPE_NO_LIMIT and
        // the top card's like never reaches the server.
        refresh(fragment);
        assertTrue(fragment.cardLayoutManager.swipeLocked);
        String top = fragment.cardAdapter.getData().get(0).nimId;
        // Drains an already started intent so the next read belongs to the like.
        nextStarted(fragment);
        fragment.binding.ivLike.performClick();
        idle(600);
        Intent intent = nextStarted(fragment);
        assertEquals(BuyMemberPosition.SWIPE_NO_LIMIT, buyPosition(offer(intent).getIntent()));
        assertFalse(backend.likes(10001, id(top)));
    }

    @Test
    public void vipIsNotLockedAfterAVipRefresh() {
        backend.addLikers(10005, 40);
        // As a VIP the like is recorded, the refresh leaves the deck unlocked, and a later like
        // starts no offer.
        backend.makeVip(10001);
        logIn("alex@example.com", "alex1234");
        CardFragment fragment = cards();
        String liked = swipe(fragment, true);
        assertTrue(backend.likes(10001, id(liked)));
        refresh(fragment);
        assertFalse(fragment.cardLayoutManager.swipeLocked);
        nextStarted(fragment);
        fragment.binding.ivLike.performClick();
        idle(600);
        assertNull(nextStarted(fragment));
    }

    /** Opens the filter dialog from the card tab's filter button, as the user does. */
    static FilterDialog filterDialog(CardFragment fragment) {
        // Calls the static handler the filter button uses, with a null view; the dialog is then
        // found in the fragment's child manager under filterDialog.
        CardTabFragment.onResetSessionClick(
                new ViewModelProvider(fragment.requireActivity()).get(CardViewModel.class), null);
        idle(50);
        return (FilterDialog) fragment.getChildFragmentManager().findFragmentByTag("filterDialog");
    }

    @Test
    public void theOnlineFilterStaysOnline() {
        backend.makeVip(10001);
        logIn("alex@example.com", "alex1234");
        CardFragment fragment = cards();
        FilterDialog dialog = filterDialog(fragment);
        dialog.binding.onlineSwitch.setChecked(true);
        // Tapping the root closes the dialog and applies it: onlineFilter becomes 1, firstFilter
        // stays 0, and reopening shows the same switches.
        dialog.binding.rootView.performClick();
        TestSupport.await(() -> fragment.filter.onlineFilter == 1);
        assertEquals(0, fragment.filter.firstFilter);
        FilterDialog again = filterDialog(fragment);
        assertTrue(again.binding.onlineSwitch.isChecked());
        assertFalse(again.binding.realManSwitch.isChecked());
    }

    @Test
    public void theVerifiedFilterDealsVerifiedPeopleOnly() {
        backend.makeVip(10001);
        logIn("alex@example.com", "alex1234");
        CardFragment fragment = cards();
        FilterDialog dialog = filterDialog(fragment);
        dialog.binding.realManSwitch.setChecked(true);
        dialog.binding.rootView.performClick();
        // With the verified switch on, a VIP's deck holds only two cards, Lena then Emma.
        TestSupport.await(() -> fragment.filter.firstFilter == 1 && fragment.cardAdapter.getData().size() == 2);
        assertEquals("Lena", fragment.cardAdapter.getData().get(0).name);
        assertEquals("Emma", fragment.cardAdapter.getData().get(1).name);
    }

    @Test
    public void theRealManFilterAsNonVipOpensThePurchase() {
        logIn("alex@example.com", "alex1234");
        CardFragment fragment = cards();
        nextStarted(fragment);
        FilterDialog dialog = filterDialog(fragment);
        dialog.binding.realManSwitch.setChecked(true);
        dialog.binding.rootView.performClick();
        TestSupport.await(() -> shadowOf(fragment.requireActivity()).peekNextStartedActivity() != null);
        // A non-VIP turning on the verified switch gets the offer at FILTER_ONLINE, and
        // firstFilter stays 0.
        assertEquals(BuyMemberPosition.FILTER_ONLINE, buyPosition(nextStarted(fragment)));
        assertEquals(0, fragment.filter.firstFilter);
    }

    @Test
    public void aVipRefreshDealsAgainWhatWasNotSwiped() {
        logIn("alex@example.com", "alex1234");
        CardFragment fragment = cards();
        // After a pass, a VIP refresh deals one card fewer than the first deal and leaves out the
        // passed card.
        int dealt = fragment.cardAdapter.getData().size();
        String passed = swipe(fragment, false);
        backend.makeVip(10001); // a membership bought: the refresh after it deals again
        refresh(fragment);
        assertEquals(dealt - 1, fragment.cardAdapter.getData().size());
        assertFalse(isDealt(fragment, passed));
    }

    @Test
    public void fewerThanTenCardsAreRefilled() {
        backend.addLikers(10005, 3);
        logIn("alex@example.com", "alex1234");
        CardFragment fragment = cards();
        int dealt = fragment.cardAdapter.getData().size();
        // Three extra likers make the first deal twelve cards.
        assertEquals(12, dealt);
        // Four more profiles added after the first deal; their ids come back so one can be looked
        // for later.
        List<Long> fresh = backend.addLikers(10005, 4);
        // the VIP check the messages tab makes, then a refill that reaches the server before its swipe
        StoreTest.assertVip(fragment.requireActivity(), false);
        // The refill is asked for before any swipe; after three passes the deck is 12 - 3 + 4 = 13
        // with no nimId twice.
        fragment.loadCards(false);
        idle(100);
        for (int i = 0; i < 3; i++) {
            swipe(fragment, false);
        }
        // that refill brought the 4 profiles not dealt yet, the swipes' refills none again: no card twice
        TestSupport.await(() -> fragment.cardAdapter.getData().size() == 13);
        List<String> ids = new ArrayList<>();
        for (CardResponseBean card : fragment.cardAdapter.getData()) {
            assertFalse(ids.contains(card.nimId));
            ids.add(card.nimId);
        }
        assertTrue(ids.contains("nim" + fresh.get(0)));
    }

    static long id(String nimId) {
        // substring(3) drops the three-character "nim" prefix: "nim10002" gives 10002; an id with
        // another prefix length parses wrong or throws.
        return Long.parseLong(nimId.substring(3));
    }
}
