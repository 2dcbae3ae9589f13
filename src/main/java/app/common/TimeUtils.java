/*
 * Formats timestamps as dates and as localized relative phrases. Both relative methods take the
 * gap from now and pick the largest unit that the gap strictly exceeds, counting with integer
 * division.
 */
package app.common;

import android.content.Context;

import com.lorvavan.video.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static String formatDateTime(long time) {
        // A new formatter is made on each call, in the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        return sdf.format(new Date(time));
    }

    public static String formatWithPattern(String pattern, long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(time));
    }

    public static final long MS_A_MINUTE = 60000;
    public static final long MS_A_HOUR = 3600000;
    public static final long MS_A_DAY = 86400000;
    /**
     * 31 days; MS_A_YEAR is 12 such months, or 372 days.
     */
    public static final long MS_A_MONTH = 2678400000L;
    public static final long MS_A_YEAR = 32140800000L;

    public static String getTimeAgo(Context context, long time) {
        long dif = new Date().getTime() - time;

        // For example, a 90-minute gap (5,400,000 ms) passes no check above the hour, so 5,400,000
        // / 3,600,000 = 1 hour. A gap of exactly one hour fails > and shows 60 minutes.
        if (dif > MS_A_YEAR) {
            return context.getString(R.string.date_years_ago, dif/MS_A_YEAR);
        }

        if (dif > MS_A_MONTH) {
            return context.getString(R.string.date_months_ago, dif/MS_A_MONTH);
        }

        if (dif > MS_A_DAY) {
            return context.getString(R.string.date_days_ago, dif/MS_A_DAY);
        }

        if (dif > MS_A_HOUR) {
            return context.getString(R.string.date_hours_ago, dif/MS_A_HOUR);
        }

        if (dif > MS_A_MINUTE) {
            return context.getString(R.string.date_minutes_ago, dif/MS_A_MINUTE);
        }

        // Gaps of a minute or less, and times in the future, read as just now.
        return context.getString(R.string.date_just_now);
    }

    // The active time.
    public static String getActiveTimeAgo(Context context, long time) {
        long dif = new Date().getTime() - time;

        if (dif > MS_A_YEAR) {
            return context.getString(R.string.year_active, dif/MS_A_YEAR);
        }

        if (dif > MS_A_MONTH) {
            return context.getString(R.string.month_active, dif/MS_A_MONTH);
        }

        if (dif > MS_A_DAY) {
            return context.getString(R.string.day_active, dif/MS_A_DAY);
        }

        if (dif > MS_A_HOUR) {
            return context.getString(R.string.hour_active, dif/MS_A_HOUR);
        }

        if (dif > MS_A_MINUTE) {
            return context.getString(R.string.minutes_active, dif/MS_A_MINUTE);
        }

        // Unlike getTimeAgo, a gap of a minute or less, or a future time, gives an empty string.
        return "";
    }

}
