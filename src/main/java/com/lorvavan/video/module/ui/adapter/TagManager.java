/*
 * Arranges RecyclerView items as wrapping rows of tags and supports vertical scrolling.
 * onLayoutChildren measures every item and packs items left to right until the padded width is
 * used up, then starts a new row. Each finished row goes through commitLine, which pushes shorter
 * items down to the row's vertical middle. Positions are kept in itemRects and in the TagLine and
 * TagItem lists, in content coordinates that include the top padding. layoutLines then attaches
 * every item shifted up by scrollOffset, and scrollVerticallyBy clamps that offset before calling
 * layoutLines again.
 */
package com.lorvavan.video.module.ui.adapter;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TagManager extends RecyclerView.LayoutManager {

    public static final String TAG = "TagManager";
    public final TagManager self = this;

    // Keeps the vertical scroll value
    public int scrollOffset = 0;

    // Total content height, used to limit scrolling
    public int contentHeight = 0;

    // Current Line Obj
    public TagLine currentLine = new TagLine();

    // Collection of complete lines contained within the view
    public final List<TagLine> lines = new ArrayList<>();

    // Stores all Rects which bound children made by the LayoutManger
    public final SparseArray<Rect> itemRects = new SparseArray<>();

    /**
     * Padding and size cached at the start of each layout pass. availableWidth, which is viewWidth
     * minus left and right padding, is the row width the packing loop fills.
     */
    public int paddingLeftValue;
    public int paddingTopValue;
    public int paddingRightValue;
    public int viewWidth;
    public int viewHeight;
    public int availableWidth;

    public int getInnerWidth() {
        return self.getWidth() - self.getPaddingLeft() - self.getPaddingRight();
    }

    public int getContentHeight() {
        return contentHeight;
    }

    /**
     * Visible height between top and bottom padding, read live. The largest allowed scrollOffset
     * is contentHeight minus this value.
     */
    public final int getInnerHeight() {
        return self.getHeight() - self.getPaddingBottom() - self.getPaddingTop();
    }

    public TagManager() {
        super();
        // Lets the RecyclerView size itself from this layout when its dimensions are wrap_content.
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Tags default to wrap_content, so each child is measured at its own size and the row
        // packing works from real widths.
        return new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass rebuilds rows, rects and content height from scratch. removeAllViews drops
        // the old children so that layoutLines can add each view again.
        contentHeight = 0;
        int linePosition;
        int width = 0;
        int height = 0;
        int top = paddingTopValue;
        currentLine = new TagLine();
        lines.clear();
        itemRects.clear();
        removeAllViews();

        // With an empty adapter, any views are scrapped and scrollOffset goes back to 0, so a
        // later refill starts at the top.
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            scrollOffset = 0;
            return;
        }

        // removeAllViews has already run, so the child count is zero here and every pre-layout
        // pass returns at this point.
        if (getChildCount() == 0 && state.isPreLayout()) {
            // Nothing to do during prelayout before any children have been added
            return;
        }

        // Clear all attached views into the recycle bin
        detachAndScrapAttachedViews(recycler);

        // Cache the size and padding of the view
        if (getChildCount() == 0) {
            // No children remain after removeAllViews, so this refresh runs on every full pass and
            // picks up size or padding changes.
            viewWidth = getWidth();
            viewHeight = getHeight();
            paddingLeftValue = getPaddingLeft();
            paddingRightValue = getPaddingRight();
            paddingTopValue = getPaddingTop();
            availableWidth = viewWidth - paddingLeftValue - paddingRightValue;
        }
        // top is reset after the cache refresh so the first row starts at the current top padding.
        // The earlier assignment saw the old cached value, which is 0 on the first pass.
        top = paddingTopValue;

        for (int i = 0; i < getItemCount(); i++) {
            //Measure the view to add decorations insets but do not attach it to the view heirachy
            View cacheView = recycler.getViewForPosition(i);
            // GONE items get no rect and take no space in any row.
            if (View.GONE == cacheView.getVisibility()) {
                continue;
            }

            measureChildWithMargins(cacheView, 0, 0);
            int childWidth = getDecoratedMeasuredWidth(cacheView);
            int childHeight = getDecoratedMeasuredHeight(cacheView);

            // Example: with availableWidth 300 and child widths 120, 150 and 80, the first two fit
            // at x offsets 0 and 120 (total 270). The third would make 350, so it opens a new row.
            if (childWidth + width <= availableWidth) {
                int spaceX = paddingLeftValue + width;
                linePosition = i;
                Rect mRect = itemRects.get(i);
                if (mRect == null) {
                    mRect = new Rect();
                }

                // The rect is in content coordinates; scrollOffset is applied only when
                // layoutLines places the view.
                mRect.set(spaceX, top, spaceX + childWidth, top + childHeight);
                itemRects.put(linePosition, mRect);
                // height tracks the tallest item in the row. commitLine uses it for centering, and
                // the else branch uses it to advance top.
                height = Math.max(height, childHeight);
                currentLine.addItem(new TagItem(childHeight, cacheView, mRect));
                currentLine.setTop(top);
                currentLine.setHeight(height);
                width += childWidth;
            } else {
                // The finished row is committed before top moves down by its height. If the first
                // visible child is wider than availableWidth, this commits an empty row of height
                // 0, and the child sits alone on the next row, extending past the right edge.
                commitLine();
                top += height;
                contentHeight += height;
                int spaceX = paddingLeftValue;

                linePosition = i;
                Rect mRect = itemRects.get(i);
                if (mRect == null) {
                    mRect = new Rect();
                }

                mRect.set(spaceX, top, spaceX + childWidth, top + childHeight);
                itemRects.put(linePosition, mRect);
                currentLine.addItem(new TagItem(childHeight, cacheView, mRect));
                currentLine.setTop(top);
                currentLine.setHeight(childHeight);
                // The new row starts with this child's width and height as its running totals.
                width = childWidth;
                height = childHeight;
            }
            // The last adapter item closes the final row and adds its height to contentHeight.
            if (i == getItemCount() - 1) {
                commitLine();
                contentHeight += height;
            }
        }
        // A GONE last child skips the commit above, so the pending line is committed here.
        if (!currentLine.items.isEmpty()) {
            commitLine();
            contentHeight += height;
        }
        // Short content is raised to the inner height, so the scroll range below is never
        // negative.
        contentHeight = Math.max(contentHeight, getInnerHeight());
        // Keeps the offset valid after the data shrinks. For example, contentHeight 1000 and inner
        // height 600 allow at most 400.
        scrollOffset = Math.min(scrollOffset, contentHeight - getInnerHeight());
        layoutLines(recycler, state);
    }

    public final void layoutLines(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Views are attached only on real layout passes, never during pre-layout.
        if (state.isPreLayout() || getItemCount() == 0) {
            return;
        }

        int startX = getPaddingLeft();
        int startY = getPaddingTop() + scrollOffset;
        int endX = getWidth() - getPaddingRight();
        int endY = getHeight() - getPaddingBottom() + scrollOffset;
        Rect displayFrame = new Rect(startX, startY, endX, endY);

        // Every item of every row is attached and laid out, whether or not it falls inside the
        // visible area.
        for (int j = 0; j < lines.size(); j++) {
            TagLine line = lines.get(j);
            float lineTop = line.top;
            List<TagItem> items = line.items;
            for (int i = 0; i < items.size(); i++) {
                View mView = items.get(i).view;
                measureChildWithMargins(mView, 0, 0);
                addView(mView);
                Rect frame = items.get(i).rect;
                // Shifts the stored rect by the scroll. A rect with top 900 at scrollOffset 400 is
                // placed at 500.
                layoutDecoratedWithMargins(mView,
                        frame.left,
                        frame.top - scrollOffset,
                        frame.right,
                        frame.bottom - scrollOffset);
            }
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // willScroll ends as the amount actually allowed, clamped so that scrollOffset stays
        // between 0 and contentHeight minus the inner height.
        int willScroll = dy;
        int travel = dy;

        //Check to see if scrolling by the amount of dy will be a problem
        if (scrollOffset + dy < 0) { // We are scrolling past top of content
            // Example: with scrollOffset 30 and dy -50, willScroll becomes -30 and the offset
            // lands at 0.
            willScroll = -scrollOffset;
        } else if (scrollOffset + dy > contentHeight - getInnerHeight()) { // We are scrolling past bottom of content
            //Stop at the exact bottom
            if (scrollOffset + dy > contentHeight - getInnerHeight()) {
                willScroll = contentHeight - getInnerHeight() - scrollOffset;
            }
        } else {
            // We aren't hitting any edges so keep travel at default
            willScroll = travel;
        }

        //Increment scrollOffset
        scrollOffset += willScroll;

        //Offset children views by the amount we actually scroll
        offsetChildrenVertical(-willScroll);

        //Lay out the lines again at the new offset
        layoutLines(recycler, state);
        // Returning the clamped amount tells RecyclerView how much of dy was used, so any
        // shortfall counts as reaching an edge.
        return willScroll;
    }

    public final void commitLine() {
        List<TagItem> items = currentLine.items;

        for (int i = 0; i < items.size(); i++) {
            TagItem item = items.get(i);
            View view = item.view;
            // getPosition gives the adapter position, which is the same key the packing loop used
            // for itemRects.
            int linePosition = getPosition(view);
            // Each item's stored top equals the row top, because every item in a row is placed at
            // the same top.
            float childTop = itemRects.get(linePosition).top;

            // Vertically center shorter items within the line
            if (childTop < currentLine.top + (currentLine.height - items.get(i).height) / 2) {
                // Example: row top 100, row height 60 and item height 40 give a new top of 110 and
                // a bottom of 110 plus the item's decorated height. The tallest item has zero
                // offset and keeps its place.
                Rect rect = itemRects.get(linePosition);
                if (rect == null) {
                    rect = new Rect();
                }
                rect.set(itemRects.get(linePosition).left,
                        (int) (currentLine.top + (currentLine.height - items.get(i).height) / 2),
                        itemRects.get(linePosition).right,
                        (int) (currentLine.top + (currentLine.height - items.get(i).height) / 2
                                + getDecoratedMeasuredHeight(view)));
                itemRects.put(linePosition, rect);
                item.setRect(rect);
                items.set(i, item);

            }
        }

        // The row joins lines, and a fresh TagLine takes its place for the next row.
        currentLine.items = items;
        lines.add(currentLine);
        currentLine = new TagLine();
    }

    /**
     * One packed row: top is its content-space top and height is its tallest item.
     */
    public class TagLine {
        public List<TagItem> items = new ArrayList<TagItem>();
        public float top;
        public float height;

        public void addItem(TagItem tagItem) {
            items.add(tagItem);
        }

        public void setTop(float top) {
            this.top = top;
        }

        public void setHeight(float height) {
            this.height = height;
        }
    }

    /**
     * One placed child. rect is the same object stored in itemRects, so centering updates both.
     */
    public class TagItem {
        public int height;
        public View view;
        public Rect rect;

        public TagItem(int height, View view, Rect rect) {
            this.height = height;
            this.view = view;
            this.rect = rect;
        }

        public void setRect(Rect rect) {
            this.rect = rect;
        }
    }

}
