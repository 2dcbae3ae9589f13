/*
 * Displays an image through a matrix built in two parts: Attacher fits the drawable to the view by
 * scale type (or by the source scale type in exit mode) into baseMatrix, and gestures write zoom
 * and pan into suppMatrix. apply joins them into drawMatrix, sets that as the ImageView matrix and
 * passes the on-screen image rectangle to TileManager. TileManager answers with a decoded region
 * through setSubsamplingScaleBitmap, and onDraw paints that region moved by whatever zoom or pan
 * happened since it was placed. Touch events run through the scale detector, then the gesture
 * detector.
 */
package com.lorvavan.image_browser.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * Zoomable image view of the image browser: pinch and double-tap zoom, panning while zoomed, taps
 * and long presses handed to the view's click listeners. Once the local file of the shown image is
 * known (setImageFilePath), TileManager draws a sharper decoded region of large images over the
 * visible part ("subsampling" bitmap). In exit mode the image is drawn with the source thumbnail's
 * scale type, so the closing transition ends on what the thumbnail shows.
 */
public class PhotoView extends AppCompatImageView {
    /**
     * Null while ImageView's constructor runs; overrides called from there check for this.
     */
    public Attacher attacher;
    /**
     * Created after attacher; apply skips it while it is still null.
     */
    public TileManager tileManager;
    /** The scale type asked for through setScaleType; the view itself always draws with MATRIX. */
    public ScaleType displayScaleType;
    /**
     * Used by update only in exit mode; when null, the normal scale type is used.
     */
    public ScaleType srcScaleType;
    public boolean exitMode;
    public float exitFloat;
    public int startWidth;
    public int startHeight;
    /** Taps that land on this view (an overlay bar above the page) are not treated as page taps. */
    public View noneClickView;
    /**
     * Owned by this view: it is recycled when cleared or replaced by a new drawable.
     */
    public Bitmap subsamplingBitmap;
    /**
     * Maps tile pixels to view pixels as they were at the matrix saved in tileOriginMatrix.
     */
    public Matrix subsamplingMatrix;
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ImageView's constructor may already have stored android:scaleType here through the
        // overridden setScaleType; the field has no initialiser, so that value survives and
        // FIT_CENTER is only the fallback.
        if (displayScaleType == null) {
            displayScaleType = ScaleType.FIT_CENTER;
        }
        attacher = new Attacher();
        // super. bypasses the override, so the real ImageView type becomes MATRIX while
        // displayScaleType keeps the requested type.
        super.setScaleType(ScaleType.MATRIX);
        tileManager = new TileManager(this);
        attacher.update();
    }

    public Attacher getAttacher() {
        return attacher;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (attacher == null) {
            // Called by ImageView's constructor for android:scaleType.
            displayScaleType = scaleType;
            return;
        }
        // The type only changes how baseMatrix is built; update rebuilds it and keeps the current
        // zoom.
        displayScaleType = scaleType;
        attacher.update();
    }

    @Override
    public ScaleType getScaleType() {
        // Reports the requested type, never the internal MATRIX.
        return displayScaleType == null ? ScaleType.FIT_CENTER : displayScaleType;
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Can run from ImageView's constructor before attacher exists. A new drawable drops the
        // old image's tile and any zoom, then is fitted afresh.
        if (attacher != null) {
            clearSubsamplingScaleBitmap();
            attacher.suppMatrix.reset();
            attacher.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Before the first layout the size is zero and update leaves baseMatrix at identity, so
        // the fit is computed here once the size is known.
        attacher.update();
    }

    /**
     * The local file the shown drawable was decoded from; starts tiled decoding when the file is
     * larger than the drawable.
     */
    public void setImageFilePath(String path) {
        tileManager.loadImage(path);
    }

    public void setZoomable(boolean zoomable) {
        attacher.zoomable = zoomable;
        // Turning zoom off also snaps back to the fitted image; baseMatrix is unchanged, so apply
        // suffices without update.
        if (!zoomable) {
            attacher.suppMatrix.reset();
            attacher.apply();
        }
    }

    public void setMaximumScale(float maximumScale) {
        // Must be strictly above minScale: with the default minimum 1.0, passing 1.0 throws.
        if (maximumScale <= attacher.minScale) {
            throw new IllegalArgumentException("Maximum zoom has to be greater than minimum zoom");
        }
        attacher.maxScale = maximumScale;
    }

    public void setSrcScaleType(ScaleType srcScaleType) {
        this.srcScaleType = srcScaleType;
    }

    /**
     * Exit mode drops the zoom and draws with the source scale type, for the closing transition.
     */
    public void setExitMode(boolean exitMode) {
        this.exitMode = exitMode;
        // With suppMatrix cleared, drawMatrix becomes just the fit for srcScaleType, which update
        // computes next.
        attacher.suppMatrix.reset();
        attacher.update();
    }

    public void setExitFloat(float exitFloat) {
        this.exitFloat = exitFloat;
    }

    public void setStartWidth(int startWidth) {
        this.startWidth = startWidth;
    }

    public void setStartHeight(int startHeight) {
        this.startHeight = startHeight;
    }

    public void setNoneClickView(View noneClickView) {
        this.noneClickView = noneClickView;
    }

    public Bitmap getSubsamplingScaleBitmap() {
        return subsamplingBitmap;
    }

    /**
     * The decoded region and the matrix that places it in view pixels at the current zoom.
     */
    public void setSubsamplingScaleBitmap(Bitmap bitmap, Matrix matrix) {
        subsamplingBitmap = bitmap;
        // Copied, so later changes to the caller's matrix don't move the tile.
        subsamplingMatrix = new Matrix(matrix);
        invalidate();
    }

    public void clearSubsamplingScaleBitmap() {
        if (subsamplingBitmap != null) {
            Bitmap old = subsamplingBitmap;
            // The field is nulled before recycling, so onDraw stops using the bitmap.
            subsamplingBitmap = null;
            old.recycle();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = subsamplingBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            // The tile was placed for the matrix at resetSubsamplingScale; later zoom and pan move
            // it along with the drawable.
            Matrix moved = new Matrix();
            // moved = inverse(tileOriginMatrix) then drawMatrix, the change since the tile was
            // placed. Example: placed at scale 2, now at scale 3, moved scales by 1.5, so the tile
            // grows with the drawable.
            attacher.tileOriginMatrix.invert(moved);
            moved.postConcat(attacher.drawMatrix);
            canvas.save();
            canvas.concat(moved);
            canvas.drawBitmap(bitmap, subsamplingMatrix, bitmapPaint);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // When zoomed in, the parent (such as a pager) is kept from taking the gesture so the
            // finger pans; at minimum scale it may still swipe.
            attacher.disallowParent(attacher.getScale() > attacher.minScale);
        }
        boolean handled = attacher.scaleDetector.onTouchEvent(event);
        // |= calls the gesture detector even when the scale detector handled the event, so both
        // see every event.
        handled |= attacher.gestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }

    public final boolean inNoneClickView(MotionEvent e) {
        if (noneClickView == null || noneClickView.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect rect = new Rect();
        if (!noneClickView.getGlobalVisibleRect(rect)) {
            return false;
        }
        // Tests the raw event position against the overlay's rectangle from getGlobalVisibleRect;
        // a hidden or fully clipped overlay never blocks taps.
        return rect.contains((int) e.getRawX(), (int) e.getRawY());
    }

    /**
     * Matrices and gestures of one PhotoView: drawMatrix = baseMatrix (fit by scale type) then
     * suppMatrix (the user's zoom and pan).
     */
    public class Attacher extends GestureDetector.SimpleOnGestureListener
            implements ScaleGestureDetector.OnScaleGestureListener {
        /**
         * Fit of the drawable into the padded view, rebuilt by each update.
         */
        public final Matrix baseMatrix = new Matrix();
        /**
         * Only uniform scales about a point and translations are applied here, so its X scale is
         * the zoom: 1.0 means the fitted size.
         */
        public final Matrix suppMatrix = new Matrix();
        public final Matrix drawMatrix = new Matrix();
        /**
         * Snapshot of drawMatrix when the current tile was placed; onDraw measures later movement
         * from it.
         */
        public final Matrix tileOriginMatrix = new Matrix();
        /**
         * Scratch array reused by getScale.
         */
        public final float[] values = new float[9];
        /**
         * Zoom levels relative to the fitted size; double tap steps 1.0 to 1.75 to 3.0 and back to
         * 1.0.
         */
        public float minScale = 1.0f;
        public float mediumScale = 1.75f;
        public float maxScale = 3.0f;
        public boolean zoomable = true;
        public final ScaleGestureDetector scaleDetector;
        public final GestureDetector gestureDetector;

        public Attacher() {
            scaleDetector = new ScaleGestureDetector(getContext(), this);
            gestureDetector = new GestureDetector(getContext(), this);
            gestureDetector.setOnDoubleTapListener(this);
        }

        /**
         * Called when TileManager places a new tile: the current matrix is the one the tile was
         * decoded for.
         */
        public void resetSubsamplingScale() {
            tileOriginMatrix.set(drawMatrix);
        }

        public float getScale() {
            suppMatrix.getValues(values);
            return values[Matrix.MSCALE_X];
        }

        public void update() {
            Drawable drawable = getDrawable();
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            baseMatrix.reset();
            // With no drawable, a zero-size view or an image without intrinsic size, baseMatrix
            // stays identity, but apply still runs so the image matrix and tile rectangle follow.
            if (drawable == null || viewWidth <= 0 || viewHeight <= 0
                    || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                apply();
                return;
            }
            float dw = drawable.getIntrinsicWidth();
            float dh = drawable.getIntrinsicHeight();
            ScaleType type = exitMode && srcScaleType != null ? srcScaleType : getScaleType();
            RectF src = new RectF(0, 0, dw, dh);
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            float scale;
            switch (type) {
                case CENTER:
                    // No scaling. Example: a 200x100 drawable in a 1000x500 view shifts by (400,
                    // 200).
                    baseMatrix.postTranslate((viewWidth - dw) / 2f, (viewHeight - dh) / 2f);
                    break;
                case CENTER_CROP:
                    // Fills the view, cropping the overflow. Example: 800x400 in 1000x1000 gives
                    // scale max(1.25, 2.5) = 2.5, a 2000x1000 image shifted by (-500, 0).
                    scale = Math.max(viewWidth / dw, viewHeight / dh);
                    baseMatrix.postScale(scale, scale);
                    baseMatrix.postTranslate((viewWidth - dw * scale) / 2f, (viewHeight - dh * scale) / 2f);
                    break;
                case CENTER_INSIDE:
                    // Like FIT_CENTER but never enlarges: min with 1.0 keeps small images at their
                    // own size.
                    scale = Math.min(1.0f, Math.min(viewWidth / dw, viewHeight / dh));
                    baseMatrix.postScale(scale, scale);
                    baseMatrix.postTranslate((viewWidth - dw * scale) / 2f, (viewHeight - dh * scale) / 2f);
                    break;
                case FIT_START:
                    baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
                    break;
                case FIT_END:
                    baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                    break;
                case FIT_XY:
                    baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                    break;
                // FIT_CENTER and any type not listed.
                default:
                    baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                    break;
            }
            // The fit is computed in content coordinates, then shifted by the padding so
            // drawMatrix is in view pixels.
            baseMatrix.postTranslate(getPaddingLeft(), getPaddingTop());
            // A new fit can leave a kept zoom off-centre or showing gaps; checkBounds pulls it
            // back.
            if (!suppMatrix.isIdentity()) {
                checkBounds();
            }
            apply();
        }

        public void apply() {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            // ImageView draws inside its padding, so the padding in drawMatrix is taken off again.
            Matrix imageMatrix = new Matrix(drawMatrix);
            // ImageView already offsets its drawing by the padding, so the matrix given to it must
            // not add it again.
            imageMatrix.postTranslate(-getPaddingLeft(), -getPaddingTop());
            setImageMatrix(imageMatrix);
            RectF displayRect = getDisplayRect();
            if (displayRect != null && tileManager != null) {
                tileManager.setVisibleRect(displayRect);
            }
            invalidate();
        }

        public RectF getDisplayRect() {
            Drawable drawable = getDrawable();
            if (drawable == null) {
                return null;
            }
            // Built from base and supp afresh rather than read from drawMatrix, so it is right
            // when suppMatrix has just changed and apply has not yet run, as in checkBounds.
            Matrix matrix = new Matrix(baseMatrix);
            matrix.postConcat(suppMatrix);
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(rect);
            return rect;
        }

        /**
         * Keeps the zoomed image covering the view: centred along an axis where it is smaller than
         * the view, edge to edge otherwise.
         */
        public void checkBounds() {
            RectF rect = getDisplayRect();
            if (rect == null) {
                return;
            }
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            float dx;
            float dy;
            // Example: view 1000 wide, image 800 wide with left at 50: dx = 100 - 50 = 50,
            // centring it. An image 2000 wide with left at 30 gets dx = -30, closing the gap.
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            } else {
                dx = 0;
            }
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            } else {
                dy = 0;
            }
            suppMatrix.postTranslate(dx, dy);
        }

        public void zoomTo(float scale, float focusX, float focusY) {
            // The target is absolute, the factor relative. Example: at 1.75 zooming to 3.0 scales
            // by about 1.714 about the focus point.
            float factor = scale / getScale();
            suppMatrix.postScale(factor, factor, focusX, focusY);
            checkBounds();
            apply();
        }

        public void disallowParent(boolean disallow) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(disallow);
            }
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (!zoomable) {
                return false;
            }
            float scale = getScale();
            // Clamped to the range. Example: scale 2.8 with factor 1.2 gives 3.36, capped to 3.0.
            float target = Math.max(minScale, Math.min(maxScale, scale * detector.getScaleFactor()));
            zoomTo(target, detector.getFocusX(), detector.getFocusY());
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            if (zoomable) {
                disallowParent(true);
            }
            // Returning false makes the detector ignore the pinch, so no onScale calls follow.
            return zoomable;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true makes onTouchEvent report the down as handled, so the view receives
            // the rest of the gesture.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Panning only when zoomed past the minimum and not during a pinch.
            if (!zoomable || getScale() <= minScale || scaleDetector.isInProgress()) {
                return false;
            }
            // distanceX/Y is previous position minus current, hence the negation.
            suppMatrix.postTranslate(-distanceX, -distanceY);
            checkBounds();
            apply();
            // At a horizontal edge the pager may take the gesture to turn the page.
            RectF rect = getDisplayRect();
            // The edge counts when the left edge is inside the view and the finger moves right, or
            // the right edge is inside and it moves left; the one-pixel slack absorbs float
            // rounding.
            boolean atEdge = rect != null && (rect.left >= -1 && distanceX < 0 || rect.right <= getWidth() + 1 && distanceX > 0);
            disallowParent(!atEdge);
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Taps on the overlay are left to it, not reported as clicks on the page.
            if (inNoneClickView(e)) {
                return false;
            }
            // onSingleTapConfirmed fires only once the double-tap wait has passed, so a double tap
            // never also clicks.
            return performClick();
        }

        @Override
        public void onLongPress(MotionEvent e) {
            performLongClick();
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (!zoomable) {
                return false;
            }
            float scale = getScale();
            // Medium is capped at maxScale. Example: with max 1.5, scale 1.0 goes to 1.5, and 1.5
            // goes back to 1.0.
            float medium = Math.min(mediumScale, maxScale);
            if (scale < medium) {
                zoomTo(medium, e.getX(), e.getY());
            } else if (scale < maxScale) {
                zoomTo(maxScale, e.getX(), e.getY());
            } else {
                zoomTo(minScale, e.getX(), e.getY());
            }
            return true;
        }
    }
}
