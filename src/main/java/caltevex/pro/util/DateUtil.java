package caltevex.pro.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them ("yyyy-MM-dd HH:mm:ss", also without seconds or time) and as
 * the screens show them.
 */
public class DateUtil {

    /**
     * Order matters: parse stops at the end of its pattern and ignores the rest. With "yyyy-MM-dd"
     * first, "2024-03-01 08:30:00" would lose its time. "HH:mm" alone dates to 1 January 1970.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "HH:mm"};

    /**
     * Parses a server date in any of the patterns above; null when none fits.
     */
    static Date parse(String str) {
        if (str == null) {
            return null;
        }
        for (String pattern : PATTERNS) {
            // SimpleDateFormat is not thread-safe, so each call makes its own instance.
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(str.trim());
            } catch (ParseException e) {
                // try the next, shorter pattern
            }
        }
        return null;
    }

    static String format(Date date, String pattern) {
        // The fixed locale keeps the output the same whatever the device's language setting.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The current time in milliseconds (callers divide by 1000 for seconds).
     */
    public static long getSecondsForSystemTime() {
        return System.currentTimeMillis();
    }

    /**
     * Now plus the given number of days, in the given pattern.
     */
    public static String getDate(String pattern, int days) {
        Calendar calendar = Calendar.getInstance();
        // Calendar carries over month and year ends, and negative days go back. For example,
        // 2024-02-28 plus 2 gives 2024-03-01.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), pattern);
    }

    /**
     * The given time plus the given number of days (the end of an event that lasts that long).
     */
    public static String getBeforeDate(String time, String pattern, int days) {
        Calendar calendar = strToCalendar(time);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), pattern);
    }

    public static String getDateToDay() {
        return getDate("yyyy-MM-dd", 0);
    }

    public static String getDateAndTimeToDay() {
        return getDate("yyyy-MM-dd HH:mm:ss", 0);
    }

    /**
     * A server date shown in another pattern, e.g. "2024-03-01 08:30:00" as "HH:mm" gives "08:30";
     * text that is no date is returned as it is.
     */
    public static String strToDate(String str, String pattern) {
        Date date = parse(str);
        return date == null ? str : format(date, pattern);
    }

    public static Calendar strToCalendar(String str) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse(str));
        return calendar;
    }

    /**
     * Below 0 when date1 is earlier than date2, 0 when equal, above 0 when later.
     */
    public static int compareDate(String date1, String date2) {
        return parse(date1).compareTo(parse(date2));
    }

    /**
     * The time left from now until end, e.g. "2天3小时", "5小时20分钟" or "12分钟".
     */
    public static String dateReduction(String now, String end) {
        // Example: "2024-03-01 08:00" to "2024-03-03 11:30" is 3090 minutes, giving "2天3小时". A
        // past end is clamped to "0分钟", and seconds are dropped.
        long minutes = Math.max(0, (parse(end).getTime() - parse(now).getTime()) / 60000);
        long days = minutes / (24 * 60);
        // Whole hours left over after the whole days.
        long hours = minutes / 60 % 24;
        if (days > 0) {
            return days + "天" + hours + "小时";
        }
        if (hours > 0) {
            return hours + "小时" + minutes % 60 + "分钟";
        }
        return minutes + "分钟";
    }

    /**
     * Whether time lies between start and end, both included.
     */
    public static boolean getDayIsTwoDate(String time, String start, String end) {
        Date date = parse(time);
        return date != null && !date.before(parse(start)) && !date.after(parse(end));
    }

    /**
     * Whether a server date falls on today.
     */
    public static boolean isDateToDay(String str) {
        Date date = parse(str);
        return date != null && format(date, "yyyy-MM-dd").equals(getDateToDay());
    }

    /**
     * Unix seconds as "yyyy-MM-dd HH:mm".
     */
    public static String getStrTime(int seconds) {
        // Multiplying by 1000L is done in long. In int, any time after early 1970 would overflow.
        return format(new Date(seconds * 1000L), "yyyy-MM-dd HH:mm");
    }

    /**
     * A chat list's time: "HH:mm" today, "昨天 HH:mm" yesterday, "MM-dd HH:mm" this year, else the date.
     */
    public static String getNewChatTime(String str) {
        Date date = parse(str);
        if (date == null) {
            return str;
        }
        String day = format(date, "yyyy-MM-dd");
        if (day.equals(getDateToDay())) {
            return format(date, "HH:mm");
        }
        // Yesterday comes from Calendar, so the first of a month still finds the last day of the
        // previous one.
        if (day.equals(getDate("yyyy-MM-dd", -1))) {
            return "昨天 " + format(date, "HH:mm");
        }
        if (format(date, "yyyy").equals(getDate("yyyy", 0))) {
            return format(date, "MM-dd HH:mm");
        }
        return day;
    }
}
