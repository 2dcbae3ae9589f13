/*
 * Drives the profile screens end to end in Robolectric, against the server that the WithBackend
 * base class runs. Each test logs in through TestSupport and opens a screen by replaying the
 * intent its caller recorded. It then checks both the views and what fetchSheDetail now returns
 * for the account. The job tests follow one user flow each, and the rule tests check wheel ranges,
 * input limits and refusals. Because work and server answers arrive on the paused main looper, UI
 * steps are followed by idle() or await before anything is asserted. pickerClockReady must run
 * before every picker opening, or the picker library ignores the tap.
 */
package com.lorvavan.video;

import static com.lorvavan.video.TestSupport.await;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import api.ServerApi;
import api.UserManager;
import app.bean.RoomInfo;
import app.dialog.InputDialog;
import app.dialog.LimitedInputDialog;
import app.dialog.NumberPickerDialog;
import callback.ApiCallback;

import com.dratalio.locku.base.beans.UserInfo;
import com.dratalio.lockuchat.bean.rsp.BuyPhotoRsp;
import com.dratalio.lockuchat.bean.rsp.SendGiftRsp;
import com.dratalio.lockuchat.bean.rst.BuyPhotoRst;
import com.dratalio.lockuchat.bean.rst.SendGiftRst;
import com.dratalio.locku.base.beans.responsebean.CardPhotos;
import com.dratalio.locku.base.beans.responsebean.SheDetailResponse;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvavan.video.module.ui.activity.EditInfoBirthdayActivity;
import com.lorvavan.video.module.ui.activity.EditInfoHeightActivity;
import com.lorvavan.video.module.ui.activity.EditInfoJobActivity;
import com.lorvavan.video.module.ui.activity.EditInfoLoveThinkActivity;
import com.lorvavan.video.module.ui.activity.EditInfoMeetActivity;
import com.lorvavan.video.module.ui.activity.EditInfoWeightActivity;
import com.lorvavan.video.module.ui.activity.LevelActivity;
import com.lorvavan.video.module.ui.activity.ModifyActivity;
import com.lorvavan.video.module.ui.activity.MySpaceActivity;
import com.lorvavan.video.module.ui.activity.UploadAvatarActivity;
import com.lorvavan.video.module.ui.fragment.CardTabFragment;
import com.lorvavan.video.module.ui.fragment.EditInfoFragment;
import com.lorvavan.video.module.ui.fragment.MySpacePicturesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import model.Greeting;
import ui.support.ItemTouchCallback;

