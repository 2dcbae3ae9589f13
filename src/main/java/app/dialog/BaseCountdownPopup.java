/*
 * Full-screen transparent popup that counts down once a second and dismisses itself after the
 * count passes zero, with subclasses supplying a view binding and the tick and finish callbacks.
 * show starts the countdown and places the popup at the centre, and the main-looper handler drives
 * the later ticks. The dismiss listener set in init stops the ticks and reports finish for any
 * dismissal, not only a timeout. Static helpers turn a colour int into clamped RGB components and
 * a digit string.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public abstract class BaseCountdownPopup<T extends ViewBinding> extends PopupWindow {

    public Context context;

    public T item;

    public int countdown = 5;

    /**
     * Each message ticks the current value, decrements it and reschedules itself one second later;
     * once the value is below zero it dismisses instead.
     */
    public Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(countdown < 0) {
                dismiss();
                return;
            }
            onCountdownTick(countdown);
            countdown--;
            countdownHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    public BaseCountdownPopup(Context context) {
        super(context);

        this.context = context;
        init();
    }

    public abstract void onCountdownTick(int countdown);

    public abstract void onCountdownFinished();

    /**
     * Runs from the constructor, before subclass fields are initialized; being final, subclasses
     * cannot override it.
     */
    public final void init() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Drops pending tick messages so no tick arrives after the finish callback.
                countdownHandler.removeMessages(0);
                onCountdownFinished();
            }
        });
    }

    public void show(View dropDown) {
        startCountdown();

        showAtLocation(dropDown, Gravity.CENTER, 0, 0);
    }

    public final void startCountdown() {
        // Resetting to 5 lets a reused popup count again; the first tick fires at once and the
        // handler takes over one second later.
        countdown = 5;
        onCountdownTick(countdown);
        countdownHandler.sendEmptyMessageDelayed(0, 1000);
    }

    public static int[] splitColor(int color) {
        int[] RGB = new int[3];
        RGB[0] = Color.red(color);
        RGB[1] = Color.green(color);
        RGB[2] = Color.blue(color);
        return RGB;
    }

    public static String hexFromComponents(int[] rgb) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < rgb.length; i++) {
            String[] hexDigits = new String[]{"0", "1", "2", "3",
                    "4", "5", "6", "7", "8", "9","","","","","",""};
            // Each component is clamped to 0..255, then split into a high and a low base-16 index;
            // for example 300 clamps to 255 and -4 to 0.
            hex.append(hexDigits[(rgb[i] < 0 ? 0 : (rgb[i] > 255 ? 255 : rgb[i])) / 16] +
                    hexDigits[(rgb[i] < 0 ? 0 : (rgb[i] > 255 ? 255 : rgb[i])) % 16]);
        }
        return hex.toString();
    }

    public static String colorToHex(int color) {
        int[] RGB = splitColor(color);
        return hexFromComponents(RGB);
    }
}
