package com.dratalio.lockuchat.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * A text view whose text is a format string (%1$s, %2$s...) filled with styled parts (simple HTML): each part
 * may have its own colour, size (sp) and a medium (bold) weight. A tap on a part goes to the
 * listener set with setOnListener, with the part's position in the spans.
 */
public class CustomTitleTextView extends AppCompatTextView {

    /** One filled-in part: its text (or a string resource), colour resource, size in sp, bold. */
    public static class TextSpan {
        public String text;
        public int textRes;
        public int colorRes;
        public int size;
        public boolean medium;
    }

    /** Hears a tap on a filled-in part. */
    public interface OnSpanClickListener {
        void onClick(int position);
    }

    private OnSpanClickListener listener;

    public CustomTitleTextView(Context context) {
        super(context);
    }

    public CustomTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(int formatRes, TextSpan... spans) {
        String[] parts = new String[spans.length];
        for (int i = 0; i < spans.length; i++) {
            // A part's text may end a line with <br>; the rest is shown as it is.
            parts[i] = spans[i].text != null ? spans[i].text.replace("<br>", "\n")
                    : spans[i].textRes != 0 ? getContext().getString(spans[i].textRes) : "";
        }
        String format = getContext().getString(formatRes);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Walks the format, appending literal text and styled parts in place of %n$s / %s.
        int next = 0;
        int i = 0;
        while (i < format.length()) {
            char c = format.charAt(i);
            if (c == '%' && i + 1 < format.length()) {
                int end = i + 1;
                int index = -1;
                while (end < format.length() && Character.isDigit(format.charAt(end))) end++;
                if (end < format.length() && format.charAt(end) == '$' && end > i + 1) {
                    index = Integer.parseInt(format.substring(i + 1, end)) - 1;
                    end++;
                } else {
                    end = i + 1;
                    index = format.charAt(end) == '%' ? -1 : next++;
                }
                if (end < format.length() && (format.charAt(end) == 's' || format.charAt(end) == 'd')
                        && index >= 0 && index < spans.length) {
                    appendPart(builder, parts[index], spans[index], index);
                    i = end + 1;
                    continue;
                }
                if (format.charAt(i + 1) == '%') {
                    builder.append('%');
                    i += 2;
                    continue;
                }
            }
            builder.append(c);
            i++;
        }
        setText(builder);
    }

    public void setOnListener(OnSpanClickListener listener) {
        this.listener = listener;
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    private void appendPart(SpannableStringBuilder builder, String part, TextSpan span, int position) {
        int start = builder.length();
        builder.append(part);
        int end = builder.length();
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                // The part keeps the colour and weight of its own spans.
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (span.colorRes != 0) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), span.colorRes)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (span.size > 0) {
            builder.setSpan(new AbsoluteSizeSpan(span.size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (span.medium) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
