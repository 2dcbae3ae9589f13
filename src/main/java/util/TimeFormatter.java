/*
 * Picks a SimpleDateFormat pattern by comparing the timestamp's calendar fields with now, in the
 * default time zone. withSeconds adds seconds to the clock part.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Chat time labels: the time of day for today, otherwise the date and time.
 */
public class TimeFormatter {

    public static String format(long time, boolean withSeconds) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        String clock = withSeconds ? "HH:mm:ss" : "HH:mm";
        String pattern;
        // The year must match as well as the day-of-year, since day-of-year alone repeats every
        // year; same day gives HH:mm, same year MM-dd HH:mm, otherwise a full date.
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)) {
            pattern = clock;
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            pattern = "MM-dd " + clock;
        } else {
            pattern = "yyyy-MM-dd " + clock;
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
