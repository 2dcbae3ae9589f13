/*
 * Detects the soft keyboard opening and closing by comparing the window's visible frame with the
 * root view's height on every global layout pass, and can hide the keyboard for a given view. The
 * constructor starts listening at once, so release must be called to stop it. A listener set later
 * hears only the transitions that happen after that point.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

/**
 * Watches the activity's visible frame to tell when the soft keyboard opens and closes; also
 * hides the keyboard for a view.
 */
public class KeyboardHelper {

    public interface KeyboardListener {
        void onShow(int height);

        void onHide(int height);
    }

    private final View decorView;
    private KeyboardListener listener;
    private int keyboardHeight;
    /**
     * Kept in a field because removal needs the same instance that was added; a fresh method
     * reference would not match it.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = this::onLayout;

    public KeyboardHelper(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public void release() {
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        listener = null;
    }

    private void onLayout() {
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        // Height hidden below the visible frame: for example, a root of 2000 px with a frame
        // bottom of 1200 gives 800.
        int height = decorView.getRootView().getHeight() - r.bottom;
        // less than 1/5 of the screen is a navigation bar, not a keyboard
        boolean shown = height > decorView.getRootView().getHeight() / 5;
        // keyboardHeight 0 means hidden, so only changes of state are reported, and a height
        // change while the keyboard stays up is not. With the numbers above, 800 > 2000/5 = 400
        // counts as shown.
        if (shown && keyboardHeight == 0) {
            keyboardHeight = height;
            if (listener != null) {
                listener.onShow(height);
            }
        } else if (!shown && keyboardHeight != 0) {
            int old = keyboardHeight;
            keyboardHeight = 0;
            if (listener != null) {
                // Reports the height recorded when the keyboard opened, since the current value is
                // below the threshold.
                listener.onHide(old);
            }
        }
    }

    public static void hide(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
