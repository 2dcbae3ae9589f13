package base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup built from a layout: set the fields, call build(), bind getContentView(), then
 * showAtLocation(...). The built popup is the builder itself.
 */
public class DialogBuilder extends PopupWindow {

    public interface DismissListener {
        void onDismiss();
    }

    public final Context context;
    public int layoutId;
    /** Back key closes the popup. */
    public boolean cancelable = true;
    /** A tap outside the popup closes it. */
    public boolean outsideTouchable = true;
    public boolean focusable = true;
    public int backgroundColor = 0;
    /** -1 keeps the system animation. */
    public int animationStyle = -1;

    public DialogBuilder(Context context) {
        super(context);
        this.context = context;
    }

    public DialogBuilder build() {
        setContentView(LayoutInflater.from(context).inflate(layoutId, null, false));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(backgroundColor));
        // a popup that is not focusable leaves the back key to the activity
        setFocusable(focusable || cancelable);
        setOutsideTouchable(outsideTouchable);
        setAnimationStyle(animationStyle);
        return this;
    }

    public void setDismissListener(DismissListener listener) {
        setOnDismissListener(listener == null ? null : listener::onDismiss);
    }
}
