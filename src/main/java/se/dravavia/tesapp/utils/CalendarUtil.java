/*
 * Date and time helpers: formatting through fresh SimpleDateFormat instances from the sdf
 * overloads, date arithmetic, same-day checks, minute and hour differences, and parsing of
 * yyyyMMddHHmmss strings. getRelativeTime and getDateWithUnit both feed getTimeExtraString but
 * compute the minute count in opposite directions. Work happens in the default time zone unless a
 * zone is given to the parser.
 */
package se.dravavia.tesapp.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import se.dravavia.tesapp.R;

/**
 * Utility that works with Calendar and Date
 */
public class CalendarUtil {

    private final static String EMPTY_STRING = "";

    /**
     * getTime from system in TimeZone Local
     */
    public static Date getTime() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTime();
    }

    public static String getDateString(@NonNull Date date) {
        return sdf("yyyyMMdd").format(date);
    }

    public static String getFormattedDateString(@NonNull Date date) {
        return sdf("dd/MM").format(date);
    }

    /**
     * Null yields the empty string instead of throwing, as it also does in getFormattedTime,
     * getTime(Date) and getFormatTime.
     */
    public static String getTimeString(Date dt) {
        return dt == null ? EMPTY_STRING : sdf("HH:mm:ss").format(dt);
    }

    /**
     * Today's dates show only HH:mm and other days dd/MM HH:mm; both forms end in a tab.
     */
    public static String getFormattedTime(Date dt) {
        if (dt == null)
            return EMPTY_STRING;
        else
            return isToday(dt) ? getFormatTime(dt) + "\t" : sdf("dd/MM HH:mm").format(dt) + "\t";
    }

    public static String getTime(Date dt) {
        return dt != null ? sdf("HH:mm").format(dt) + "\t" : EMPTY_STRING;
    }

    public static String getFormatTime(Date dt) {
        return dt == null ? EMPTY_STRING : sdf("HH:mm").format(dt);
    }

    /**
     * @param days Positive increases, negative decreases
     */
    public static Date addDays(Date dt, int days) {
        // Adds whole 24-hour spans of milliseconds, so days = -1 subtracts 86,400,000 ms; the long
        // literal keeps the product in long arithmetic.
        Date newDate = new Date();
        newDate.setTime(dt.getTime() + (days * 1000L * 60 * 60 * 24));
        return newDate;
    }

    /**
     * @param seconds Positive increases, negative decreases
     */
    public static Date addSeconds(Date dt, int seconds) {
        Date newDate = new Date();
        newDate.setTime(dt.getTime() + (seconds * 1000));
        return newDate;
    }

    public static boolean isToday(Date someday) {
        return isSameDay(someday, Calendar.getInstance());
    }

    public static boolean isYesterday(Date someday) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTime(addDays(CalendarUtil.getTime(), -1));
        return isSameDay(someday, yesterday);
    }

    private static boolean isSameDay(Date d1, Calendar d2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        // Days match when year and day-of-year agree in the default time zone; the time of day is
        // ignored.
        return c1.get(Calendar.YEAR) == d2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == d2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameDay(Date d1, Date d2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Describes how long ago fromdate was: strNow if it is not in the past, minutes below one hour,
     * hours if it was today, otherwise the formatted date and time.
     */
    public static String getRelativeTime(Date fromdate, String strNow) {

        long then = fromdate.getTime();
        Date date = new Date(then);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        Calendar now = Calendar.getInstance();

        // Measured from fromdate to now, so a past date gives a positive count and a future one
        // zero or less, which selects strNow.
        int minutes = minutesBetween(calendar.getTime(), now.getTime());

        return getTimeExtraString(fromdate, strNow, then, minutes);
    }

    @NonNull
    private static String getTimeExtraString(Date fromdate, String strNow, long then, int minutes) {
        StringBuilder dateStr = new StringBuilder();

        int hours = minutes / 60;

        // Cases in order: zero or negative minutes give strNow, 1 to 59 give e.g. "45 min", 60 or
        // more on the same calendar day give whole hours (150 minutes gives "2 h"), and anything
        // else shows date and time.
        if (minutes <= 0) {
            dateStr.append(strNow);
        } else if (minutes < 60) {
            dateStr.append(minutes).append(" min");
        } else if (DateUtils.isToday(then)) {
            dateStr.append(hours).append(" h");
        } else {
            // For another day getFormattedTime yields dd/MM HH:mm plus a tab, and replacing the
            // space moves the time onto a second line.
            dateStr.append(CalendarUtil.getFormattedTime(fromdate).replace(" ", "\n"));
        }

        return dateStr.toString();
    }

    public static String getDateWithUnit(Date date, String strNow) {
        long then = date.getTime();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        Calendar now = Calendar.getInstance();

        // Measured from now to date, the reverse of getRelativeTime, so a future date gives a
        // positive count and a past one falls back to strNow.
        int minutes = minutesBetween(now.getTime(), calendar.getTime());

        return getTimeExtraString(date, strNow, then, minutes);
    }

    public static int minutesBetween(Date d1, Date d2) {
        long diff = d2.getTime() - d1.getTime();
        // Milliseconds to minutes, rounded: 90,000 ms is 1.5 and becomes 2, while -90,000 ms
        // becomes -1 because Math.round rounds halves upward.
        return Math.round(diff / (60f * 1000));
    }

    public static int minutesWithoutHours(Date d1, Date d2) {
        long diff = d2.getTime() - d1.getTime();
        int minutes = Math.round(diff / (60f * 1000));
        // Remainder after full hours: 135 minutes gives 15; Java's % keeps the sign, so -135 gives
        // -15.
        return (minutes % 60);
    }

    /**
     * Get hours between d1 and d2
     *
     * @param d1 dates
     * @param d2 dates
     */
    public static int hoursBetween(Date d1, Date d2) {
        long diff = d2.getTime() - d1.getTime();
        // Whole hours truncated toward zero: 90 minutes gives 1.
        return (int) (diff / (60 * 60 * 1000));
    }

    public static Date convertToDateAcceptedByLock(String date, String timeZone) throws ParseException {
        SimpleDateFormat simpleDateFormat = sdf("yyyyMMddHHmmss");
        if (timeZone != null) {
            // The zone is a whole-hour offset written as an integer: "2" becomes GMT+2 and "-5"
            // becomes GMT-5, since a negative number already carries its sign. A non-numeric value
            // throws NumberFormatException.
            int zone = Integer.parseInt(timeZone);

            if (zone >= 0) {
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone(String.format("GMT+%s", timeZone)));
            } else {
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone(String.format("GMT%s", timeZone)));
            }
        }
        // Without a zone the text is read in the default time zone; text that cannot be parsed
        // throws ParseException.
        return simpleDateFormat.parse(date);
    }

    public static Date convertToDateAcceptedByLock(String date) throws ParseException {
        SimpleDateFormat simpleDateFormat = sdf("yyyyMMddHHmmss");
        return simpleDateFormat.parse(date);
    }

    public static boolean isDateWithinPeriod(Date date, Date from, Date to) {
        // Inclusive at both ends; any null argument gives false rather than an exception.
        return date != null && from != null && to != null && date.getTime() >= from.getTime() && date.getTime() <= to.getTime();
    }

    public static boolean isDateWithinPeriodExclusive(Date date, Date from, Date to) {
       // Both ends excluded, so a date equal to from or to gives false.
       return date != null && from != null && to != null && date.getTime() > from.getTime() && date.getTime() < to.getTime();
    }

    public static String getDayAndMonthString(@NonNull Date date) {
        return sdf("d MMM").format(date);
    }

    public static String getDayAndDate(Date date, Context context) {
        // Today shows the localized today string; other days use the device locale for the short
        // weekday name followed by dd/MM.
        if(isToday(date)) return context.getResources().getString(R.string.today);
        return sdf("EEE dd/MM",Locale.getDefault()).format(date);
    }

    public static SimpleDateFormat sdf(String format) {
        // Locale.US keeps digits and month names fixed whatever the device language; a new
        // instance per call avoids sharing SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat(format, Locale.US);
    }

    public static SimpleDateFormat sdf(String format, Locale locale) {
        return new SimpleDateFormat(format, locale);
    }

    public static SimpleDateFormat sdf(String format, Context context) {
        return new SimpleDateFormat(format, context.getResources().getConfiguration().locale);
    }

    public static Date addMinutes(Date sortingDate, int durationMinutes) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(sortingDate);
        // Calendar.add carries into larger fields, so adding 90 minutes to 23:00 gives 00:30 on
        // the next day.
        cal.add(Calendar.MINUTE, durationMinutes);
        return cal.getTime();
    }

    public static Date addHours(Date sortingDate, int durationHours) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(sortingDate);
        cal.add(Calendar.HOUR, durationHours);
        return cal.getTime();
    }

    public static String getDateAndTimeString() {
        Date dt = CalendarUtil.getTime();
        SimpleDateFormat simpleDateFormat = sdf("yyyMMdd_HH_mm_ss");
        return simpleDateFormat.format(dt);
    }

    public static Calendar getCalendarForQuietTime(String time) {
        Calendar cal = Calendar.getInstance();
        // clear() unsets every field, so the result carries only the parsed hour and minute and
        // not the current date.
        cal.clear();

        // "22:30" sets hour 22 and minute 30; a bare "7" sets hour 7 with minute left at zero.
        // Non-numeric parts throw NumberFormatException.
        if (time.contains(":")) {
            String[] hhmm = time.split(":");
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hhmm[0]));
            cal.set(Calendar.MINUTE, Integer.parseInt(hhmm[1]));
        } else {
            cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time));
        }

        return cal;
    }

}