/** Edit profile, photos, avatar, the six-step wizard, my pictures, level (reached from the edit page and the card tab). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends TestSupport.WithBackend {
    // ---- jobs -------------------------------------------------------------------------------

    @Test
    public void nicknameChangesThenEmptyOneIsBlocked() {
        // This login is the account that the server lookups below address as id 10001.
        logIn("alex@example.com", "alex1234");
        ModifyActivity activity = openEditPage();
        EditInfoFragment page = activity.editInfoFragment;
        assertEquals("Alex", page.binding.nicknameText.getText().toString());

        enterNickname(page, "Alexander");
        assertEquals("Alexander", page.binding.nicknameText.getText().toString());
        activity.binding.tvComplete.performClick();
        // The save step finishes the page only after the server answers, so the test waits for
        // finishing before reading the stored name.
        await(activity::isFinishing);
        // Reading the name back from the server, not from the page, proves the nickname was
        // actually sent and stored.
        assertEquals("Alexander", serverProfile("10001").sD.name);

        // A second, freshly built edit page loads the profile again, so it starts from the saved
        // nickname.
        ModifyActivity again = openEditPage();
        enterNickname(again.editInfoFragment, "");
        again.binding.tvComplete.performClick();
        idle();
        // An empty nickname is refused on the page with a toast: the page stays open and the
        // server keeps the previous name.
        assertEquals(text(R.string.nickname_is_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertEquals("Alexander", serverProfile("10001").sD.name);
    }

    @Test
    public void twoPhotosAddedReorderedAndSaved() throws Exception {
        logIn("lena@example.com", "lena1234");
        ModifyActivity activity = openEditPage();
        EditInfoFragment page = activity.editInfoFragment;
        assertEquals(2, page.photoAdapter.getData().size()); // the avatar and the add tile
        // Resets the picker's double-tap guard so the add-tile tap below really opens the picker.
        pickerClockReady();

        // Position 1 is the add tile, the last tile after the avatar.
        page.photoAdapter.getOnItemClickListener().onItemClick(page.photoAdapter, page.binding.picsList, 1);
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media(pngFile("first.png", 0xff0000)));
        picked.add(media(pngFile("second.png", 0x00ff00)));
        // The picker's UI is skipped: the picked files go straight to the result listener that the
        // selector config holds, which is what the picker calls on confirm.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(picked));
        idle();
        List<CardPhotos> tiles = page.photoAdapter.getData();
        // After the pick there are four tiles: the avatar, the two new photos in picked order, and
        // the add tile, which stays last.
        assertEquals(4, tiles.size());
        assertTrue(tiles.get(1).photoUrl.endsWith("first.png"));

        // drag the second new photo onto the first one
        moveTile(page, 2, 1);
        // onMove swaps adapter positions 2 and 1, so the second new photo now sits right after the
        // avatar, and the page is marked dirty so that saving sends the new order.
        assertTrue(page.photoAdapter.getData().get(1).photoUrl.endsWith("second.png"));
        assertTrue(page.dirty);

        activity.binding.tvComplete.performClick();
        await(activity::isFinishing);
        List<CardPhotos> saved = serverProfile("10002").mixPhotos;
        // The server keeps three photos: the avatar and the two new ones, without the add tile.
        // Their order is checked by the colour read back from each served URL rather than by file
        // name.
        assertEquals(3, saved.size());
        assertEquals(readUrl(saved.get(1).photoUrl), 0x00ff00);
        assertEquals(readUrl(saved.get(2).photoUrl), 0xff0000);
    }

    @Test
    public void avatarChangesThroughThePicker() throws Exception {
        logIn("maria@example.com", "maria1234");
        grantMediaPermissions();
        ModifyActivity edit = openEditPage();
        // Tapping the avatar in the header starts the avatar upload screen.
        edit.editInfoFragment.binding.headImage.performClick();
        UploadAvatarActivity activity = (UploadAvatarActivity) next(edit, UploadAvatarActivity.class);
        pickerClockReady();
        // The current small avatar URL is kept so the wait below can tell when the upload has
        // replaced it.
        String before = UserManager.getInstance().getUserInfo().smallAvatar;
        activity.confirm(null);
        idle();
        // confirm starts the picker for a result; the test only checks that an intent was started
        // and then answers it itself.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNotNull(picker);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media(pngFile("avatar.png", 0x0000ff)));
        // The result intent built by PictureSelector.putIntentResult is handed straight to
        // onActivityResult, as if the picker had returned with the picked file.
        activity.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // The upload is asynchronous, so the test waits until the cached user info carries a
        // different small-avatar URL.
        await(() -> !before.equals(UserManager.getInstance().getUserInfo().smallAvatar));
        assertEquals(0x0000ff, readUrl(serverProfile("10003").sD.smallAvatar));
    }

    @Test
    public void wizardStepsEndOnTheEditPage() {
        logIn("sofia@example.com", "sofia1234");
        ModifyActivity activity = openEditPage();
        EditInfoFragment page = activity.editInfoFragment;
        // This row opens the first of the six wizard steps.
        page.binding.tv1Text.performClick();
        idle();

        // Each step is built from the intent the previous one started. Tapping next without
        // touching a wheel accepts that step's default value.
        Activity meet = next(activity, EditInfoMeetActivity.class);
        ((EditInfoMeetActivity) meet).binding.tvNext.performClick();
        Activity love = next(meet, EditInfoLoveThinkActivity.class);
        ((EditInfoLoveThinkActivity) love).binding.tvNext.performClick();
        Activity birthday = next(love, EditInfoBirthdayActivity.class);
        ((EditInfoBirthdayActivity) birthday).binding.nextText.performClick();
        Activity height = next(birthday, EditInfoHeightActivity.class);
        ((EditInfoHeightActivity) height).binding.tvNext.performClick();
        Activity weight = next(height, EditInfoWeightActivity.class);
        ((EditInfoWeightActivity) weight).binding.tvNext.performClick();
        Activity job = next(weight, EditInfoJobActivity.class);
        ((EditInfoJobActivity) job).binding.tvNext.performClick();
        // Idling lets the last step's result reach the edit page before its fields are read.
        idle();

        String[] actions = activity.getResources().getStringArray(R.array.first_action);
        // The defaults handed back are the first entry of first_action, 1992-01-01, a height of
        // 187 and a weight of 87, and the job text equals the last step's job field.
        assertEquals(actions[0], page.userInfo.fat);
        assertEquals("1992-01-01", page.userInfo.birthday);
        assertEquals("187", page.binding.heightText.getText().toString());
        assertEquals("87", page.binding.weightText.getText().toString());
        assertEquals(((EditInfoJobActivity) job).job, page.binding.jobText.getText().toString());

        activity.binding.tvComplete.performClick();
        await(activity::isFinishing);
        UserInfo saved = serverProfile("10004").sD;
        // On the server, height and weight are stored as ints, so the text "187" from the page
        // arrives as 187.
        assertEquals(187, saved.pHeight);
        assertEquals(87, saved.pWeight);
        assertEquals(actions[0], saved.fat);
    }

    @Test
    public void myPicturesUploadAndLongPressDelete() throws Exception {
        logIn("alex@example.com", "alex1234");
        grantMediaPermissions();
        // Opens the card tab and taps the pictures button in its "me" menu, which starts the
        // my-space screen.
        CardTabFragment tab = TestSupport.cardTab();
        TestSupport.tapMeMenu(tab, menu -> menu.picturesButton);
        Activity space = next(tab.requireActivity(), MySpaceActivity.class);
        MySpacePicturesFragment grid = (MySpacePicturesFragment) ((AppCompatActivity) space).getSupportFragmentManager()
                .findFragmentById(R.id.container);
        await(() -> grid.adapter.getData().size() == 1); // only the add tile

        // Uploads two pictures in turn. Each round taps the add tile, which is at position 0 in
        // this grid, and feeds back one picked file.
        for (int i = 0; i < 2; i++) {
            pickerClockReady();
            grid.adapter.getOnItemClickListener().onItemClick(grid.adapter, grid.binding.mySpaceList, 0);
            idle();
            ArrayList<LocalMedia> picked = new ArrayList<>();
            picked.add(media(pngFile("space" + i + ".png", 0x123456)));
            grid.onActivityResult(188, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
            // The tile count is copied to an effectively final local for the lambda. Round 0
            // expects the add tile plus one picture (2), and round 1 expects 3.
            int tiles = i + 2;
            await(() -> grid.adapter.getData().size() == tiles);
        }
        // a tap previews all the pictures from the tapped one
        grid.adapter.getOnItemClickListener().onItemClick(grid.adapter, grid.binding.mySpaceList, 2);
        Intent preview = shadowOf(space).getNextStartedActivity();
        assertEquals(2, ((List<?>) preview.getSerializableExtra("list")).size());
        assertEquals(1, preview.getIntExtra("position", -1));

        // the add tile can't be deleted; a picture can
        grid.adapter.getOnItemLongClickListener().onItemLongClick(grid.adapter, grid.binding.mySpaceList, 0);
        // A long press on the add tile opens no popup at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        grid.adapter.getOnItemLongClickListener().onItemLongClick(grid.adapter, grid.binding.mySpaceList, 1);
        idle();
        // Long-pressing a picture opens a confirm popup; confirming deletes it, leaving the add
        // tile and one picture.
        View confirm = latestPopupView().findViewById(R.id.confirm_button);
        confirm.performClick();
        await(() -> grid.adapter.getData().size() == 2);
    }

    @Test
    public void levelPageShowsTheLevelOfTheDiamondsSpentAndTable() {
        logIn("alex@example.com", "alex1234");
        // The two flags are set from the purchase callbacks and polled by await, because the
        // answers arrive on the looper.
        boolean[] paid = new boolean[2];
        SendGiftRst ring = new SendGiftRst();
        ring.anchorStringId = "10002";
        ring.giftId = 3; // 100 diamonds
        ServerApi.getInstance().sendGiftRecord(null, ring, new ApiCallback<SendGiftRsp>() {
            @Override
            public void onSuccess(SendGiftRsp data, String msg) {
                paid[0] = true;
            }
        });
        BuyPhotoRst photo = new BuyPhotoRst();
        photo.msgId = "private-1"; // 20 diamonds
        ServerApi.getInstance().buyPhoto(null, photo, new ApiCallback<BuyPhotoRsp>() {
            @Override
            public void onSuccess(BuyPhotoRsp data, String msg) {
                paid[1] = true;
            }
        });
        // Both purchases must be recorded before the level page opens, since the page reads the
        // spending when it loads.
        await(() -> paid[0] && paid[1]);
        CardTabFragment tab = TestSupport.cardTab();
        tab.binding.avatarImage.performClick(); // one's own picture in the card tab's header
        // The avatar tap in the card tab's header starts the level screen, which is built from the
        // recorded intent.
        LevelActivity activity = (LevelActivity) next(tab.requireActivity(), LevelActivity.class);
        // The level table loads asynchronously; the assertions wait until it has rows.
        await(() -> activity.adapter.getData().size() > 0);
        // 120 spent: level 2 starts at 100
        assertEquals(text(R.string.Lv) + "2", activity.binding.currentLevelText.getText().toString());
        // The next level shown is one above the current one: 2 gives 3.
        assertEquals(text(R.string.Lv) + "3", activity.binding.nextLevelText.getText().toString());
        assertEquals(7, activity.adapter.getData().size()); // header row + 6 levels
    }

    // ---- rules ------------------------------------------------------------------------------

    @Test
    public void wizardHeightAndWeightRanges() {
        // An empty UserInfo gives the wizard steps no saved value. Height then offers the ints 120
        // to 199 (80 items) and weight offers 40 to 99 (60 items), with both ends inclusive.
        Intent intent = new Intent().putExtra("user", new UserInfo());
        EditInfoHeightActivity height = Robolectric.buildActivity(EditInfoHeightActivity.class, intent).setup().get();
        assertEquals(80, height.binding.wvYear.getAdapter().getItemsCount());
        assertEquals(120, height.binding.wvYear.getAdapter().getItem(0));
        assertEquals(199, height.binding.wvYear.getAdapter().getItem(79));
        EditInfoWeightActivity weight = Robolectric.buildActivity(EditInfoWeightActivity.class, intent).setup().get();
        assertEquals(60, weight.binding.wvYear.getAdapter().getItemsCount());
        assertEquals(40, weight.binding.wvYear.getAdapter().getItem(0));
        assertEquals(99, weight.binding.wvYear.getAdapter().getItem(59));
    }

    @Test
    public void editPageHeightPickerOffers120To199() {
        logIn("lena@example.com", "lena1234");
        EditInfoFragment page = openEditPage().editInfoFragment;
        page.binding.heightLayout.performClick();
        idle();
        // The edit page's dialog is found by its tag. Its wheel items are formatted strings with a
        // unit, unlike the wizard's int items, so item 79 reads "199 cm".
        NumberPickerDialog dialog = (NumberPickerDialog) page.getChildFragmentManager().findFragmentByTag("selectDialog");
        assertEquals(80, dialog.binding.yearWheel.getAdapter().getItemsCount());
        assertEquals("199 cm", dialog.binding.yearWheel.getAdapter().getItem(79));
    }

    @Test
    public void signatureHoldsAtMost50Characters() {
        logIn("lena@example.com", "lena1234");
        EditInfoFragment page = openEditPage().editInfoFragment;
        page.binding.signLayout.performClick();
        idle();
        LimitedInputDialog dialog = (LimitedInputDialog) page.getChildFragmentManager().findFragmentByTag("inputNumDialog");
        // Sixty characters are set at once, and the field keeps only the first 50. The counter
        // shows length/50, so it reads "50/50".
        dialog.binding.input.setText("x".repeat(60));
        assertEquals(50, dialog.binding.input.getText().length());
        assertEquals("50/50", dialog.binding.counter.getText().toString());
    }

    @Test
    public void illegalNicknameAnswersCode45() {
        logIn("lena@example.com", "lena1234");
        ModifyActivity activity = openEditPage();
        // The server refuses this nickname. The page shows the nickNameIllegal toast, stays open,
        // and the stored name is unchanged.
        enterNickname(activity.editInfoFragment, "admin");
        activity.binding.tvComplete.performClick();
        await(() -> text(R.string.nickNameIllegal).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(activity.isFinishing());
        assertEquals("Lena", serverProfile("10002").sD.name);
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** As the "me" menu does (ExploreMineDialog: ModifyActivity.start), then waits for the profile. */
    private static ModifyActivity openEditPage() {
        // A plain activity serves as the caller, so start() has something to record the intent on.
        AppCompatActivity menuHost = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ModifyActivity.start(menuHost);
        Intent started = shadowOf(menuHost).getNextStartedActivity();
        ModifyActivity activity = Robolectric.buildActivity(ModifyActivity.class, started).setup().get();
        // The profile arrives asynchronously; sheDetail is set only once it has loaded, and the
        // page is usable only after that.
        await(() -> activity.editInfoFragment.sheDetail != null);
        return activity;
    }

    private static void enterNickname(EditInfoFragment page, String name) {
        // The row shows the input dialog in the page's child fragment manager under the tag
        // "inputDialog". Idling commits that fragment transaction before it is looked up.
        page.binding.nickLayout.performClick();
        idle();
        InputDialog dialog = (InputDialog) page.getChildFragmentManager().findFragmentByTag("inputDialog");
        dialog.binding.input.setText(name);
        dialog.binding.confirmButton.performClick();
        idle();
    }

    private static void moveTile(EditInfoFragment page, int from, int to) {
        RecyclerView list = page.binding.picsList;
        // A fixed 1080x1920 measure and layout makes the list bind its rows. Without it
        // findViewHolderForAdapterPosition returns null, and onMove would get no holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Calls the same callback a drag would call, with the holders at the from and to
        // positions.
        new ItemTouchCallback(page.photoAdapter).onMove(list,
                list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
        idle();
    }

    private static <T extends Activity> Activity next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with the name of the starting screen when that screen started nothing.
        assertNotNull("no screen started after " + from.getClass().getSimpleName(), intent);
        // Checks that the started intent targets the expected class before that class is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static SheDetailResponse serverProfile(String id) {
        // The one-element array lets the anonymous callback hand back its result to this method.
        SheDetailResponse[] answer = new SheDetailResponse[1];
        // Greeting carries the user id that the server looks up.
        ServerApi.getInstance().fetchSheDetail(null, new Greeting(id), new ApiCallback<SheDetailResponse>() {
            @Override
            public void onSuccess(SheDetailResponse data, String msg) {
                answer[0] = data;
            }
        });
        await(() -> answer[0] != null);
        return answer[0];
    }

    private static void grantMediaPermissions() {
        // Grants the camera and media permissions, so the avatar and picture flows find them
        // already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /**
     * PictureSelector drops an opening within 600 ms of the last one by SystemClock (a double tap);
     * Robolectric's clock starts at 100 ms and stands still, so move it on as time passes on a phone.
     * The last opening's time is a static that outlives a test while the clock starts again: forget it.
     */
    private static void pickerClockReady() {
        try {
            java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // The field is static, so the reflective write takes a null receiver. A failed lookup
            // becomes an AssertionError instead of a silently ignored opening.
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // One second is more than the 600 ms window, so the next opening counts as a new tap.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static View latestPopupView() {
        // Robolectric tracks the popup shown most recently in the application; the helper fails if
        // none was shown.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        return popup.getContentView();
    }

    private static LocalMedia media(File file) {
        // Path and real path both point at the local file, with an image MIME type, which is what
        // the screens read from a picked item.
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setFileName(file.getName());
        media.setMimeType("image/png");
        return media;
    }

    /** A 4x4 PNG of one colour. */
    private static File pngFile(String name, int rgb) throws Exception {
        // TYPE_INT_RGB stores no alpha, so every pixel is exactly the low 24 bits of rgb.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 4; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        // Files go into the app's cache directory; calling it again with the same name overwrites
        // the earlier file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            javax.imageio.ImageIO.write(image, "png", out);
        }
        return file;
    }

    /** The colour of the top-left pixel of the image the stand-in serves at this URL. */
    private static int readUrl(String url) throws Exception {
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.net.URL(url));
        // getRGB returns ARGB with the alpha set, so masking with 0xffffff makes it comparable
        // with the rgb passed to pngFile.
        return image.getRGB(0, 0) & 0xffffff;
    }

    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    private static void idle() {
        // idle() runs only work that is due now and doesn't move the clock; delayed work needs
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
