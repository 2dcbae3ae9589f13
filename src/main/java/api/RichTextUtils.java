/*
 * Turns HTML from the server into styled text in which every link, when tapped, passes its href to
 * the given listener. Null text yields an empty string.
 */
package api;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

/**
 * Server texts with HTML markup; each link's href goes to the listener instead of a browser.
 */
public class RichTextUtils {

    public interface LinkClickListener {
        void onLinkClick(String link);
    }

    public static CharSequence parse(String text, LinkClickListener listener) {
        if (text == null) {
            return "";
        }
        Spanned html = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        SpannableStringBuilder builder = new SpannableStringBuilder(html);
        // getSpans returns its array before the loop starts, so the spans can be removed and
        // replaced while iterating over it.
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            String link = span.getURL();
            // The URLSpan is removed, so its own handling of a tap never runs; the new span takes
            // over the same range with the same flags.
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // With a null listener the links still look like links, but tapping them does
                    // nothing.
                    if (listener != null) {
                        listener.onLinkClick(link);
                    }
                }
            }, start, end, flags);
        }
        return builder;
    }
}
