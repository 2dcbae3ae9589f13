/*
 * Base class for bottom-anchored input dialogs. It builds a BottomDialog window pinned to the
 * bottom at full width with the soft keyboard forced visible, and it focuses the subclass's
 * EditText. Back key, outside touches and keyboard hiding all lead to dismiss, which hides the
 * keyboard before dismissing with state loss allowed. A KeyboardHelper is created for each view in
 * onViewCreated and released in onDestroyView.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import app.common.KeyboardHelper;

import base.BaseFragment;

/**
 * 底部弹出、带输入框的对话框基类
 */
public abstract class BottomDialogFragment<VB extends ViewBinding> extends BaseFragment<VB>
        implements DialogInterface.OnKeyListener {

    /**
     * 键盘状态监听
     */
    public KeyboardHelper keyboardHelper;
    /**
     * Only onHide acts; onShow is empty, so showing the keyboard changes nothing.
     */
    public final KeyboardHelper.KeyboardListener keyboardListener = new KeyboardHelper.KeyboardListener() {

        @Override
        public void onShow(int height) {
        }

        @Override
        public void onHide(int height) {
            // 键盘隐藏时，Dialog消失
            dismiss();
        }

    };

    /**
     * 获取要做{@link EditText#requestFocus()}的目标
     */
    public abstract EditText getFocusTarget();

    public class BottomDialog extends Dialog {

        public BottomDialog(@NonNull Context context, int theme) {
            super(context, theme);
        }

        /**
         * Event coordinates are relative to the dialog window, so negative values or values past
         * the decor size mean outside. The scaled window touch slop widens the inside area: with
         * slop 24 and width 1080, x = -30 is outside but x = 1100 is not.
         */
        public final boolean isTouchOutside(Context activity, MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            int slop = ViewConfiguration.get(activity).getScaledWindowTouchSlop();
            final View decorView = getWindow().getDecorView();
            return (x < -slop) || (y < -slop)
                    || (x > (decorView.getWidth() + slop))
                    || (y > (decorView.getHeight() + slop));
        }

        /**
         * Acts only on ACTION_DOWN, and peekDecorView avoids creating a decor view when none
         * exists yet.
         */
        public boolean shouldDismissOnTouch(Context activity, MotionEvent event) {
            return event.getAction() == MotionEvent.ACTION_DOWN
                    && isTouchOutside(activity, event)
                    && (getWindow().peekDecorView() != null);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Window window = getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                // Always-visible keeps the keyboard up on open, and adjust-resize lets the
                // wrap-content window resize around it.
                window.setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                        | LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // 点击窗口外部时收起键盘
            if (isShowing() && shouldDismissOnTouch(getContext(), event)) {
                // Only the keyboard is hidden here; the dialog itself closes once
                // keyboardListener.onHide is called.
                hideKeyboard();
            }
            return super.onTouchEvent(event);
        }

    }

    /**
     * The keyboard is hidden first because hideKeyboard needs getView. dismissAllowingStateLoss
     * avoids an exception when dismissing after the state has been saved.
     */
    @Override
    public void dismiss() {
        hideKeyboard();
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new BottomDialog(requireContext(), getTheme());
        // Routes key events to onKey, so the back key goes through dismiss and the keyboard is
        // hidden too.
        dialog.setOnKeyListener(this);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (keyboardHelper != null) {
            keyboardHelper.release();
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        keyboardHelper = new KeyboardHelper(requireActivity());
        keyboardHelper.setListener(keyboardListener);

        // getFocusTarget must return a non-null EditText, since its result is used directly.
        getFocusTarget().requestFocus();
    }

    public final void hideKeyboard() {
        View view = getView();
        if (view != null) {
            KeyboardHelper.hide(view);
        }
    }

}
