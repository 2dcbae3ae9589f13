/*
 * Robolectric tests drive the feed, publish, comment, profile and image-browser screens by tapping
 * their views. Each test then checks both the on-screen adapters and what the in-test backend
 * stored: posts, likes, comments, reports and blocks. The static helpers build the feed fragment
 * inside a Host activity and wait for its first page. They also lay out rows so a child view at an
 * adapter position can be reached, and open the next screen from the intent Robolectric recorded.
 * Work finishes asynchronously, so tests wait with TestSupport.await or advance the main looper
 * with idle. publishScreen needs a feed fragment, and mentionRecentUser needs chatWithLena to have
 * run first.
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
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.locku.base.beans.responsebean.DynamicsListBean;
import com.lorvavan.image_browser.ImageBrowserActivity;
import com.lorvavan.video.TestSupport.Host;
import com.lorvavan.video.module.ui.activity.DynamicsCommentActivity;
import com.lorvavan.video.module.ui.activity.DynamicsPublishActivity;
import com.lorvavan.video.module.ui.activity.SheDetailActivity;
import com.lorvavan.video.module.ui.activity.ShedDynamicActivity;
import com.lorvavan.video.module.ui.fragment.DynamicsFragment;
import com.lorvavan.video.module.ui.fragment.FeedDetailFragment;
import com.lorvavan.video.module.ui.openimpl.AltVideoPlayerFragment;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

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
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import api.ServerApi;
import api.UserManager;
import app.dialog.ActionDialogFragment;
import app.dialog.ConfirmDialogFragment;
import app.dialog.ReportDialog;
import app.dialogs.RecentUsersDialog;
import cn.jzvd.Jzvd;
import backend.FeedRoutes;
import callback.ApiCallback;
import dialogs.RecordDialog;

/** The feed - browse, like, comment, publish, a user's posts, delete, block, report. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class FeedTest extends TestSupport.WithBackend {
    /**
     * Runs before each test: restartBackend, then a login as Alex. Several tests assert that
     * exactly two posts exist afterwards, so they rely on this setup leaving only the two seeded
     * posts.
     */
    @Before
    public void freshBackend() throws Exception {
        restartBackend();
        logIn("alex@example.com", "alex1234");
    }

    /**
     * Advances the paused main looper by ms of simulated time, running every task due in that
     * span. Posted callbacks and fragment transactions finish without real waiting.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * commitNow attaches the fragment synchronously, so its first load starts before the wait. The
     * await ends once the adapter holds at least one post. The 50 ms idle then lets work posted
     * after that load run before tests read rows.
     */
    static DynamicsFragment feed() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DynamicsFragment fragment = new DynamicsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestSupport.await(() -> fragment.feedAdapter.getData().size() > 0);
        idle(50);
        return fragment;
    }

    /**
     * scrollToPosition only records the request. The explicit EXACTLY measure and layout at 1080
     * by 2280 pixels make the RecyclerView create and bind a holder for that position. A position
     * that still gets no holder makes findViewHolderForAdapterPosition return null, and the
     * chained call throws NullPointerException.
     */
    static View row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2280);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Linear search by exact textContent, returning the first match or null. Tests use the null to
     * wait for a post to leave the feed, and a non-null result to wait for one to arrive. text
     * must not be null, since equals is called on it.
     */
    static DynamicsListBean post(DynamicsFragment fragment, String text) {
        for (DynamicsListBean bean : fragment.feedAdapter.getData()) {
            if (text.equals(bean.textContent)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Robolectric records started activities instead of launching them. Tests therefore pass the
     * recorded intent here, and setup takes the new activity through create, start and resume
     * before returning it.
     */
    static <A extends Activity> A open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Writes an 8 by 8 PNG into the app cache directory and returns its absolute path. A repeated
     * name overwrites the earlier file, so callers pick distinct names such as p0.png to p8.png.
     */
    static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Opens the publish screen from the feed's publish button, as the user does. */
    static DynamicsPublishActivity publishScreen(DynamicsFragment fragment) {
        fragment.binding.photographLayout.performClick();
        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        // Fails early if the publish button started any other screen, before that intent is used
        // to build one.
        assertEquals(DynamicsPublishActivity.class.getName(), intent.getComponent().getClassName());
        return open(DynamicsPublishActivity.class, intent);
    }

    /** The gallery opens (PictureSelector) and answers with these photos. */
    static void pickPhotos(DynamicsPublishActivity activity, String... paths) throws Exception {
        // PictureSelector ignores a tap within 600 ms of its last one by elapsedRealtime, which restarts
        // near zero in every test while the library's static keeps the last test's time.
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        // lastClickTime is static, hence the null target in setLong. With it at -60000,
        // elapsedRealtime minus it is at least 60000 ms, far past the 600 ms gap, so the gallery
        // tap below is never swallowed.
        lastTap.setAccessible(true);
        lastTap.setLong(null, -60_000L);
        activity.binding.galleryButton.performClick();
        // The gallery intent is only recorded, not run. The chosen photos come back through
        // receiveResult below.
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the gallery opens", gallery);
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (String path : paths) {
            // Each path becomes an image/png LocalMedia whose real path is the file just written,
            // so the publish screen can read the file back.
            LocalMedia media = LocalMedia.generateLocalMedia(path, "image/png");
            media.setRealPath(path);
            chosen.add(media);
        }
        // Delivers RESULT_OK with the list packed by PictureSelector.putIntentResult, as if the
        // gallery had returned it. The publish screen's result handling then adds the photos to
        // its adapter.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        idle(50);
    }

    static <F extends Fragment> F shown(FragmentActivity activity, String tag) {
        // Idles first because DialogFragment.show commits its transaction asynchronously, so
        // findFragmentByTag would not see a dialog shown just before.
        idle(50);
        @SuppressWarnings("unchecked")
        F fragment = (F) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " shows", fragment);
        return fragment;
    }

    /** A chat with Lena makes her the one recent user to mention. */
    static void chatWithLena() {
        // Logs the messaging client in as nim10001 before sending, so the message has a sender.
        // Tests then expect the one recent user to be user 10002, named Lena.
        NIMClient.setLogin(StatusCode.LOGINED, "nim10001");
        NIMClient.getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage("nim10002", SessionTypeEnum.P2P, "hi"), false);
    }

    /** Picks the one recent user (Lena, after a chat) in the mention sheet. */
    static void mentionRecentUser(DynamicsPublishActivity publish) {
        publish.binding.mentionButton.performClick();
        // Class.toString gives "class " plus the full class name. That string is the tag this
        // sheet is found by, and RecordDialog is found under the same tag.
        RecentUsersDialog mention = shown(publish, DynamicsPublishActivity.class.toString());
        // Waiting for exactly one entry ensures the confirm tap picks that one user rather than
        // confirming an empty or mixed list.
        TestSupport.await(() -> mention.adapter.getData().size() == 1);
        mention.binding.confirm.performClick();
        idle(50);
    }

    /** Binds a video post's row, then reuses that row for a photo post, as a scrolled list does. */
    static void reuseVideoRowForPhoto(BaseQuickAdapter<DynamicsListBean, BaseViewHolder> adapter, RecyclerView list,
                                      int video, int photo) {
        // row lays out and binds the video post first, so its play icon is shown. Binding the same
        // holder to the photo post must then hide it. The check passes only if binding resets the
        // icon for non-video posts instead of setting it only when a video appears.
        View play = row(list, video, R.id.iv_video_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        adapter.bindViewHolder((BaseViewHolder) list.findViewHolderForAdapterPosition(video), photo);
        assertEquals(View.GONE, play.getVisibility());
    }

    // ---- one test a job ------------------------------------------------------------------------

    @Test
    public void rowsShowTheDistanceFromTheViewer() {
        DynamicsFragment fragment = feed();
        // indexOf of a null post is -1, so a missing seeded post fails inside row rather than
        // here.
        int index = fragment.feedAdapter.getData().indexOf(post(fragment, "Sunday hike, what a view!"));
        TextView distance = (TextView) row(fragment.binding.recyclerList, index, R.id.sign_view);
        assertEquals("6385", distance.getText().toString()); // km from Alex (New York) to Lena (Berlin)
    }

    @Test
    public void browseCategoriesPagesAndOpenAPhoto() {
        // Twelve added posts plus the two seeded ones make 14. The first load shows 10, and one
        // load-more brings the remaining 4.
        for (int i = 0; i < 12; i++) {
            backend.feed.addPost(10004, 1, "post " + i);
        }
        DynamicsFragment fragment = feed();
        assertEquals(4, fragment.categoryAdapter.getData().size());
        assertEquals(10, fragment.feedAdapter.getData().size()); // page 1 of 14 posts in "Popular"

        // autoLoadMore triggers the layout's load-more as a scroll to the end would. Waiting for
        // exactly 14 shows the next page was appended once, not duplicated or swapped in.
        fragment.binding.refreshLayout.autoLoadMore();
        TestSupport.await(() -> fragment.feedAdapter.getData().size() == 14);

        // the older seeded post has a photo: tapping it opens the image browser
        int index = fragment.feedAdapter.getData().indexOf(post(fragment, "Sunday hike, what a view!"));
        // row is called only for its layout side effect. The photo view is then read from the same
        // holder.
        row(fragment.binding.recyclerList, index, R.id.iv_header); // lays the rows out
        View photo = fragment.binding.recyclerList.findViewHolderForAdapterPosition(index)
                .itemView.findViewById(R.id.single_image);
        photo.performClick();
        Intent browser = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(ImageBrowserActivity.class.getName(), browser.getComponent().getClassName());

        // another category shows only its own posts (none yet)
        fragment.categoryAdapter.getOnItemClickListener().onItemClick(fragment.categoryAdapter, photo, 2);
        TestSupport.await(() -> fragment.feedAdapter.getData().isEmpty());
    }

    @Test
    public void publishTwoPhotosThenAPostWithAMention() throws Exception {
        DynamicsFragment fragment = feed();
        DynamicsPublishActivity publish = publishScreen(fragment);
        assertEquals(View.GONE, publish.binding.previewLayout.getVisibility()); // no voice clip to play yet
        publish.binding.contentEdit.setText("Two photos");
        pickPhotos(publish, photo("a.png"), photo("b.png"));
        assertEquals(2, publish.adapter.getData().size());
        publish.binding.publishButton.performClick();
        // The screen finishes itself once publishing completes, so isFinishing marks the end of
        // the upload.
        TestSupport.await(publish::isFinishing);
        TestSupport.await(() -> post(fragment, "Two photos") != null); // the feed reloads
        assertEquals(2, post(fragment, "Two photos").resourceList.size());

        chatWithLena();
        DynamicsPublishActivity second = publishScreen(fragment);
        second.binding.contentEdit.setText("Hello ");
        mentionRecentUser(second);
        second.binding.publishButton.performClick();
        TestSupport.await(second::isFinishing);
        // The last stored post is the second one published in this test, the one carrying the
        // mention.
        FeedRoutes.Post kept = backend.feed.posts().get(backend.feed.posts().size() - 1);
        // mentionedId is a boxed Long, hence Long.valueOf. A post without a mention stores null,
        // as a later test checks.
        assertEquals(Long.valueOf(10002), kept.mentionedId);
        TestSupport.await(() -> {
            for (DynamicsListBean bean : fragment.feedAdapter.getData()) {
                if ("Lena".equals(bean.appointUserName)) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void likeThenUnlikeAPost() {
        DynamicsFragment fragment = feed();
        DynamicsListBean post = post(fragment, "Who wants to learn samba?");
        int index = fragment.feedAdapter.getData().indexOf(post);
        View like = row(fragment.binding.recyclerList, index, R.id.tv_like);
        like.performClick();
        TestSupport.await(() -> post.liked && post.likeNumber == 1);
        // The backend's second post is the samba post. 10001 is Alex's id, so Alex's like is
        // stored server-side and not only on the row.
        assertTrue(backend.feed.posts().get(1).likedBy.contains(10001L));
        // The row is fetched and laid out again rather than reusing the old view, since the like
        // may have rebound the holder.
        row(fragment.binding.recyclerList, index, R.id.tv_like).performClick();
        TestSupport.await(() -> !post.liked && post.likeNumber == 0);
        assertFalse(backend.feed.posts().get(1).likedBy.contains(10001L));
    }

    @Test
    public void likeFromThePhotoOverlayShowsTheCount() {
        DynamicsFragment fragment = feed();
        int index = fragment.feedAdapter.getData().indexOf(post(fragment, "Sunday hike, what a view!"));
        row(fragment.binding.recyclerList, index, R.id.single_image).performClick();
        ImageBrowserActivity browser = open(ImageBrowserActivity.class,
                shadowOf(fragment.requireActivity()).getNextStartedActivity());
        // The 400 ms idle lets the browser attach its inner overlay fragment before innerFragment
        // is read.
        idle(400);
        FeedDetailFragment overlay = (FeedDetailFragment) browser.innerFragment;
        overlay.binding.likeCount.performClick();
        TestSupport.await(() -> "1".equals(overlay.binding.likeCount.getText().toString()));
        // The like control shows the liked state through its selected flag, besides the count
        // text.
        assertTrue(overlay.binding.likeCount.isSelected());
        // The backend's first post is the hike post opened in the browser.
        assertTrue(backend.feed.posts().get(0).likedBy.contains(10001L));
        overlay.binding.likeCount.performClick();
        TestSupport.await(() -> "0".equals(overlay.binding.likeCount.getText().toString()));
        assertFalse(overlay.binding.likeCount.isSelected());
    }

    @Test
    public void commentOnAPostAndTheListRefreshes() {
        DynamicsFragment fragment = feed();
        DynamicsListBean post = post(fragment, "Who wants to learn samba?");
        row(fragment.binding.recyclerList, fragment.feedAdapter.getData().indexOf(post), R.id.tv_comment).performClick();
        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        DynamicsCommentActivity comments = open(DynamicsCommentActivity.class, intent);
        comments.binding.etInput.setText("Me!");
        comments.binding.tvSend.performClick();
        RecyclerView list = comments.binding.rvRecycler;
        // The comment list holding one item shows the sent comment was reloaded into the comment
        // screen.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Me!", backend.feed.posts().get(1).comments.get(0).content);
        TestSupport.await(() -> post(fragment, "Who wants to learn samba?").commentNumber == 1); // feed reloaded
    }

    @Test
    public void aCommentAfterLoadingMoreReloadsOnlyTheFirstPage() {
        for (int i = 0; i < 12; i++) {
            backend.feed.addPost(10004, 1, "post " + i);
        }
        DynamicsFragment fragment = feed();
        fragment.binding.refreshLayout.autoLoadMore();
        TestSupport.await(() -> fragment.feedAdapter.getData().size() == 14);
        // post 11 is found only after load-more, and the row tapped is the one at its current
        // index.
        DynamicsListBean post = post(fragment, "post 11");
        row(fragment.binding.recyclerList, fragment.feedAdapter.getData().indexOf(post), R.id.tv_comment).performClick();
        DynamicsCommentActivity comments = open(DynamicsCommentActivity.class,
                shadowOf(fragment.requireActivity()).getNextStartedActivity());
        comments.binding.etInput.setText("Me!");
        comments.binding.tvSend.performClick();
        // the feed shows page 1 again, each post once
        TestSupport.await(() -> fragment.feedAdapter.getData().size() == 10 && post(fragment, "post 11").commentNumber == 1);
    }

    @Test
    public void ownPostsDeleteOne() {
        // A post by user 10001, Alex himself, so the more button on its row deletes it without
        // asking who to report or block.
        backend.feed.addPost(10001, 4, "mine");
        ShedDynamicActivity shed = open(ShedDynamicActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShedDynamicActivity.class).putExtra("user", UserManager.getInstance().getUserInfo()));
        TestSupport.await(() -> shed.dynamicsAdapter.getData().size() == 1);
        assertEquals("Alex", shed.binding.name.getText().toString());
        row(shed.binding.recycler, 0, R.id.iv_more).performClick();
        TestSupport.await(() -> shed.dynamicsAdapter.getData().isEmpty());
        assertEquals(2, backend.feed.posts().size()); // only the two seeded posts remain
        assertEquals(View.VISIBLE, shed.binding.emptyLayout.publishButton.getVisibility()); // this screen publishes
    }

    @Test
    public void reportAnotherAuthor() {
        DynamicsFragment fragment = feed();
        int index = fragment.feedAdapter.getData().indexOf(post(fragment, "Who wants to learn samba?"));
        // The samba post belongs to another user, so iv_more opens the action menu found below by
        // its tag.
        row(fragment.binding.recyclerList, index, R.id.iv_more).performClick();
        ActionDialogFragment menu = shown(fragment.requireActivity(), "otherInfoMorePop");
        menu.binding.negativeButton.performClick();
        ReportDialog report = shown(fragment.requireActivity(), "reportDialog");
        // Reason index 1 is stored as type "2", one above the index. 10003 is the samba post's
        // author.
        report.submitReport(1); // the second reason
        TestSupport.await(() -> backend.feed.reports().size() == 1);
        assertEquals("10003", backend.feed.reports().get(0).userStringId);
        assertEquals("2", backend.feed.reports().get(0).type);
    }

    @Test
    public void blockingTheUserClosesTheirPostsScreen() {
        DynamicsFragment fragment = feed();
        int index = fragment.feedAdapter.getData().indexOf(post(fragment, "Sunday hike, what a view!"));
        row(fragment.binding.recyclerList, index, R.id.iv_header).performClick();
        // her page, then her posts from her picture in its bottom bar
        SheDetailActivity page = open(SheDetailActivity.class, shadowOf(fragment.requireActivity()).getNextStartedActivity());
        // detail becomes non-null once the profile has loaded. Tapping the avatar before that
        // would have no user to pass on.
        TestSupport.await(() -> page.detail != null);
        page.binding.ivHead.performClick();
        ShedDynamicActivity shed = open(ShedDynamicActivity.class, shadowOf(page).getNextStartedActivity());
        TestSupport.await(() -> shed.dynamicsAdapter.getData().size() == 1);
        assertEquals("Lena", shed.binding.name.getText().toString());
        // Another user's rows are tapped on iv_more2, not iv_more as on one's own posts.
        row(shed.binding.recycler, 0, R.id.iv_more2).performClick();
        ActionDialogFragment menu = shown(shed, "otherInfoMorePop");
        menu.binding.positiveButton.performClick();
        ConfirmDialogFragment confirm = shown(shed, "blockDialog");
        // The action menu's positive button asks to block, and tvSure confirms. The screen then
        // closes, and the backend records Alex, 10001, blocking Lena, 10002.
        confirm.binding.tvSure.performClick();
        TestSupport.await(shed::isFinishing);
        assertTrue(backend.feed.blocked(10001, 10002));
        TestSupport.await(() -> post(fragment, "Sunday hike, what a view!") == null); // her posts leave the feed
    }

    @Test
    public void imageBrowserPagesAPostsPhotosAndStartsTheVideo() {
        // a post with two photos and a video, opened from the feed
        FeedRoutes.Post mixed = backend.feed.addPost(10002, 1, "Two photos and a clip");
        // Files and resource types are paired by position: two entries of type 0 for the photos,
        // then one of type 1 for clip.mp4, giving the three pages asserted below.
        mixed.files.add("seed-10002.png");
        mixed.resourceTypes.add(0);
        mixed.files.add("seed-10002.png");
        mixed.resourceTypes.add(0);
        mixed.files.add("clip.mp4");
        mixed.resourceTypes.add(1);
        DynamicsFragment fragment = feed();
        int index = fragment.feedAdapter.getData().indexOf(post(fragment, "Two photos and a clip"));
        RecyclerView grid = (RecyclerView) row(fragment.binding.recyclerList, index, R.id.image_grid);
        // Lays out the inner grid so its first cell's holder exists before it is clicked.
        row(grid, 0, R.id.iv_image);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        ImageBrowserActivity browser = open(ImageBrowserActivity.class, intent);
        idle(400);
        assertEquals(3, browser.pager.getAdapter().getItemCount());
        browser.pager.setCurrentItem(1, false);
        idle(50);
        // The browser's own position follows the pager when the page changes without animation.
        assertEquals(1, browser.browser.currentPosition);
        browser.pager.setCurrentItem(2, false);
        idle(50);
        assertTrue(browser.currentPage() instanceof AltVideoPlayerFragment);
        AltVideoPlayerFragment video = (AltVideoPlayerFragment) browser.currentPage();
        TestSupport.await(() -> video.started);
        // The started player has become Jzvd.CURRENT_JZVD, the video library's static current
        // player.
        assertEquals(Jzvd.CURRENT_JZVD, video.videoPlayer);

        // a drag towards closing hides the video; letting go without closing shows it again
        browser.onDrag(300F, 0F);
        assertEquals(View.GONE, video.surfaceContainer.getVisibility());
        browser.restoreDrag();
        assertEquals(View.VISIBLE, video.surfaceContainer.getVisibility());
    }

    @Test
    public void theCommentSheetShowsTheCommentsWithoutTheEmptyState() {
        DynamicsListBean post = post(feed(), "Who wants to learn samba?");
        app.dialogs.CommentDialog sheet = commentSheet(post.feedId);
        sheet.binding.input.setText("Me!");
        // Sends through the editor action, as the keyboard's send key would. The sheet then
        // removes itself, which the next wait detects.
        sheet.binding.input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
        TestSupport.await(() -> !sheet.isAdded());
        // A second, fresh sheet for the same post must load the stored comment itself.
        app.dialogs.CommentDialog again = commentSheet(post.feedId);
        TestSupport.await(() -> again.commentsAdapter.getItemCount() == 1);
        // With one comment loaded, the empty-state view must be hidden.
        assertEquals(View.GONE, again.binding.emptyView.root.getVisibility());
    }

    /**
     * Each call shows a new sheet in its own new Host activity. contentId is set before show, so
     * the sheet knows which post to load when it starts.
     */
    static app.dialogs.CommentDialog commentSheet(long feedId) {
        app.dialogs.CommentDialog sheet = new app.dialogs.CommentDialog();
        sheet.contentId = feedId;
        sheet.show(Robolectric.buildActivity(Host.class).setup().get().getSupportFragmentManager(), "comments");
        idle(50);
        return sheet;
    }

    // ---- rules and error paths -----------------------------------------------------------------

    @Test
    public void anEmptyPostIsNotSent() {
        DynamicsPublishActivity publish = publishScreen(feed());
        publish.binding.publishButton.performClick();
        idle(200);
        assertFalse(publish.isFinishing());
        // An empty post stays on screen with the publish_hint toast, and the backend still holds
        // only the two seeded posts.
        assertEquals(publish.getString(R.string.publish_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.feed.posts().size());
    }

    @Test
    public void aPostEndingWithAMentionIsSent() {
        chatWithLena();
        DynamicsFragment feed = feed();
        DynamicsPublishActivity publish = publishScreen(feed);
        publish.binding.contentEdit.setText("Dancing with ");
        mentionRecentUser(publish);
        publish.binding.contentEdit.setText("Dancing with @Lena"); // the space after the name deleted
        publish.binding.publishButton.performClick();
        TestSupport.await(publish::isFinishing);
        // Posts 0 and 1 are the seeded ones, so index 2 is the new post. The text before the
        // mention is kept as prefixText.
        FeedRoutes.Post kept = backend.feed.posts().get(2);
        assertEquals("Dancing with ", kept.prefixText);
        assertEquals(Long.valueOf(10002), kept.mentionedId);
        // the feed reloads and its row shows the text with the mention
        TestSupport.await(() -> feed.feedAdapter.getData().size() == 3);
        idle(50);
        int index = 0;
        // Finds the first row naming Lena as the mentioned user. If no row does, the loop runs
        // past the end and get throws.
        while (!"Lena".equals(feed.feedAdapter.getData().get(index).appointUserName)) {
            index++;
        }
        assertEquals("Dancing with @Lena", ((TextView) row(feed.binding.recyclerList, index, R.id.content_view)).getText().toString());
    }

    @Test
    public void aMentionIsSentAsWrittenAndNotOnceDeleted() {
        // Lena's new name holds brackets, which a regular expression would read as a group
        logIn("lena@example.com", "lena1234");
        UserInfo renamed = new UserInfo();
        renamed.name = "Lena (DE)";
        // A one-element array lets the anonymous callback set the flag, since a captured local
        // must be effectively final.
        boolean[] saved = {false};
        // Saves Lena's new name while logged in as her. The test then logs back in as Alex to
        // publish.
        ServerApi.getInstance().saveUserInfo(null, renamed, new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void data, String msg) {
                saved[0] = true;
            }
        });
        TestSupport.await(() -> saved[0]);
        logIn("alex@example.com", "alex1234");
        chatWithLena();
        DynamicsFragment feed = feed();
        DynamicsPublishActivity publish = publishScreen(feed);
        publish.binding.contentEdit.setText("Hello ");
        mentionRecentUser(publish);
        // Picking the user inserts "@", the name and a trailing space after the existing text.
        assertEquals("Hello @Lena (DE) ", publish.binding.contentEdit.getText().toString());
        publish.binding.publishButton.performClick();
        TestSupport.await(publish::isFinishing);
        FeedRoutes.Post mentioning = backend.feed.posts().get(2);
        // The part before the mention is stored as prefixText, and the name with its brackets does
        // not change that split.
        assertEquals("Hello ", mentioning.prefixText);
        assertEquals(Long.valueOf(10002), mentioning.mentionedId);

        // a mention picked again keeps the words after it; deleted, it leaves nothing behind
        DynamicsPublishActivity second = publishScreen(feed);
        second.binding.contentEdit.setText("Hi ");
        mentionRecentUser(second);
        second.binding.contentEdit.setText("Hi @Lena (DE) all");
        mentionRecentUser(second);
        second.binding.contentEdit.setText("Hi all");
        mentionRecentUser(second);
        // With the mention gone from "Hi all", picking again appends "@Lena (DE) " directly after
        // the text, with no space inserted before it.
        assertEquals("Hi all@Lena (DE) ", second.binding.contentEdit.getText().toString());
        second.binding.contentEdit.setText("Hi all");
        second.binding.publishButton.performClick();
        TestSupport.await(second::isFinishing);
        FeedRoutes.Post plain = backend.feed.posts().get(3);
        assertEquals("Hi all", plain.text);
        // Once the mention text is deleted, the post is stored as plain text: both prefixText and
        // mentionedId are null.
        assertNull(plain.prefixText);
        assertNull(plain.mentionedId);
    }

    @Test
    public void aTextPostAfterARemovedVoiceClipIsSentAsText() {
        DynamicsPublishActivity publish = publishScreen(feed());
        publish.binding.recordButton.performClick();
        RecordDialog record = shown(publish, DynamicsPublishActivity.class.toString());
        // Holding the record icon for 2000 ms of simulated time between ACTION_DOWN and ACTION_UP
        // records a clip, which shows the preview.
        record.binding.recordingIcon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(2000);
        record.binding.recordingIcon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.VISIBLE, publish.binding.previewLayout.getVisibility()); // the clip is kept
        publish.binding.removeButton.performClick();
        publish.binding.contentEdit.setText("Only words");
        publish.binding.publishButton.performClick();
        TestSupport.await(publish::isFinishing);
        // feedType 0 is what the stored post carries once the clip is removed. The video-row test
        // sets 1 for its clip post.
        assertEquals(0, backend.feed.posts().get(2).feedType);
    }

    @Test
    public void aRowThatShowedAVideoShowsAPhotoWithoutThePlayIcon() {
        FeedRoutes.Post clip = backend.feed.addPost(10001, 1, "A clip");
        // feedType 1 with a type-1 file makes this an own video post, so it shows a play icon in
        // both lists.
        clip.feedType = 1;
        clip.files.add("clip.mp4");
        clip.resourceTypes.add(1);
        DynamicsFragment fragment = feed();
        List<DynamicsListBean> posts = fragment.feedAdapter.getData();
        reuseVideoRowForPhoto(fragment.feedAdapter, fragment.binding.recyclerList,
                posts.indexOf(post(fragment, "A clip")), posts.indexOf(post(fragment, "Sunday hike, what a view!")));

        // the same in a user's own posts
        FeedRoutes.Post photo = backend.feed.addPost(10001, 1, "A photo");
        photo.files.add("seed-10001.png");
        photo.resourceTypes.add(0);
        ShedDynamicActivity shed = open(ShedDynamicActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShedDynamicActivity.class).putExtra("user", UserManager.getInstance().getUserInfo()));
        TestSupport.await(() -> shed.dynamicsAdapter.getData().size() == 2);
        // The test does not fix the order of the two posts on this screen, so it finds the clip's
        // index and takes the other one as the photo.
        int video = "A clip".equals(shed.dynamicsAdapter.getData().get(0).textContent) ? 0 : 1;
        reuseVideoRowForPhoto(shed.dynamicsAdapter, shed.binding.recycler, video, 1 - video);
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        DynamicsFragment fragment = feed();
        // The comment screen is opened directly with the first feed post as its dynamics extra,
        // not through a row tap.
        DynamicsCommentActivity comments = open(DynamicsCommentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicsCommentActivity.class)
                        .putExtra("dynamics", fragment.feedAdapter.getData().get(0)));
        comments.binding.tvSend.performClick();
        idle(200);
        assertEquals(comments.getString(R.string.say_something), ShadowToast.getTextOfLatestToast());
        // The assertion reads the backend's second stored post, whose comment list must stay
        // empty.
        assertTrue(backend.feed.posts().get(1).comments.isEmpty());
    }

    @Test
    public void anotherUsersPostCannotBeDeleted() {
        String[] error = new String[1];
        // Asks to delete post id 1 as Alex. Only onError is overridden, and its message is
        // captured to show the request failed.
        ServerApi.getInstance().deleteDynamics(null, new com.dratalio.lockuchat.bean.rst.DelDynamicsRequest(1),
                new ApiCallback<Void>() {
                    @Override
                    public void onError(int status, int code, String msg, Void data) {
                        error[0] = msg;
                    }
                });
        TestSupport.await(() -> error[0] != null);
        // Both seeded posts remain after the refused delete.
        assertEquals(2, backend.feed.posts().size());
    }

    @Test
    public void publishingKeepsAtMostNinePhotos() throws Exception {
        DynamicsPublishActivity publish = publishScreen(feed());
        String[] paths = new String[9];
        for (int i = 0; i < 9; i++) {
            paths[i] = photo("p" + i + ".png");
        }
        pickPhotos(publish, paths);
        // With nine photos the adapter has no footer tile for adding more.
        assertEquals(0, publish.adapter.getFooterLayoutCount()); // no "add" tile after nine
        publish.binding.publishButton.performClick();
        TestSupport.await(publish::isFinishing);
        // All nine files reach the stored post, which is the third one after the two seeded posts.
        assertEquals(9, backend.feed.posts().get(2).files.size());
    }
}
