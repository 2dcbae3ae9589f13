/*
 * Builds a PopupWindow that covers the whole window around the pop_confirm binding; callers chain
 * setContent and setListener, then call show to place it at the centre of a parent view's window.
 * Each button dismisses the popup first and then calls the listener if one is set, so with no
 * listener a tap only closes it.
 */
package widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.chat.binding.PopConfirmBinding;

/**
 * A centred confirm popup (pop_confirm): a text with cancel and sure buttons. Either button closes
 * it and then tells the listener.
 */
public class ConfirmPopup extends PopupWindow {

    public interface ClickListener {
        void onConfirm(View view);

        void onCancel(View view);
    }

    private final PopConfirmBinding binding;
    private ClickListener listener;

    public ConfirmPopup(Context context) {
        super(context);
        binding = PopConfirmBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // MATCH_PARENT on both sides with a transparent background lets the popup cover the whole
        // window, so the pop_confirm layout alone decides where the visible box sits.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable lets the popup take key events such as back; with a background drawable set,
        // an outside touch also dismisses it.
        setFocusable(true);
        setOutsideTouchable(true);
        binding.tvSure.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm(v);
            }
        });
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCancel(v);
            }
        });
    }

    /**
     * Returns this so the setters and show can be chained in one expression.
     */
    public ConfirmPopup setContent(String content) {
        binding.tvContent.setText(content);
        return this;
    }

    public ConfirmPopup setListener(ClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the popup over the centre of parent's window. */
    public void show(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
