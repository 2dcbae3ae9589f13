package text;

import android.widget.TextView;

/**
 * Puts a number and a suffix into a TextView through the given builder (counts, ages, seconds).
 */
public class CountdownTextFormatter {

    public static void format(StringBuilder builder, long number, String suffix, TextView view) {
        builder.append(number).append(suffix);
        view.setText(builder.toString());
    }
}
