package com.lorvavan.video.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.lorvavan.video.R;

/**
 * Base of the app's screens. Subclasses inflate their binding into {@link #binding} and set it as
 * the content view; the base keeps the application's activity set and current activity, shows a
 * blocking loading dialog and fills the shared title bar (tv_title, iv_title_back).
 */
public class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    public VB binding;

    /**
     * This screen, set in onCreate.
     */
    public Context context;

    public Dialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        BaseApplication.getInstance().addActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseApplication.getInstance().setCurrentActivity(this);
    }

    @Override
    public void onDestroy() {
        hideLoading();
        BaseApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Shows a progress spinner in a dialog that can't be cancelled; hideLoading closes it.
     */
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Writes the title into the layout's title bar (tv_title).
     */
    public void setTitleText(String title) {
        TextView titleView = findViewById(R.id.tv_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Sets the title and makes the title bar's back button (iv_title_back) finish the screen.
     */
    public void initTitleBar(String title) {
        setTitleText(title);
        View backView = findViewById(R.id.iv_title_back);
        if (backView != null) {
            backView.setOnClickListener(v -> finish());
        }
    }
}
