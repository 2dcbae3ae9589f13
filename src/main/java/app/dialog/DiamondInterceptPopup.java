/*
 * Full-screen PopupWindow with a label and two actions, built once in the constructor. Confirm
 * only closes the popup, while back closes it and also finishes the host activity. show draws it
 * centered over the activity's decor view unless it is already showing or the activity is
 * destroyed.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvavan.video.R;

public class DiamondInterceptPopup {

    public final Activity activity;

    public PopupWindow popupWindow;
    public TextView labelView;
    public TextView confirmButton;
    public View backButton;

    public DiamondInterceptPopup(Activity activity) {
        this.activity = activity;

        initView();
    }

    public final void initView() {
        View view = View.inflate(activity, R.layout.pop_diamond_intercept, null);
        labelView = view.findViewById(R.id.tv_label);
        backButton = view.findViewById(R.id.iv_back);
        confirmButton = view.findViewById(R.id.tv_btn);

        // Match-parent in both directions, so the popup covers the whole window; the background is
        // a transparent color drawable.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Focusable lets the popup take key input while it is shown.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        confirmButton.setOnClickListener(view1 -> onConfirmClick(view1));
        backButton.setOnClickListener(view1 -> onBackClick(view1));
    }

    private void onConfirmClick(View v) {
        popupWindow.dismiss();
    }

    private void onBackClick(View v) {
        popupWindow.dismiss();
        activity.finish();
    }

    /**
     * The label is parsed as HTML, so it may carry markup.
     */
    public void setLabel(String label) {
        if (labelView != null) {
            labelView.setText(Html.fromHtml(label));
        }
    }

    public void show() {
        if (popupWindow != null && !popupWindow.isShowing()) {
            // With no live activity window to attach to, show becomes a no-op.
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            popupWindow.update();
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

}
