/*
 * Stores a local calendar time as separate fields with a 1-based month. It converts to and from
 * epoch milliseconds using Calendar and SimpleDateFormat in the default time zone. Instances are
 * built from epoch millis, from a seven-int array, from the current clock or by copying another
 * instance. toString and toMillis read the public fields directly, so any direct assignment shows
 * up in their output.
 */
package com.example.valtalia.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateTime {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    public int second;
    private int millis;

    public DateTime() {
    }

    /**
     * Calendar.MONTH counts from 0, hence the +1, so the first month is stored as 1.
     */
    private DateTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        second = calendar.get(Calendar.SECOND);
        this.millis = calendar.get(Calendar.MILLISECOND);
    }

    private void copyFrom(DateTime other) {
        year = other.year;
        month = other.month;
        day = other.day;
        hour = other.hour;
        minute = other.minute;
        second = other.second;
        millis = other.millis;
    }

    /**
     * Needs at least seven entries in the order year, month, day, hour, minute, second, millis; a
     * shorter array throws ArrayIndexOutOfBoundsException.
     */
    private DateTime(int[] time) {
        year = time[0];
        month = time[1];
        day = time[2];
        hour = time[3];
        minute = time[4];
        second = time[5];
        millis = time[6];
    }

    // The milliseconds are appended but not read by the pattern.
    public final long toMillis() {
        StringBuilder builder = new StringBuilder();
        builder.append(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second + ":" + millis);
        // The pattern parses in the default time zone, the same one the millis constructor reads
        // through Calendar, so year through second survive a round trip.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            date = format.parse(builder.toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing fails, the stack trace is printed and the current time from new Date() is
        // returned instead.
        return date.getTime();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(year).append("-");
        builder.append(month).append("-");
        builder.append(day);
        // Only the time part is zero-padded: hour 7, minute 5 and second 0 give " 07:05:00", while
        // month and day print without padding.
        builder.append(String.format(" %02d:%02d:%02d", hour, minute, second));
        return builder.toString();
    }

    /**
     * Fills year through second from the clock and leaves millis at 0.
     */
    private static DateTime now() {
        Calendar calendar = Calendar.getInstance();
        int ye = calendar.get(Calendar.YEAR);
        int mo = calendar.get(Calendar.MONTH) + 1;
        int da = calendar.get(Calendar.DAY_OF_MONTH);
        int ho = calendar.get(Calendar.HOUR_OF_DAY);
        int mi = calendar.get(Calendar.MINUTE);
        int se = calendar.get(Calendar.SECOND);
        DateTime time = new DateTime();
        time.year = ye;
        time.day = da;
        time.month = mo;
        time.hour = ho;
        time.minute = mi;
        time.second = se;
        return time;
    }

    private void setYear(int year) {
        this.year = year;
    }

    private void setMonth(int month) {
        this.month = month;
    }

    private void setDay(int day) {
        this.day = day;
    }

    private void setHour(int hour) {
        this.hour = hour;
    }

    private void setMinute(int minute) {
        this.minute = minute;
    }

    private void setSecond(int second) {
        this.second = second;
    }

    private void setMillis(int millis) {
        this.millis = millis;
    }

    private int getYear() {
        return year;
    }

    private int getMonth() {
        return month;
    }

    private int getDay() {
        return day;
    }

    private int getHour() {
        return hour;
    }

    private int getMinute() {
        return minute;
    }

    private int getSecond() {
        return second;
    }

    private int getMillis() {
        return millis;
    }
}
