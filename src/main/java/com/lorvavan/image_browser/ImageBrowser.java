package com.lorvavan.image_browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.image_browser.beans.ImageBrowserUrl;

import java.util.ArrayList;
import java.util.List;

import provider.FragmentProvider;
import provider.InnerFragmentFactory;
import provider.OnImageClickListener;
import provider.OnImageLongClickListener;

/**
 * Opens the full-screen image browser: ImageBrowser.with(ctx), the pages (urls, or setCurrentUrl
 * for one), where they zoom from (setTargetView for one thumbnail, setRecyclerView for a grid),
 * the optional overlay (setFragmentProvider), then show().
 */
public class ImageBrowser {
    public final Context context;
    public final List<ImageBrowserUrl> urls = new ArrayList<>();
    /** Scale type of the thumbnails the pages zoom from. */
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    /** Pages start with the thumbnail's scale type and size, and zoom from and back to it. */
    public boolean useScaleType;
    /** Photos can be pinch-zoomed. */
    public boolean zoomEnabled = true;
    /** Zoom from and back to the thumbnail even without useScaleType. */
    public boolean animateTransition;
    /** The page shown now; follows paging while the browser is open. */
    public int currentPosition;
    /** The page the browser opens on. */
    public int initialPosition;
    public int themeRes;
    /** Gives the video pages; when null, ImageBrowserManager's openImpl does. */
    public FragmentProvider videoPlayerProvider;
    public ImageView targetView;
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public ViewIdProvider viewIdProvider;
    public InnerFragmentFactory fragmentProvider;
    public Bundle fragmentArguments;
    public BrowserItemState overlayState;
    public final List<OnImageClickListener> clickListeners = new ArrayList<>();
    public final List<OnImageLongClickListener> longClickListeners = new ArrayList<>();

    /**
     * The id of the thumbnail view inside the grid cell of the page at position.
     */
    public interface ViewIdProvider {
        int getViewId(ImageBrowserUrl url, int position);
    }

    public ImageBrowser(Context context) {
        this.context = context;
    }

    public static ImageBrowser with(Context context) {
        return new ImageBrowser(context);
    }

    public ImageBrowser setVideoPlayerProvider(FragmentProvider videoPlayerProvider) {
        this.videoPlayerProvider = videoPlayerProvider;
        return this;
    }

    public ImageBrowser setCurrentUrl(ImageBrowserUrl url) {
        urls.add(url);
        return this;
    }

    public ImageBrowser setTargetView(ImageView targetView) {
        this.targetView = targetView;
        return this;
    }

    /**
     * The pages zoom from the cells of recyclerView; layoutManager finds the cells (null: the
     * recycler's own) and viewIdProvider names the thumbnail view in a cell.
     */
    public ImageBrowser setRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager,
                                        ViewIdProvider viewIdProvider) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.viewIdProvider = viewIdProvider;
        return this;
    }

    /**
     * The overlay shown above the pages, created by factory with arguments. enabled and expanded
     * are kept in overlayState; expanded means the overlay starts hidden.
     */
    public ImageBrowser setFragmentProvider(InnerFragmentFactory factory, Bundle arguments,
                                            boolean enabled, boolean expanded) {
        this.fragmentProvider = factory;
        this.fragmentArguments = arguments;
        this.overlayState = new BrowserItemState(factory, enabled, expanded);
        return this;
    }

    public void show() {
        if (urls.isEmpty()) {
            return;
        }
        ImageBrowserActivity.pending = this;
        Intent intent = new Intent(context, ImageBrowserActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            // The browser zooms in by itself.
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * The on-screen thumbnail of the page at position, or null.
     */
    public View getSourceView(int position) {
        if (recyclerView != null && viewIdProvider != null && position >= 0 && position < urls.size()) {
            RecyclerView.LayoutManager manager = layoutManager != null ? layoutManager : recyclerView.getLayoutManager();
            View cell = manager == null ? null : manager.findViewByPosition(position);
            if (cell != null) {
                return cell.findViewById(viewIdProvider.getViewId(urls.get(position), position));
            }
            return null;
        }
        if (targetView != null && position == initialPosition) {
            return targetView;
        }
        return null;
    }
}
