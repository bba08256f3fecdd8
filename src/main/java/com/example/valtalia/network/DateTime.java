/*
 * Holds a calendar date and time as plain int fields, with 1-based months, and converts them to
 * epoch milliseconds and to text. Values come from a local-time Calendar, from a seven-element int
 * array, or are set directly through the public fields. toEpochMillis rebuilds a string and parses
 * it in the default time zone at whole-second precision. toString prints the same fields with a
 * zero-padded time.
 */
package com.example.valtalia.network;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateTime {
	public int year; // 年
	public int month; // 月
	public int day; // 日
	public int hour; // 时
	public int minute; // 分
	public int second; // 秒
	/**
	 * Only the epoch and array constructors and copyFrom fill this; now() leaves it 0, toString
	 * omits it, and the parse in toEpochMillis stops before it.
	 */
	private int millisecond; // 毫秒

	public DateTime() {
	}

	/**
	 * @param epochMillis
	 *            指定日期，自1970.01.01起所过的毫秒数
	 */
	private DateTime(long epochMillis) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(epochMillis);

		this.year = c.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, so adding 1 stores January as 1, which is the form the MM
		// pattern in toEpochMillis expects.
		this.month = c.get(Calendar.MONTH) + 1;
		this.day = c.get(Calendar.DATE);
		this.hour = c.get(Calendar.HOUR_OF_DAY);
		this.minute = c.get(Calendar.MINUTE);
		this.second = c.get(Calendar.SECOND);
		this.millisecond = c.get(Calendar.MILLISECOND);
	}

	/**
	 * Expects at least seven elements in the order year, month, day, hour, minute, second,
	 * millisecond; a shorter array throws ArrayIndexOutOfBoundsException.
	 */
	public DateTime(final int[] timeValue) {
		this.year = timeValue[0];
		this.month = timeValue[1];
		this.day = timeValue[2];
		this.hour = timeValue[3];
		this.minute = timeValue[4];
		this.second = timeValue[5];
		this.millisecond = timeValue[6];
	}

	private void setYear(final int year) {
		this.year = year;
	}

	private void copyFrom(final DateTime other) {
		this.year = other.year;
		this.month = other.month;
		this.day = other.day;
		this.hour = other.hour;
		this.minute = other.minute;
		this.second = other.second;
		this.millisecond = other.millisecond;
	}

	/**
	 * Reads the current local time; millisecond stays 0 from the default constructor.
	 */
	private static DateTime now() {
		int year, month, day, hour, minute, second;
		Calendar l_cal = Calendar.getInstance();
		{
			year = l_cal.get(Calendar.YEAR);
			month = l_cal.get(Calendar.MONTH) + 1;
			day = l_cal.get(Calendar.DATE);
			hour = l_cal.get(Calendar.HOUR_OF_DAY);
			minute = l_cal.get(Calendar.MINUTE);
			second = l_cal.get(Calendar.SECOND);
		}
		DateTime now = new DateTime();
		now.year = year;
		now.month = month;
		now.day = day;
		now.hour = hour;
		now.minute = minute;
		now.second = second;
		return now;
	}

	private void setMonth(final int month) {
		this.month = month;
	}

	private int getYear() {
		return this.year;
	}

	private void setDay(final int day) {
		this.day = day;
	}

	private int getMonth() {
		return this.month;
	}

	private void setHour(final int hour) {
		this.hour = hour;
	}

	private int getDay() {
		return this.day;
	}

	private void setMinute(final int minute) {
		this.minute = minute;
	}

	private int getHour() {
		return this.hour;
	}

	private void setSecond(final int second) {
		this.second = second;
	}

	private int getMinute() {
		return this.minute;
	}

	private void setMillisecond(final int millisecond) {
		this.millisecond = millisecond;
	}

	private int getSecond() {
		return this.second;
	}

	private int getMillisecond() {
		return this.millisecond;
	}

	/**
	 * 日期时间转换为自1970.01.01起所过的毫秒数
	 * 
	 * @return
	 */
	public final long toEpochMillis() {
		StringBuilder startTimeStr = new StringBuilder();
		{
			// Example: month 3, day 5, 7:08:09 with 250 ms builds "...-3-5 7:8:9:250";
			// DateFormat.parse(String) stops after the seconds, so the trailing ":250" is ignored
			// and the result has whole-second precision.
			startTimeStr.append(this.year + "-" + this.month + "-" + this.day + " " + this.hour + ":" + this.minute
					+ ":" + this.second + ":" + this.millisecond);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = new Date();
			// If parsing fails, the stack trace is printed and date keeps its new Date() value, so
			// the method returns the current time instead of throwing.
			try {
				date = simpleDateFormat.parse(startTimeStr.toString());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return date.getTime();
		}
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.year);
		sb.append('-');
		sb.append(this.month);
		sb.append('-');
		sb.append(this.day);
		// Date parts are unpadded but the time is zero-padded, so month 3, day 5, 7:08:09 prints
		// as "-3-5 07:08:09" after the year.
		sb.append(String.format(" %02d:%02d:%02d", this.hour, this.minute, this.second));
		return sb.toString();
	}
}
