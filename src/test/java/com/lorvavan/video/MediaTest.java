/*
 * Checks that the image preview screen, opened through its own start helper with three image URLs
 * and index 1, shows a one-based "position/count" counter and that the counter follows the pager
 * when the page changes.
 */
package com.lorvavan.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import com.lorvavan.video.module.ui.activity.ImagePreviewActivity;

import androidx.viewpager2.widget.ViewPager2;

/** The full-screen image preview: a pager with an n/N counter. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    @Test
    public void previewShowsPositionOfCountAndFollowsThePager() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The index is zero-based, so 1 selects the second of the three URLs, which is why the
        // counter first reads "2/3".
        ImagePreviewActivity.start(host, Arrays.asList("file:///a.png", "file:///b.png", "file:///c.png"), 1);
        // Robolectric records started activities instead of launching them, so the recorded intent
        // is replayed into a real build of the preview.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, intent).setup().get();
        TextView counter = preview.findViewById(R.id.tv_indicator);
        assertEquals("2/3", counter.getText().toString());

        ViewPager2 pager = preview.findViewById(R.id.vp_images);
        pager.setCurrentItem(2, false);
        // Draining the main looper lets any queued page-change work run before the counter is read
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", counter.getText().toString());
    }
}
