/*
 * Runs the full-screen browser that ImageBrowser.show() opens, taking the builder from the static
 * pending field and keeping it in a BrowserViewModel so a recreated screen finds it again. The
 * layout is built in code: a black background, a ViewPager2 of pages and an overlay container,
 * stacked in that order. PageAdapter creates each page with only its index, and PageCallbacks
 * fills the page's fields through configurePage before it attaches, recording it in pages by
 * index. On first start, enter() scales the pager from the thumbnail's rectangle to full screen,
 * and exit() shrinks the current page's transition view back onto it. dispatchTouchEvent turns a
 * downward drag into a scale-and-fade that either closes the browser or springs back.
 */
package com.lorvavan.image_browser;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvavan.image_browser.beans.ImageBrowserUrl;
import com.lorvavan.image_browser.enums.MediaType;
import com.lorvavan.image_browser.photoview.DisplayChangeWatcher;
import com.lorvavan.video.R;

import provider.FragmentProvider;
import provider.OnImageClickListener;

/**
 * The screen of the image browser: a black pager of the pages ImageBrowser.show() handed over,
 * zooming in from the tapped thumbnail and back to it on close, the overlay fragment above, and a
 * downward drag that closes it.
 */
public class ImageBrowserActivity extends AppCompatActivity {
    /** The builder show() hands over; taken (and kept in the ViewModel) by onCreate. */
    static ImageBrowser pending;

    /**
     * Key under which a page's position travels in its argument bundle; configurePage reads it
     * back.
     */
    public static final String ARG_INDEX = "browser_index";
    /**
     * Milliseconds after which enter() is tried even if the first full image has not loaded yet.
     */
    public static final long ENTER_DELAY = 300;
    /**
     * Milliseconds used for the zoom in, the fly-back on exit, the background fades and the
     * spring-back after a drag.
     */
    public static final long ANIMATION_DURATION = 250;

    public ImageBrowser browser;
    public BrowserViewModel viewModel;
    public View background;
    public ViewPager2 pager;
    public BaseInnerFragment innerFragment;
    public OnImageClickListener toggleListener;
    /**
     * Pages by index. Entries are removed on destroy only when the destroyed fragment is still the
     * stored one, so a newer page at the same index survives.
     */
    public final SparseArray<BaseBrowserFragment> pages = new SparseArray<>();
    public DisplayChangeWatcher displayWatcher;
    /**
     * Set once the zoom-in starts or the screen is restored; until then touches pass straight
     * through and paging does not call prepareTransition.
     */
    public boolean entered;
    /**
     * Makes exit() run once and stops drag handling while the browser flies back.
     */
    public boolean exiting;
    public boolean dragging;
    public float downX;
    public float downY;
    public int touchSlop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The static is cleared at once so it does not keep the builder alive; on recreation
        // handed is null and the ViewModel's copy is used.
        ImageBrowser handed = pending;
        pending = null;
        // The theme has to be set before super.onCreate for the window and views to use it.
        viewModelTheme(handed);
        // Registered before super.onCreate because that call restores saved fragments, and
        // restored pages must also pass through configurePage.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new PageCallbacks(), false);
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(BrowserViewModel.class);
        if (viewModel.browser == null) {
            viewModel.browser = handed;
        }
        browser = viewModel.browser;
        // Nothing to show, such as when neither the static field nor the ViewModel holds a
        // builder.
        if (browser == null || browser.urls.isEmpty()) {
            finish();
            return;
        }
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();

        FrameLayout root = new FrameLayout(this);
        background = new View(this);
        background.setBackgroundColor(Color.BLACK);
        pager = new ViewPager2(this);
        // The ids let the fragment manager save the pager's pages and find the overlay container
        // again after recreation.
        pager.setId(R.id.browser_pager);
        FrameLayout overlay = new FrameLayout(this);
        overlay.setId(R.id.browser_overlay);
        root.addView(background, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);

