/*
 * Formats and parses dates and durations, and builds lists of dates around a week, using
 * SimpleDateFormat, Android's DateFormat and Calendar. Every helper except main is private. The
 * builders that take a date return seven days from Monday to Sunday, while getWeekDates spans the
 * past seven days and the rest of the current week. parseDate turns any failure into null, and
 * getWeekDatesOf hands its result straight to Calendar, so that method's input must parse. main
 * runs the week computation for one fixed day and prints each date.
 */
package com.example.valtalia.other;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {

	
    /**
     * Patterns in SimpleDateFormat syntax; HH is the 24-hour clock.
     */
    private static String datePattern = "yyyy-MM-dd";  
 	private static String timePattern = "HH:mm";  
 	
 	private static String dateTimePattern = "yyyy-MM-dd HH:mm:ss"; 
 	private static String shortDatePattern = "MM-dd"; 

	/** 
     * 毫秒数转化为时分秒字符串 
     * @param game_time 毫秒数 
     */  
    private static String formatDuration(int game_time) {
        String duration = null;
        // Splits milliseconds into clock fields: 3725000 ms is 3725 s, giving second 5, minute 62
        // % 60 = 2 and hour 1, printed as 01:02:05; 65000 ms has no hour and prints 01:05.
        // Locale.US keeps the digits ASCII whatever the device locale.
        int second = game_time/1000 % 60;
        int minute = game_time/1000 / 60%60;
        // Hours are not wrapped, so past 99 the field widens beyond two digits; an int argument
        // limits input to about 24.8 days.
        int hour = game_time / 3600 / 1000;
        if (hour > 0){
        	
        	duration = String.format(Locale.US,"%02d:%02d:%02d", hour, minute,second).toString();
        }else{
            duration = String.format(Locale.US,"%02d:%02d", minute, second).toString();
        }
		return duration;
    }  
    /** 
     * 毫秒数按指定格式转为字符串 
     *  
     * @param format 格式 
     * @param milliseconds 毫秒数 
     */ 
	private static String formatMillis(String format, long milliseconds) {
        return DateFormat.format(format, milliseconds).toString();  
    }
    /** 
     * Date转为指定格式的字符串 
     * @param time 日期 
     * @param format 格式 
     */  
    private static String formatDate(Date time, String format) {  
        // A new SimpleDateFormat on each call, in the default locale; SimpleDateFormat is not
        // thread-safe, so nothing is shared between callers.
        return new SimpleDateFormat(format).format(time);  
    }
    /** 
     *字符串时间转为指定格式日期，解析失败返回null 
     *@param str String 字符型日期 
     *@param format String 格式 
     *@return Date 日期 
     */  
    private static Date parseDate(String str, String format) {  
        Date date = null;  
        try {  
            // Any exception, including a parse failure, leaves date null, so callers must check
            // for null.
            SimpleDateFormat df = new SimpleDateFormat(format);  
            date = df.parse(str);  
        } catch (Exception e) {  
        }  
        return date;  
    }
    /**
     * 获取当前时间之前七天及本周剩余日期 list
     * 
     */
    private static List getWeekDates() {
        List dates = new ArrayList();
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        Date date = new Date(System.currentTimeMillis());
        cal.setTime(date);
        // DAY_OF_WEEK counts Sunday as 1, so day_week is 0 on Sunday, 1 on Monday and 6 on
        // Saturday; cal is used only to read this value.
        int day_week = cal.get(Calendar.DAY_OF_WEEK) - 1;

        // Adds the seven days before today, oldest first; each Calendar starts at the current
        // instant, so every entry keeps the current time of day.
        for (int i = 7; i > 0; i--) {
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            calendar.add(Calendar.DAY_OF_MONTH, -i);
            dates.add(calendar.getTime());
        }
        // Then adds 8 - day_week entries from today on: on a Wednesday (3) that is five days,
        // Wednesday to Sunday; on a Saturday two; on a Sunday eight, up to the next Sunday.
        for (int i = 0; i < 8 - day_week; i++) {
            Calendar calendar = Calendar.getInstance(Locale.CHINA);
            calendar.add(Calendar.DAY_OF_MONTH, i);
            dates.add(calendar.getTime());
        }
        return dates;
    }
    
 
    /**
     * 根据某个日期，获取本周七天日期 list
     * 
     */
    private static List getWeekDatesOf(String dateString) {
        // parseDate returns null for text that is not yyyy-MM-dd, and cal.setTime needs a real
        // Date, so the argument must parse.
        Date date=parseDate(dateString,"yyyy-MM-dd");
    	List dates = new ArrayList();
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        cal.setTime(date);
        int day_week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_week < 0) {
            day_week = 0;
        }
        // Steps back to the Sunday before the week: a Wednesday (3) goes back three days, and a
        // Sunday goes back seven, so an input Sunday becomes the last entry.
        if (day_week == 0) {
            cal.add(Calendar.DAY_OF_MONTH, -7);
        } else {
            cal.add(Calendar.DAY_OF_MONTH, -day_week);
        }
        // Each pass moves forward one day before adding, so the list runs Monday to Sunday at
        // midnight, the time parseDate produces.
        for (int i = 0; i < 7; i++) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
            dates.add(i, cal.getTime());
        }
        return dates;
    }
    
    /**
     * 根据某个日期，获取本周七天日期 list
     * 
     */
    private static List getWeekDaysOf(Date date){
		  // Date.getDay counts Sunday as 0, so baseLine falls on the Sunday that starts the week
		  // and adding 1 to 7 whole days gives Monday to the next Sunday; for a Sunday input this
		  // is the week after it, whereas getWeekDatesOf ends on that Sunday.
		  int week = date.getDay();
		  List<Date> days = new ArrayList<Date>();
		  // The products stay within int range: 6 days is 518,400,000 ms and 7 days is 604,800,000
		  // ms.
		  Long baseLine = date.getTime() - ( week )*24*60*60*1000;
		  for(int i = 1; i <= 7; i++){
			  Date temp = new Date();
			  temp.setTime(baseLine + i * 24*60*60*1000);
			  days.add(i-1, temp);
		  }
		  return days;
	  }
    
    /** 
     * 秒数转为时长字符串  
     */
    private static String formatDurationChinese(int seconds) {  
        String duration = null; 
        // Splits seconds as formatDuration does: 3725 gives hour 1, minute 2, second 5 and takes
        // the form with all three parts; 125 takes the minute form with 2 and 5; 59 takes the
        // seconds-only form.
        int second = seconds%60;
        int minute = seconds / 60 %60;
        int game_hour = seconds / 3600;

        if(game_hour > 0)  
            duration=game_hour + "\u5c0f\u65f6" + minute + "\ufffd?" + second + "\ufffd?";
        else if(minute > 0)  
            duration=minute + "\ufffd?" + second + "\ufffd?";
        else  
            duration=second + "\ufffd?";
        return duration;  
    }
    
	/**
	 * 截取日期字符串中年份之后的部分
	 */
	private static String getMonthDay(String dateString){
		// Drops the first five characters, so "2013-08-02" becomes "08-02"; input shorter than
		// five characters throws.
		return dateString.substring(5);
	}
	
	private static String formatDateMillis(String pattern, long millis)
	{
	    java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(pattern); 
	    // Format.format accepts a Number and treats a Long as epoch milliseconds, so the boxed
	    // long is formatted like a Date.
	    return sdf.format(millis);
	}
	
	/*
	 * 将标题整合为 周一-(08-02) 这样的形式
	 */
	private static String joinDateTitle(String week,String dateString){
		StringBuffer buffer=new StringBuffer();
		// For example, "Fri" and "2013-08-02" give "Fri-(08-02)".
		buffer.append(week).append("-").append("(").append(dateString.substring(5)).append(")");
		return buffer.toString();
	}

    /**
     * 根据某个日期，获取本周七天日期 list
     *
     */
    private static List getWeekDatesFromDate(Date date) {
        List dates = new ArrayList();
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        cal.setTime(date);
        // Steps the same way as getWeekDatesOf, but the dates keep the time of day of the Date
        // passed in rather than midnight.
        int day_week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (day_week < 0) {
            day_week = 0;
        }
        if (day_week == 0) {
            cal.add(Calendar.DAY_OF_MONTH, -7);
        } else {
            cal.add(Calendar.DAY_OF_MONTH, -day_week);
        }
        for (int i = 0; i < 7; i++) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
            dates.add(i, cal.getTime());
        }
        return dates;
    }

    private static String getMonthDayPrefix(String dateString){
        // Keeps the first five characters, so "2013-08-02" gives "2013-".
        return dateString.substring(0,5);
    }

    private static String getWeekdayName(Date date){
        Calendar cal = Calendar.getInstance(Locale.CHINA);
        cal.setTime(date);
        int week=cal.get(Calendar.DAY_OF_WEEK);
        // The switch has only a default branch, so every day of the week returns the same string.
        switch (week){
            default:
                return "\u661f\u671f\ufffd?";
        }
    }

	public static void main(String[] args) {
		// Repeats the getWeekDaysOf steps inline for one fixed date and prints each day as MM-dd.
		Date date=parseDate("2013-08-02","yyyy-MM-dd");
		int week = date.getDay();
		List<Date> days = new ArrayList<Date>();
		Long baseLine = date.getTime() - ( week )*24*60*60*1000;
		for(int i = 1; i <= 7; i++){
			  Date temp = new Date();
			  temp.setTime(baseLine + i * 24*60*60*1000);
			  days.add(i-1, temp);
		  }
		for(Date temp:days){
			SimpleDateFormat sdf=new SimpleDateFormat("MM-dd");
			System.out.println(sdf.format(temp));
		}
	}

}
