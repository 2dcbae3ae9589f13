/*
 * Shows a transparent, non-cancelable dialog holding the common loading layout over one activity.
 * show builds the dialog on first use and reuses it afterwards; hide dismisses it.
 */
package loading;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import app.binding.CommonLoadingBinding;

/**
 * A non-cancelable spinner over an activity while a request runs.
 */
public class LoadingHelper {
    private final Activity activity;
    private Dialog dialog;

    public LoadingHelper(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // No dialog is shown over an activity that is already finishing.
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.setContentView(CommonLoadingBinding.inflate(activity.getLayoutInflater()).getRoot());
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        dialog.show();
    }

    public void hide() {
        // Does nothing if show never built the dialog or if it is already dismissed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