        // A fresh start opens on initialPosition; a restored one uses currentPosition, which
        // followed paging. The clamp maps 9 with five urls to 4, and -2 to 0.
        int start = savedInstanceState == null ? browser.initialPosition : browser.currentPosition;
        start = Math.max(0, Math.min(start, browser.urls.size() - 1));
        browser.currentPosition = start;
        pager.setAdapter(new PageAdapter(this));
        pager.setCurrentItem(start, false);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }
        });

        if (browser.fragmentProvider != null) {
            // After recreation the fragment manager has already restored the overlay, so it is
            // reused rather than added a second time.
            Fragment existing = getSupportFragmentManager().findFragmentById(R.id.browser_overlay);
            if (existing instanceof BaseInnerFragment) {
                innerFragment = (BaseInnerFragment) existing;
            } else {
                innerFragment = browser.fragmentProvider.createInnerFragment();
                // The overlay gets its own copy of the arguments, as it would through another
                // screen's intent, so it doesn't share the opener's beans.
                android.os.Parcel parcel = android.os.Parcel.obtain();
                parcel.writeBundle(browser.fragmentArguments);
                // The parcel is rewound so readBundle reads from its start; the activity's class
                // loader lets it unmarshal the app's own Parcelable classes.
                parcel.setDataPosition(0);
                innerFragment.setArguments(parcel.readBundle(getClassLoader()));
                parcel.recycle();
                // commitNow adds the overlay synchronously, before the toggle listener and
                // infoEvent refer to it.
                getSupportFragmentManager().beginTransaction().add(R.id.browser_overlay, innerFragment).commitNow();
            }
            // A tap on a page toggles the overlay instead of closing the browser.
            toggleListener = (fragment, index, count) -> innerFragment.toggle(browser.urls.get(index), index);
            // Pages hold this same list (see configurePage), so they pick the listener up;
            // onDestroy removes it so a recreated screen does not register it twice.
            browser.clickListeners.add(toggleListener);
            // Tells the pages to bind their click listeners again now that the overlay exists.
            viewModel.infoEvent.setValue("overlay");
        }

        displayWatcher = new DisplayChangeWatcher(this);
        displayWatcher.register(() -> viewModel.displayEvent.setValue("display"));

        if (savedInstanceState == null) {
            // Starts transparent so enter() can fade the black in with the zoom.
            background.setAlpha(0F);
            // The zoom waits for the first page's full image, at most ENTER_DELAY.
            ImageBrowserManager.getInstance().imageLoaded.observe(this, url -> {
                ImageBrowserUrl current = browser.urls.get(browser.currentPosition);
                // Only the current page's full image starts the zoom; loads for neighbouring pages
                // are ignored.
                if (url != null && url.equals(current.getImageUrl())) {
                    enter();
                }
            });
            // Whichever of the load event and this delay comes first wins; the entered flag turns
            // the second call into a no-op.
            root.postDelayed(this::enter, ENTER_DELAY);
        } else {
            entered = true;
        }
    }

    private void viewModelTheme(ImageBrowser handed) {
        if (handed != null && handed.themeRes != 0) {
            setTheme(handed.themeRes);
        }
    }

    /**
     * Null while the current page is not created yet or after it was destroyed.
     */
    public BaseBrowserFragment currentPage() {
        return pages.get(browser.currentPosition);
    }

    public void onPageChanged(int position) {
        browser.currentPosition = position;
        for (int i = 0; i < pages.size(); i++) {
            // Every tracked page learns whether it is current; setShowing(true) also fires the
            // page's shownEvent.
            pages.valueAt(i).setShowing(pages.keyAt(i) == position);
        }
        BaseBrowserFragment page = pages.get(position);
        // Before the zoom-in finishes, onEntered calls prepareTransition instead.
        if (entered && page != null && page.getView() != null) {
            page.prepareTransition();
        }
        viewModel.pageEvent.setValue(String.valueOf(position));
    }

    public boolean zoomsWithThumbnail() {
        return browser.useScaleType || browser.animateTransition;
    }

    /**
     * Zooms the pager in from the thumbnail's place on screen, then tells the page it is shown.
     */
    public void enter() {
        if (entered || isFinishing()) {
            return;
        }
        BaseBrowserFragment current = currentPage();
        // The pager or first page has no size yet, so this retries every 50 ms until layout is
        // done.
        if (current == null || current.getView() == null || pager.getWidth() == 0) {
            // The first page isn't laid out yet.
            pager.postDelayed(this::enter, 50);
            return;
        }
        entered = true;
        View source = zoomsWithThumbnail() ? browser.getSourceView(browser.currentPosition) : null;
        int[] from = new int[2];
        int[] to = new int[2];
        // With no usable thumbnail the browser simply appears, with no zoom.
        if (source == null || !source.isAttachedToWindow() || source.getWidth() == 0 || pager.getWidth() == 0) {
            background.setAlpha(1F);
            onEntered();
            return;
        }
        source.getLocationOnScreen(from);
        pager.getLocationOnScreen(to);
        // With the pivot at the top-left, translation and scale line up. A 200x150 thumbnail at
        // (40, 600) over a 1080x1920 pager at (0, 0) gives scale about 0.185 by 0.078 and a shift
        // of (40, 600), so the pager first covers the thumbnail exactly.
        pager.setPivotX(0F);
        pager.setPivotY(0F);
        pager.setScaleX(source.getWidth() * 1F / pager.getWidth());
        pager.setScaleY(source.getHeight() * 1F / pager.getHeight());
        pager.setTranslationX(from[0] - to[0]);
        pager.setTranslationY(from[1] - to[1]);
        background.animate().alpha(1F).setDuration(ANIMATION_DURATION).start();
        pager.animate().scaleX(1F).scaleY(1F).translationX(0F).translationY(0F)
                .setDuration(ANIMATION_DURATION).withEndAction(this::onEntered).start();
    }

    public void onEntered() {
        BaseBrowserFragment page = currentPage();
        if (page != null && page.getView() != null) {
            page.prepareTransition();
        }
    }

    /**
     * Closes the browser; the page's transition view flies back to its thumbnail when there is one.
     */
    public void exit() {
        if (exiting) {
            return;
        }
        exiting = true;
        BaseBrowserFragment page = currentPage();
        View source = zoomsWithThumbnail() ? browser.getSourceView(browser.currentPosition) : null;
        View view = page != null && page.getView() != null ? page.getTransitionView() : null;
        // Without a view and an attached thumbnail to fly to, the screen just fades out.
        if (view == null || source == null || !source.isAttachedToWindow() || view.getWidth() == 0) {
            finish();
            overridePendingTransition(0, android.R.anim.fade_out);
            return;
        }
        int[] from = new int[2];
        int[] to = new int[2];
        view.getLocationOnScreen(from);
        source.getLocationOnScreen(to);
        // The pager may still be shrunk by a drag. Dividing by its scale turns screen sizes and
        // distances into the view's own units: a 1080-wide view at scale 1, a 216-wide thumbnail
        // and pager scale 0.8 give 0.25, and 1080 × 0.25 × 0.8 = 216 on screen.
        float pagerScaleX = pager.getScaleX();
        float pagerScaleY = pager.getScaleY();
        view.setPivotX(0F);
        view.setPivotY(0F);
        background.animate().alpha(0F).setDuration(ANIMATION_DURATION).start();
        view.animate()
                .scaleX(view.getScaleX() * source.getWidth() / view.getWidth() / pagerScaleX)
                .scaleY(view.getScaleY() * source.getHeight() / view.getHeight() / pagerScaleY)
                .translationX(view.getTranslationX() + (to[0] - from[0]) / pagerScaleX)
                .translationY(view.getTranslationY() + (to[1] - from[1]) / pagerScaleY)
                .setDuration(ANIMATION_DURATION)
                .withEndAction(() -> {
                    finish();
                    // No window animation, as the view has already landed on the thumbnail.
                    overridePendingTransition(0, 0);
                }).start();
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * A downward drag of an unzoomed page moves it with the finger and fades the background; let
     * go past a sixth of the height, it closes the browser.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Before the zoom-in or during exit, touches go to the pages untouched.
        if (browser == null || !entered || exiting) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = ev.getRawY() - downY;
                // A drag starts only for one finger moving down past the slop, more vertically
                // than sideways, on a page that is not pinch-zoomed.
                if (!dragging && ev.getPointerCount() == 1 && dy > touchSlop && dy > Math.abs(dx) && !pageZoomed()) {
                    dragging = true;
                    // The children get a cancel so the pager and photo view stop the gesture they
                    // began; after that, moves are kept here.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    // Moving back above the start point clamps dy at 0, leaving the page at rest
                    // height.
                    onDrag(Math.max(0F, dy), dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    float distance = ev.getRawY() - downY;
                    // With a 1920-pixel pager the browser closes past 320 pixels; a cancel always
                    // springs back.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && distance > pager.getHeight() / 6F) {
                        exit();
                    } else {
                        restoreDrag();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean pageZoomed() {
        BaseBrowserFragment page = currentPage();
        if (page instanceof BasePhotoFragment && ((BasePhotoFragment<?>) page).fullView != null) {
            // The small margin above 1 lets float error in the scale count as not zoomed.
            return ((BasePhotoFragment<?>) page).fullView.getAttacher().getScale() > 1.01F;
        }
        return false;
    }

    public void onDrag(float dy, float dx) {
        // A 480-pixel drag on a 1920-pixel pager gives 0.75 for scale and background alpha. Past
        // half the height the scale stays at 0.5 while the alpha keeps falling to 0. Max(1, …)
        // avoids dividing by zero before layout.
        float offset = 1F - Math.min(1F, dy / Math.max(1, pager.getHeight()));
        // A centre pivot makes the page shrink about its middle, unlike the top-left pivot the
        // zoom-in uses.
        pager.setPivotX(pager.getWidth() / 2F);
        pager.setPivotY(pager.getHeight() / 2F);
        pager.setTranslationX(dx);
        pager.setTranslationY(dy);
        float scale = Math.max(0.5F, offset);
        pager.setScaleX(scale);
        pager.setScaleY(scale);
        background.setAlpha(offset);
        BaseBrowserFragment page = currentPage();
        if (page != null) {
            page.exitFloat = offset;
            page.changeAlpha(offset);
        }
        if (innerFragment != null && innerFragment.isSwipeEnabled()) {
            innerFragment.onSlide(offset);
        }
    }

    public void restoreDrag() {
        pager.animate().translationX(0F).translationY(0F).scaleX(1F).scaleY(1F).setDuration(ANIMATION_DURATION).start();
        // The background returns at once while the pager animates back.
        background.setAlpha(1F);
        BaseBrowserFragment page = currentPage();
        if (page != null) {
            page.exitFloat = 1F;
            page.restoreAlpha(1F);
        }
        if (innerFragment != null && innerFragment.isSwipeEnabled()) {
            innerFragment.onSlide(1F);
        }
    }

    @Override
    protected void onDestroy() {
        if (displayWatcher != null) {
            displayWatcher.unregister();
        }
        if (toggleListener != null) {
            // The builder outlives this screen in the ViewModel, so its shared list must drop this
            // screen's listener.
            browser.clickListeners.remove(toggleListener);
        }
        super.onDestroy();
    }

    /**
     * Fills a page's fields from the browser before it is created, both for new pages and for
     * pages the fragment manager restores.
     */
    public void configurePage(BaseBrowserFragment page) {
        Bundle args = page.getArguments();
        // A page without arguments is treated as index 0.
        int index = args == null ? 0 : args.getInt(ARG_INDEX);
        ImageBrowserUrl url = browser.urls.get(index);
        // A thumbnail that is off-screen or absent leaves the size at 0 and the page without a
        // cover.
        View source = browser.getSourceView(index);
        int width = 0;
        int height = 0;
        if (source != null) {
            width = source.getWidth();
            height = source.getHeight();
            if (source instanceof ImageView) {
                Drawable drawable = ((ImageView) source).getDrawable();
                // A copy, so the page's view doesn't take the drawable from the list's.
                if (drawable != null && drawable.getConstantState() != null) {
                    // A new drawable from the constant state, made mutable, gets its own state, so
                    // changes in the page do not reach the list's thumbnail.
                    page.coverDrawable = drawable.getConstantState().newDrawable(getResources()).mutate();
                }
            }
        }
        page.item = new BaseBrowserFragment.Item(url, width, height);
        page.index = index;
        page.count = browser.urls.size();
        page.scaleType = browser.useScaleType ? browser.scaleType : ImageView.ScaleType.FIT_CENTER;
        // The same list instances, not copies, so listeners added later reach every page.
        page.clickListeners = browser.clickListeners;
        page.longClickListeners = browser.longClickListeners;
        page.showing = index == browser.currentPosition;
        // Replaces any page already stored at this index.
        pages.put(index, page);
    }

    public class PageCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
        @Override
        public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            // Pages restored inside super.onCreate arrive before the browser field is set, so the
            // builder is taken from the ViewModel here.
            if (f instanceof BaseBrowserFragment && browser != null) {
                configurePage((BaseBrowserFragment) f);
            } else if (f instanceof BaseBrowserFragment) {
                // Restored before onCreate took the browser over.
                BrowserViewModel model = new ViewModelProvider(ImageBrowserActivity.this).get(BrowserViewModel.class);
                browser = model.browser;
                if (browser != null) {
                    configurePage((BaseBrowserFragment) f);
                }
            }
        }

        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            if (f instanceof BaseBrowserFragment) {
                int index = ((BaseBrowserFragment) f).index;
                if (pages.get(index) == f) {
                    pages.remove(index);
                }
            }
        }
    }

    public class PageAdapter extends FragmentStateAdapter {
        public PageAdapter(@NonNull AppCompatActivity activity) {
            super(activity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            ImageBrowserUrl url = browser.urls.get(position);
            // The builder's own provider wins; the manager's open implementation is the fallback.
            FragmentProvider provider = browser.videoPlayerProvider != null
                    ? browser.videoPlayerProvider : ImageBrowserManager.getInstance().getOpenImpl();
            BaseBrowserFragment page;
            // Without any provider, video items are shown by a PhotoFragment.
            if (url.getType() == MediaType.VIDEO && provider != null) {
                page = provider.createPhotoFragment();
            } else {
                page = new PhotoFragment();
            }
            Bundle args = new Bundle();
            // Only the index is stored, so a page the fragment manager recreates can be filled
            // again by configurePage.
            args.putInt(ARG_INDEX, position);
            page.setArguments(args);
            return page;
        }

        @Override
        public int getItemCount() {
            return browser.urls.size();
        }
    }
}
