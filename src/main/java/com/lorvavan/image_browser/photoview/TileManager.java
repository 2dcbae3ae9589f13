/*
 * Draws full-resolution regions of a large image over a PhotoView's smaller drawable once the user
 * zooms past the drawable's own pixels. loadImage records the drawable's intrinsic size and asks
 * LoadImageUtils for the full size. Once the view is laid out, prepare and startTiling raise the
 * maximum zoom and initialise a region decoder in a background task. setVisibleRect is debounced
 * through refreshHandler on the main thread, which starts a RegionDecodeTask for the visible area
 * plus a margin. applyDecodeResult shows the resulting bitmap only if the rect it was cut for is
 * still current.
 */
package com.lorvavan.image_browser.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import base.BaseBindingFragment;
import utils.PathUtils;
import com.lorvavan.image_browser.glide.LoadImageUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TileManager {

    /**
     * Margin in view pixels that is decoded beyond each visible edge. It is static, so every
     * instance shares it, and the most recent constructor or layout pass sets it.
     */
    public static float tileThreshold;

    public static final String FILE_PREFIX = "file:///";
    public static final String ASSET_PREFIX = FILE_PREFIX + "android_asset/";

    public static final int MESSAGE_REFRESH = 2;

    public final PhotoView photoView;
    /**
     * Fair read/write lock; each region decode holds its read lock for the whole decodeRegion
     * call.
     */
    public final ReadWriteLock regionLock = new ReentrantReadWriteLock(true);

    // -- 计算相关
    public String imageUri;
    /**
     * Intrinsic size of the drawable PhotoView shows, not of the full image; startTiling compares
     * it with imageSize to decide whether tiling is needed.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Full-resolution [width, height] from LoadImageUtils; RegionDecodeTask derives its scale from
     * index 1.
     */
    public int[] imageSize;
    /**
     * Latest rect passed to setVisibleRect, which RegionDecodeTask treats as the displayed image's
     * bounds in view pixels; decode results are kept only when their region equals it.
     */
    public RectF visibleRect;
    public boolean tilingEnabled;
    /**
     * Set by the size loader; when true, startTiling does nothing.
     */
    public boolean skipScale;
    // 图片分块加载
    public SkiaImageRegionDecoder decoder;
    public final Handler refreshHandler;
    public final Matrix drawMatrix = new Matrix();
    public final Matrix baseMatrix = new Matrix();
    // 当前状态
    public boolean loaded;
    /**
     * Becomes true after InitialLayoutListener has run; it decides whether prepare tiles at once
     * or waits for a layout.
     */
    public boolean laidOut;
    /**
     * AsyncTask's shared thread pool, so tasks run in parallel rather than on AsyncTask's default
     * serial executor.
     */
    public final Executor executor;

    public TileManager(PhotoView photoView) {
        this.executor = AsyncTask.THREAD_POOL_EXECUTOR;
        this.refreshHandler = new Handler(Looper.getMainLooper()) {
            // The last region task started. It is kept here so that each new refresh can cancel
            // the previous one.
            public RegionDecodeTask regionTask;

            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MESSAGE_REFRESH:
                        // Ignores refreshes until ImageLoadTask has initialised the decoder
                        // (loaded) and loadImage has recorded a non-zero drawable size.
                        if (tilingEnabled && imageWidth != 0 && imageHeight != 0 && loaded) {
                            RectF visibleRect = (RectF) msg.obj;
                            // 大小相同时候，清除绘制
                            if (visibleRect.width() <= imageWidth && visibleRect.height() <= imageHeight) {
                                photoView.clearSubsamplingScaleBitmap();
                                return;
                            }
                            // 大小不同，分块绘制
                            if (regionTask != null) {
                                // Cancelling keeps a superseded decode out of applyDecodeResult,
                                // because AsyncTask sends a cancelled task's result to onCancelled
                                // instead of onPostExecute.
                                regionTask.cancel(true);
                            }
                            regionTask = new RegionDecodeTask(TileManager.this, decoder, visibleRect, imageSize);
                            executeTask(regionTask);
                        }
                        break;
                }
            }
        };
        this.photoView = photoView;
        // Provisional 100dp margin, used until the layout listener can take the view width into
        // account.
        tileThreshold = BaseBindingFragment.dp2px(photoView.getContext(), 100.0f);
        // 解除绑定时，移除掉延迟的更新显示区域消息
        photoView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Drops any pending debounced refresh so that no decode starts for a view that has
                // left the window.
                refreshHandler.removeCallbacksAndMessages(null);
            }
        });
        // 布局完成后计算分块边界阈值
        photoView.getViewTreeObserver().addOnGlobalLayoutListener(new InitialLayoutListener());
    }


    /**
     * On the first global layout, computes tileThreshold, marks the manager laid out and
     * unregisters itself; TilingLayoutListener subclasses it.
     */
    public class InitialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public InitialLayoutListener() {
        }

        public InitialLayoutListener(AccessMarker marker) {
            this();
        }

        @Override
        public void onGlobalLayout() {
            // 1/2控件宽度
            tileThreshold = Math.max(photoView.getWidth() / 2.0f,
                    BaseBindingFragment.dp2px(photoView.getContext(), 100.0f));
            laidOut = true;
            // Removing the listener here stops the threshold from being recomputed on every later
            // layout pass.
            photoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    /**
     * ImageLoader loadImage完成之后调用
     *
     * @param imageUri  原始文件名/地址
     * @param imageSize 图片尺寸
     * @param skipScale 是否需要跳过缩放
     */
    private void prepare(String imageUri, int[] imageSize, boolean skipScale) {
        this.imageSize = imageSize;
        this.skipScale = skipScale;
        // startTiling needs the view size, so before the first layout it is deferred to a
        // TilingLayoutListener.
        if (laidOut) {
            startTiling();
        } else {
            photoView.getViewTreeObserver().addOnGlobalLayoutListener(new TilingLayoutListener(this));
        }
    }

    public void loadImage(String uri) {
        this.imageUri = uri;
        // Resets all state from the previous image, so that refreshes are ignored until the new
        // image's decoder is ready.
        tilingEnabled = false;
        loaded = false;
        decoder = null;
        refreshHandler.removeMessages(MESSAGE_REFRESH);
        photoView.clearSubsamplingScaleBitmap();
        Drawable drawable = getDisplayedDrawable();
        // The drawable must already be set on PhotoView, because its intrinsic size is the
        // baseline for tiling; without a drawable or a uri, nothing tiles.
        if (drawable != null && uri != null) {
            // 不支持gif
            String contentType = ImageUtils.mimeType(photoView.getContext(), uri);
            // GIFs return here with tiling still disabled.
            if ("gif".equalsIgnoreCase(contentType)) {
                return;
            }
            imageWidth = drawable.getIntrinsicWidth();
            imageHeight = drawable.getIntrinsicHeight();
            // 获取尺寸
            LoadImageUtils.INSTANCE.loadImageForSize(photoView.getContext(), imageUri, (imageUri, imageSize, skipScale) -> prepare(imageUri, imageSize, skipScale));
        }
    }

    public final void startTiling() {
        if (skipScale) {
            return;
        }
        if (imageSize == null) {
            return;
        }
        // Tiles only when the full image is larger than the drawable in both width and height;
        // otherwise tilingEnabled stays false and refreshes are never scheduled.
        if (imageSize[0] > imageWidth && imageSize[1] > imageHeight) {
            int viewWidth = getViewWidth();
            int viewHeight = getViewHeight();
            // 获取imageview缩放比例
            float viewScale = Math.min((viewWidth * 1.0f) / imageWidth, (viewHeight * 1.0f) / imageHeight);
            decoder = new SkiaImageRegionDecoder();
            tilingEnabled = true;
            // Zoom at which one full-resolution pixel reaches one screen pixel: a 4000x3000
            // original gives 4000 / 1000 / 1.08 ≈ 3.70, and 1080 × 3.70 ≈ 4000.
            float maxScale = Math.max(imageSize[0], imageSize[1]) * 1.0f / Math.max(imageWidth, imageHeight) / viewScale;
            // Any exception from setMaximumScale is swallowed, so the decoder is still created
            // even if the new limit is rejected.
            try {
                photoView.setMaximumScale(maxScale);
            } catch (Exception ignored) {
            }
            // Initialises the decoder off the main thread; loaded becomes true only when this task
            // finishes, and that flag gates refreshHandler.
            ImageLoadTask task = new ImageLoadTask(photoView.getContext(), this, this.decoder, this.imageUri);
            executeTask(task);
        }
    }

    public void setVisibleRect(RectF rectF) {
        visibleRect = rectF;
        scheduleRefresh();
    }

    /**
     * Debounces the refresh: each call replaces any pending message, so decoding starts only after
     * the rect has stayed unchanged for 100 ms. The message carries the visibleRect object itself,
     * and RegionDecodeTask copies it.
     */
    public final void scheduleRefresh() {
        if (visibleRect != null && tilingEnabled) {
            Message message = Message.obtain();
            message.what = MESSAGE_REFRESH;
            message.obj = visibleRect;
            refreshHandler.removeMessages(MESSAGE_REFRESH);
            refreshHandler.sendMessageDelayed(message, 100);
        }
    }

    public Matrix getBaseMatrix() {
        return baseMatrix;
    }

    public final Drawable getDisplayedDrawable() {
        return photoView.getDrawable();
    }

    public final int getViewHeight() {
        return photoView.getHeight();
    }

    public final int getViewWidth() {
        return photoView.getWidth();
    }

    /**
     * Decodes the part of the full image that covers the view, plus a margin on each side, and
     * reports where to draw that part in view coordinates.
     */
    public static class RegionDecodeTask extends AsyncTask<Void, Void, DecodeResult> {
        public final int[] imageSize;
        public final int imageWidth;
        public final int imageHeight;

        public final WeakReference<TileManager> managerRef;
        public final WeakReference<ImageRegionDecoder> decoderRef;
        public final RectF region;

        public RegionDecodeTask(TileManager manager, ImageRegionDecoder decoder, RectF region, int[] imageSize) {
            this.managerRef = new WeakReference<>(manager);
            this.decoderRef = new WeakReference<>(decoder);
            // The copy means later changes to the manager's rect cannot alter the region this task
            // decodes or the srcRect it reports.
            this.region = new RectF(region.left, region.top, region.right, region.bottom);
            this.imageSize = imageSize;
            // These fields hold the view's width and height at creation time, and the code below
            // clips the region to them.
            this.imageWidth = manager.getViewWidth();
            this.imageHeight = manager.getViewHeight();
        }

        @Override
        public DecodeResult doInBackground(Void... params) {
            try {
                TileManager manager = managerRef.get();
                ImageRegionDecoder decoder = decoderRef.get();
                // The weak references may have been cleared or the task cancelled; in either case
                // the task returns null.
                if (decoder != null && manager != null && decoder.isReady() && !isCancelled()) {
                    // The read lock covers the whole decode and is released in the finally block
                    // even if decoding throws.
                    manager.regionLock.readLock().lock();
                    try {
                        // Readiness is checked again after the lock is taken, since it may have
                        // changed while this task waited.
                        if (decoder.isReady()) {
                            // Decode to a bitmap slightly larger than the specified
                            // region rectangle, with integer boundaries.
                            int fromLeft;
                            int fromTop;
                            int rightBound;
                            int bottomBound;
                            int toRight;
                            int toBottom;
                            int subSampFromLeft;
                            int subSampFromTop;
                            // Left edge: if the image starts inside the view, it is drawn from
                            // that x and read from the region's own left edge. If it starts off
                            // screen, reading begins at the hidden width and drawing at 0; e.g. a
                            // region left of -500 gives subSampFromLeft 500 and fromLeft 0.
                            if (region.left > 0) {
                                fromLeft = (int) region.left;
                                subSampFromLeft = 0;
                            } else {
                                subSampFromLeft = (int) Math.abs(region.left);
                                fromLeft = 0;
                            }

                            // Same split for the top edge; e.g. a top of 200 gives fromTop 200 and
                            // subSampFromTop 0.
                            if (region.top > 0) {
                                fromTop = (int) region.top;
                                subSampFromTop = 0;
                            } else {
                                subSampFromTop = (int) Math.abs(region.top);
                                fromTop = 0;
                            }
                            // Right edge in region-local coordinates: when the image runs past the
                            // view, toRight is the view width minus region.left. E.g. left -500,
                            // right 3500 and view width 1080 give 4000 - 2420 = 1580, with
                            // rightBound 1080.
                            if (region.right > imageWidth) {
                                toRight = (int) (region.width() - (region.right - imageWidth));
                                rightBound = imageWidth;
                            } else {
                                toRight = (int) (region.width());
                                rightBound = (int) region.right;
                            }

                            // Same for the bottom edge: top 200, bottom 2450 and view height 1920
                            // give 2250 - 530 = 1720, with bottomBound 1920.
                            if (region.bottom > imageHeight) {
                                toBottom = (int) (region.height() - (region.bottom - imageHeight));
                                bottomBound = imageHeight;
                            } else {
                                toBottom = (int) (region.height());
                                bottomBound = (int) region.bottom;
                            }

                            // Displayed pixels per full-resolution pixel, taken from the heights
                            // only; e.g. 2250 / 4500 = 0.5. Dividing region-local values by it
                            // gives full-image pixels.
                            float scale = (1.0f) * region.height() / imageSize[1];
                            // 边界重绘
                            float leftThreshold, topThreshold, rightThreshold, bottomThreshold;
                            // Each margin is tileThreshold, reduced so that it never reaches past
                            // the image's edge: left and top are capped at the hidden offset,
                            // right and bottom at what remains of the region. With a threshold of
                            // 540, the example gives left 500, top 0, right 540 and bottom 530.
                            leftThreshold = (float) subSampFromLeft - tileThreshold > 0 ? tileThreshold : (float) subSampFromLeft;
                            topThreshold = (float) subSampFromTop - tileThreshold > 0 ? tileThreshold : (float) subSampFromTop;
                            rightThreshold = (float) toRight + tileThreshold > region.width()
                                    ? region.width() - (float) toRight : tileThreshold;
                            bottomThreshold = (float) toBottom + tileThreshold > region.height()
                                    ? region.height() - (float) toBottom : tileThreshold;

                            // Source rectangle in full-image pixels; the example gives (0, 0,
                            // 4240, 4500).
                            Rect rect = new Rect(
                                    (int) (((float) subSampFromLeft - leftThreshold) / scale),
                                    (int) (((float) subSampFromTop - topThreshold) / scale),
                                    (int) (((float) toRight + rightThreshold) / scale),
                                    (int) (((float) toBottom + bottomThreshold) / scale)
                            );
                            // Where the bitmap belongs in view coordinates, extended by the same
                            // margins so it lines up with the source: (-500, 200, 1620, 2450) in
                            // the example.
                            RectF destRect = new RectF(fromLeft - leftThreshold,
                                    fromTop - topThreshold,
                                    rightBound + rightThreshold,
                                    bottomBound + bottomThreshold);
                            // decodeOptions receives the rect's full-resolution size, and the
                            // options it returns set the bitmap's pixel size, which
                            // applyDecodeResult later stretches to fill destRect.
                            Bitmap bitmap = decoder.decodeRegion(rect, ImageUtils.decodeOptions(rect.width(), rect.height()));
                            return new DecodeResult(bitmap, destRect, region);
                        }
                    } finally {
                        manager.regionLock.readLock().unlock();
                    }
                }
            } catch (Exception | OutOfMemoryError ignored) {
            }
            return null;
        }

        @Override
        public void onPostExecute(DecodeResult decodeResult) {
            TileManager manager = managerRef.get();
            if (manager != null) {
                manager.applyDecodeResult(decodeResult);
            }
        }
    }

    public void applyDecodeResult(DecodeResult result) {
        // Accepts a tile only if the region it was cut for still equals the current visibleRect
        // field by field; any movement since then makes the tile stale.
        if (result != null && visibleRect != null
                && result.srcRect != null
                && result.srcRect.left == visibleRect.left
                && result.srcRect.right == visibleRect.right
                && result.srcRect.top == visibleRect.top
                && result.srcRect.bottom == visibleRect.bottom) {
            // 设置图片可见
            Bitmap bitmap = result.bitmap;
            Bitmap subsamplingImageView = photoView.getSubsamplingScaleBitmap();
            // Recycles the previous tile before replacing it, unless the same bitmap is being set
            // again.
            if (subsamplingImageView != null && subsamplingImageView != bitmap) {
                subsamplingImageView.recycle();
            }
            // 移动图片位置
            RectF rectF = result.destRect;
            photoView.getAttacher().resetSubsamplingScale();
            baseMatrix.reset();
            drawMatrix.reset();
            // Maps the decoded bitmap's pixel bounds onto destRect with FILL, so the bitmap covers
            // exactly that screen area whatever its decoded size; drawMatrix starts as a copy of
            // this mapping.
            baseMatrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), rectF, Matrix.ScaleToFit.FILL);
            drawMatrix.set(baseMatrix);
            photoView.setSubsamplingScaleBitmap(result.bitmap, drawMatrix);
            // Returning here skips the retry below, because a tile that is shown needs none.
            return;
        } else if (result != null && result.bitmap != null && !result.bitmap.isRecycled()) {
            // 取消显示并回收内存
            result.bitmap.recycle();
        }
        // A null or stale result triggers a retry with the current rect after the 100 ms debounce,
        // as long as tiling is enabled.
        scheduleRefresh();
    }


    /**
     * Initialises the region decoder with the image's Uri off the main thread and stores whether
     * that succeeded in the manager's loaded flag.
     */
    public static class ImageLoadTask extends AsyncTask<Void, Void, Boolean> {

        public final WeakReference<TileManager> managerRef;
        public final WeakReference<Context> contextRef;
        public final WeakReference<ImageRegionDecoder> decoderRef;
        public final String uriString;

        public ImageLoadTask(Context context, TileManager manager, ImageRegionDecoder decoder, String uriString) {
            this.managerRef = new WeakReference<>(manager);
            this.contextRef = new WeakReference<>(context);
            this.decoderRef = new WeakReference<>(decoder);
            this.uriString = uriString;
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            try {
                Context context = contextRef.get();
                ImageRegionDecoder decoder = decoderRef.get();
                // A cleared context or decoder, or any exception from init, yields false, which
                // leaves refreshes disabled.
                if (context != null && decoder != null) {
                    decoder.init(context, this.toUri(this.uriString));
                    return true;
                }
            } catch (Exception e) {
            }

            return false;
        }

        public Uri toUri(@NonNull String uri) {
            // A string without a scheme is treated as a file path: one leading slash is stripped
            // because FILE_PREFIX already ends in '/', and then PathUtils.join adds the prefix.
            if (!uri.contains("://")) {
                if (uri.startsWith("/")) {
                    uri = uri.substring(1);
                }
                uri = PathUtils.join(TileManager.FILE_PREFIX, uri);
            }
            return this.resolveFileUri(Uri.parse(uri));
        }


        public final Uri resolveFileUri(@NonNull Uri uri) {
            String uriString = uri.toString();
            if (uriString.startsWith(TileManager.FILE_PREFIX)) {
                File file = new File(uriString.substring(7));
                // If that literal path does not exist, the whole string is URL-decoded as UTF-8
                // and parsed again: %20 becomes a space, and URLDecoder also turns '+' into a
                // space.
                if (!file.exists()) {
                    try {
                        uri = Uri.parse(URLDecoder.decode(uriString, "UTF-8"));
                    } catch (UnsupportedEncodingException ignored) {
                    }
                }
            }
            return uri;
        }

        @Override
        public void onPostExecute(Boolean result) {
            TileManager manager = managerRef.get();
            if (manager != null) {
                // Until this runs with true, refreshHandler ignores refresh messages.
                manager.loaded = result;
            }
        }
    }


    /**
     * destRect is in view coordinates; srcRect is the region copy, used only in
     * applyDecodeResult's staleness check.
     */
    public static class DecodeResult {
        public Bitmap bitmap;
        public RectF destRect;
        public RectF srcRect;

        public DecodeResult(Bitmap bitmap, RectF destRect, RectF srcRect) {
            this.bitmap = bitmap;
            this.destRect = destRect;
            this.srcRect = srcRect;
        }
    }

    /**
     * Static accessors for the manager's fields and methods. setLoaded(true) lets refreshHandler
     * proceed, which otherwise happens only after ImageLoadTask finishes.
     */
    public static ReadWriteLock getRegionLock(TileManager manager) {
        return manager.regionLock;
    }

    public static int getImageHeight(TileManager manager) {
        return manager.imageHeight;
    }

    public static int getImageWidth(TileManager manager) {
        return manager.imageWidth;
    }

    public static boolean isLoaded(TileManager manager) {
        return manager.loaded;
    }

    public static boolean isTilingEnabled(TileManager manager) {
        return manager.tilingEnabled;
    }

    public static Handler getRefreshHandler(TileManager manager) {
        return manager.refreshHandler;
    }

    public static float getTileThreshold() {
        return tileThreshold;
    }

    public static int[] getImageSize(TileManager manager) {
        return manager.imageSize;
    }

    public static PhotoView getPhotoView(TileManager manager) {
        return manager.photoView;
    }

    public static SkiaImageRegionDecoder getDecoder(TileManager manager) {
        return manager.decoder;
    }

    public static void setLoaded(TileManager manager, boolean loaded) {
        manager.loaded = loaded;
    }

    public static void setLaidOut(TileManager manager, boolean laidOut) {
        manager.laidOut = laidOut;
    }

    /**
     * Uses the shared pool rather than AsyncTask's serial default, so init and region tasks can
     * overlap.
     */
    public final void executeTask(AsyncTask<Void, Void, ?> task) {
        task.executeOnExecutor(executor);
    }

    public static int viewHeightOf(TileManager manager) {
        return manager.getViewHeight();
    }

    public static int viewWidthOf(TileManager manager) {
        return manager.getViewWidth();
    }

    public static void callStartTiling(TileManager manager) {
        manager.startTiling();

    }

    public static void callExecuteTask(TileManager manager, AsyncTask task) {
        manager.executeTask(task);
    }

    /**
     * Because the field is static, this changes the margin for every manager, and the next
     * InitialLayoutListener pass overwrites it.
     */
    public static void setTileThreshold(float tileThreshold) {
        TileManager.tileThreshold = tileThreshold;
    }
}
