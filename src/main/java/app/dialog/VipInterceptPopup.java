/*
 * Wraps a full-screen PopupWindow built from a fixed layout, with a label, an action button and a
 * back control. The button only closes the popup. Back closes it and finishes the host activity.
 * show() displays it centred over the activity's window only when it is not already showing and
 * the activity is still alive.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvavan.video.R;

public class VipInterceptPopup {

    public final Activity activity;
    public TextView tvLabel;
    public View ivBack;
    public TextView tvButton;
    public PopupWindow popupWindow;

    public VipInterceptPopup(Activity activity) {
        this.activity = activity;
        initView();
    }

    /**
     * Called from the constructor, so the views and the PopupWindow exist before setLabelText or
     * show is used.
     */
    public final void initView() {
        View layout = View.inflate(activity, R.layout.pop_vip_intercept, null);
        tvLabel = layout.findViewById(R.id.tv_label);
        ivBack = layout.findViewById(R.id.iv_back);
        tvButton = layout.findViewById(R.id.tv_btn);

        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // A transparent background drawable is set, which PopupWindow needs on older Android
        // versions for outside touches and back presses to close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        tvButton.setOnClickListener(this::onButtonClick);
        ivBack.setOnClickListener(this::onBackClick);
    }

    private void onButtonClick(View v) {
        popupWindow.dismiss();
    }

    /**
     * Finishing the activity after dismissing means backing out of the popup also leaves the
     * screen it blocks.
     */
    private void onBackClick(View v) {
        popupWindow.dismiss();
        activity.finishAfterTransition();
    }

    public void setLabelText(String labelText) {
        if (tvLabel != null) {
            // The label text is parsed as HTML, so markup in it renders as styled text.
            tvLabel.setText(Html.fromHtml(labelText));
        }
    }

    public void show() {
        // Showing a window for a destroyed activity raises an error, and showing twice is skipped.
        // In either case the call does nothing.
        if (popupWindow != null && !popupWindow.isShowing() && activity != null && !activity.isDestroyed()) {
            popupWindow.update();
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }
}
