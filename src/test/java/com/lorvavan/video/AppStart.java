/*
 * Runs the app under Robolectric in a 360x760dp xhdpi configuration with native graphics, so views
 * measure and draw as on a device. launch looks up the launcher activity through the package
 * manager and builds it with that same intent. start then walks the resumed decor view with
 * visibleTexts and writes a PNG with screenshot; both helpers are public static and take any
 * activity.
 */
package com.lorvavan.video;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start under Robolectric (not a test: surefire doesn't match this name). Starts the backend stand-in,
 * lets Robolectric create MyApplication from the manifest, resolves the launcher activity as Android would, runs
 * it to resumed, prints its visible texts and writes target/screens/NAME.png. See README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppStart extends TestSupport.WithBackend {
    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("Resumed: " + activity.getClass().getName());
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        System.out.println("Screen: " + screenshot(activity));
    }

    /** Resolves the launcher activity from the manifest and runs it to resumed. */
    public static Activity launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the lookup to this app, so a launcher activity of another package
        // cannot be picked.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        // setup drives create, start, post-create, resume and visible, so the returned activity is
        // resumed and attached to its window.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Depth-first walk: a view that is not VISIBLE ends its whole branch, so text under a GONE or
     * INVISIBLE parent never appears. Texts come out parent first, then children in child order.
     */
    public static java.util.List<String> visibleTexts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static File screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size, so the activity must already be laid out, as after
        // launch; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory and named by the simple class name, so a second shot
        // of the same activity class overwrites the first.
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
