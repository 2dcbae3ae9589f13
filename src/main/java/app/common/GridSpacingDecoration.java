package app.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import android.text.TextUtils;

import java.util.Locale;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {


    public int spanCount;
    public int spacing;
    public int bottomSpacing;

    public boolean isRtl;

    /**
     * @param spanCount     number of columns
     * @param spacing       space between columns
     * @param bottomSpacing space below each item
     */
    public GridSpacingDecoration(int spanCount, int spacing, int bottomSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.bottomSpacing = bottomSpacing;
        // Direction is read once from the default locale; a locale change needs a new decoration.
        isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (isRtl) {
            // Mirrors the left-to-right split so column 0 sits on the right.
            outRect.left = spacing - (column + 1) * spacing / spanCount;
            outRect.right = column * spacing / spanCount;
        }
        else {
            // Each item gets spacing*(spanCount-1)/spanCount in total; e.g. 3 columns and 30 px
            // give left/right 0/20, 10/10, 20/0.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
        }
        outRect.bottom = bottomSpacing;
    }
}
