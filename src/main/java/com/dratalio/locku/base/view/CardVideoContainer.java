/*
 * A rounded container that, when detached from its window, removes from a supplied FragmentManager
 * the fragments created for its ViewPager2 child. setFragmentManager must be called first whenever
 * a ViewPager2 with an adapter is present. On detach the adapter must be a FragmentStateAdapter,
 * or the cast fails.
 */
package com.dratalio.locku.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

public class CardVideoContainer extends RadiusRelativeLayout {

    /**
     * Must hold the manager the pager's adapter adds fragments to, otherwise the tag lookups below
     * find nothing.
     */
    public FragmentManager fragmentManager;

    public CardVideoContainer(Context context) {
        this(context, null);
    }

    public CardVideoContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardVideoContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Checks direct children only and returns the first ViewPager2, or null if there is none.
     */
    private ViewPager2 getViewPager2() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view instanceof ViewPager2) {
                return (ViewPager2) view;
            }
        }
        return null;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewPager2 viewPager2 = getViewPager2();
        if (viewPager2 != null) {
            FragmentStateAdapter adapter = (FragmentStateAdapter) viewPager2.getAdapter();
            if (adapter != null) {
                int count = adapter.getItemCount();
                for (int i = 0; i < count; i++) {
                    // Rebuilds the tag FragmentStateAdapter gives each page's fragment, "f"
                    // followed by the item id.
                    String tag = "f" + adapter.getItemId(i);
                    Fragment fragment = fragmentManager.findFragmentByTag(tag);
                    if (fragment != null) {
                        // Allowing state loss lets removal proceed even if detach happens after
                        // the host saved its state.
                        fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                    }
                }
            }
        }
    }
}
