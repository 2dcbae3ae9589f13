package app.common;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable span drawn like the surrounding text (no underline, text colour kept).
 */
public abstract class LinkClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
