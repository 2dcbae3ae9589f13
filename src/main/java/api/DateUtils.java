/*
 * Builds the text lists for a birthday picker and turns a "y-m-d" birthday string into a padded
 * date or a whole-year age, all measured against the device's current Calendar. formatBirthday and
 * getAge both parse through split, so they share one input rule: three dash-separated integers,
 * with spaces around each trimmed.
 */
package api;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Birthday pickers: year, month and day lists as text, and the birthday "y-m-d" as
 * "yyyy-MM-dd" and as an age in whole years.
 */
public class DateUtils {

    /** Years of birth for ages minAge to maxAge, latest first. */
    public static List<String> getYearList(int minAge, int maxAge) {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<String> list = new ArrayList<>();
        // Counts down from the youngest birth year to the oldest: with minAge 18 and maxAge 60
        // that is the current year minus 18 down to minus 60, 43 entries. When minAge is greater
        // than maxAge the list is empty.
        for (int y = year - minAge; y >= year - maxAge; y--) {
            list.add(String.valueOf(y));
        }
        return list;
    }

    public static List<String> getMonthList() {
        List<String> list = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            list.add(String.format(Locale.US, "%02d", m));
        }
        return list;
    }

    public static List<String> getDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields so only the year and month set next count; month
        // is 1-based here and Calendar's is 0-based, hence month - 1.
        c.clear();
        c.set(year, month - 1, 1);
        // Gives the real length of that month, e.g. 29 for month 2 of 2000 and 28 for month 2 of
        // 1900.
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<String> list = new ArrayList<>();
        for (int d = 1; d <= max; d++) {
            list.add(String.format(Locale.US, "%02d", d));
        }
        return list;
    }

    /** "1992-1-5" to "1992-01-05". */
    public static String formatBirthday(String date) {
        int[] ymd = split(date);
        return String.format(Locale.US, "%04d-%02d-%02d", ymd[0], ymd[1], ymd[2]);
    }

    public static int getAge(String date) {
        int[] ymd = split(date);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - ymd[0];
        int month = now.get(Calendar.MONTH) + 1;
        // Takes a year off when this year's birthday has not come yet: born in month 8 on day 20
        // and checked in month 5, the plain difference of years is one too high.
        if (month < ymd[1] || month == ymd[1] && now.get(Calendar.DAY_OF_MONTH) < ymd[2]) {
            age--;
        }
        return age;
    }

    private static int[] split(String date) {
        // Fewer than three parts throws ArrayIndexOutOfBoundsException and a non-number throws
        // NumberFormatException; any parts after the third are ignored.
        String[] parts = date.split("-");
        return new int[]{Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                Integer.parseInt(parts[2].trim())};
    }
}
