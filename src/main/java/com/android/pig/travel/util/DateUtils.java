/*
 * Formats timestamps for display, mostly as relative labels measured against today's local
 * midnight. SimpleDateFormat is not thread-safe, so each pattern sits in a ThreadLocal and every
 * thread gets its own instance, created on first get. The relative methods share one scheme: a
 * time after today's midnight is today, after yesterday's midnight is yesterday, and anything
 * earlier shows month, day and time. dayPeriodName and hoursOffsetCalendar are standalone helpers.
 */
package com.android.pig.travel.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class DateUtils {

    private static final TimeZone SHANGHAI_TIME_ZONE = TimeZone.getTimeZone("Asia/Shanghai");
    /**
     * Each pattern is built with the default locale and time zone, so output follows the device
     * settings.
     */
    public static ThreadLocal<SimpleDateFormat> ISO_DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected final SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
    public static ThreadLocal<SimpleDateFormat> DATE_TIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected final SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
    };
    private static ThreadLocal<SimpleDateFormat> HOUR_MINUTE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected final SimpleDateFormat initialValue() {
            return new SimpleDateFormat("HH:mm");
        }
    };
    public static ThreadLocal<SimpleDateFormat> MONTH_DAY_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected final SimpleDateFormat initialValue() {
            return new SimpleDateFormat("MM月dd日");
        }
    };
    public static ThreadLocal<SimpleDateFormat> CHINESE_DATE_TIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected final SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        }
    };
    public static ThreadLocal<SimpleDateFormat> CHINESE_DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected final SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy年MM月dd日");
        }
    };
    private static ThreadLocal<SimpleDateFormat> DATE_TIME_SECONDS_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected final SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd hh-mm-ss");
        }
    };
    private static ThreadLocal<SimpleDateFormat> MONTH_DAY_TIME_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected final SimpleDateFormat initialValue() {
            return new SimpleDateFormat("MM月dd日 HH:mm");
        }
    };
    private static ThreadLocal<SimpleDateFormat> SHORT_DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected final SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yy-MM-dd");
        }
    };

    public static long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000L;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * The caller supplies the format. Unless it comes from one of the ThreadLocal holders here, it
     * must not be shared across threads.
     */
    public static String formatDate(long milliseconds, SimpleDateFormat dateFormat) {
        return dateFormat.format(new Date(milliseconds));
    }

    public static String formatHourMinute(Date date) {
        return HOUR_MINUTE_FORMAT.get().format(date);
    }

    public static String formatShortDate(Date date) {
        return SHORT_DATE_FORMAT.get().format(date);
    }

    public static String formatDateTime(Date date) {
        return DATE_TIME_FORMAT.get().format(date);
    }

    /**
     * 相对时间日期，今天的时间不带日期，
     * 昨天的时间带文字 昨天，更早的时间带日期
     * 
     * @param milliseconds 时间
     */
    public static String formatRelativeDateTime(long milliseconds) {
        // Zero is treated as no time and gives an empty string.
        if (milliseconds == 0) {
            return "";
        }
        Calendar currentCal = Calendar.getInstance();
        Calendar pastCal = Calendar.getInstance();
        pastCal.setTime(new Date(milliseconds));
        // Truncating now to local midnight gives the boundary for today. A time strictly after it
        // counts as today and shows only HH:mm, and that includes any future time.
        currentCal.set(Calendar.HOUR_OF_DAY, 0);
        currentCal.set(Calendar.MINUTE, 0);
        currentCal.set(Calendar.SECOND, 0);
        currentCal.set(Calendar.MILLISECOND, 0);
        boolean isToday = currentCal.before(pastCal);
        pastCal.toString();
        LogUtil.debug();
        if (isToday) {
            return HOUR_MINUTE_FORMAT.get().format(pastCal.getTime());
        }
        // Moving the boundary back one day tests for yesterday. 23:30 last night gives "昨天 23:30",
        // and anything older uses the MM月dd日 HH:mm form.
        currentCal.add(Calendar.DATE, -1);
        boolean isYesterday = currentCal.before(pastCal);
        if (isYesterday) {
            return "昨天 " + HOUR_MINUTE_FORMAT.get().format(pastCal.getTime());
        } else {
            return MONTH_DAY_TIME_FORMAT.get().format(pastCal.getTime());
        }
    }

    /**
     * @param seconds 时间，秒或毫秒
     */
    public static String formatRelativeDateTimeWithHour(long seconds) {
        // if less than this value, assume that seconds was used.

        if (seconds == 0) {
            return "";
        }
        // Values below this threshold are taken as seconds and scaled to milliseconds; larger ones
        // are taken as milliseconds already. For example, 1500000000 becomes 1500000000000, while
        // 1500000000000 is kept as it is.
        long milliseconds = seconds < 14473196250L ? seconds * 1000 : seconds;

        Calendar currentCal = Calendar.getInstance();
        Calendar pastCal = Calendar.getInstance();
        pastCal.setTime(new Date(milliseconds));
        currentCal.set(Calendar.HOUR_OF_DAY, 0);
        currentCal.set(Calendar.MINUTE, 0);
        currentCal.set(Calendar.SECOND, 0);
        currentCal.set(Calendar.MILLISECOND, 0);
        boolean isToday = currentCal.before(pastCal);
        if (isToday) {
            // Today's times carry a period word taken from the hour: 15:20 gives "下午 15:20".
            return dayPeriodName(pastCal.get(Calendar.HOUR_OF_DAY)) + " " + HOUR_MINUTE_FORMAT.get().format(pastCal.getTime());
        }
        currentCal.add(Calendar.DATE, -1);
        boolean isYesterday = currentCal.before(pastCal);
        if (isYesterday) {
            // For yesterday, only the word is returned, with no time.
            return "昨天 ";
        } else {
            return MONTH_DAY_TIME_FORMAT.get().format(pastCal.getTime());
        }
    }

    /**
     * Builds the same strings as formatRelativeDateTime, branch for branch.
     */
    public static String formatRelativeDateTimeShort(long milliseconds) {
        if (milliseconds == 0) {
            return "";
        }
        Calendar currentCal = Calendar.getInstance();
        Calendar pastCal = Calendar.getInstance();
        pastCal.setTime(new Date(milliseconds));
        currentCal.set(Calendar.HOUR_OF_DAY, 0);
        currentCal.set(Calendar.MINUTE, 0);
        currentCal.set(Calendar.SECOND, 0);
        currentCal.set(Calendar.MILLISECOND, 0);
        boolean isToday = currentCal.before(pastCal);
        pastCal.toString();
        LogUtil.debug();
        if (isToday) {
            return HOUR_MINUTE_FORMAT.get().format(pastCal.getTime());
        }
        currentCal.add(Calendar.DATE, -1);
        boolean isYesterday = currentCal.before(pastCal);
        if (isYesterday) {
            return "昨天 " + HOUR_MINUTE_FORMAT.get().format(pastCal.getTime());
        } else {
            return MONTH_DAY_TIME_FORMAT.get().format(pastCal.getTime());
        }
    }

    /**
     * Returns the current moment shifted so that its calendar fields read as wall-clock time at
     * offsetHours from UTC, while the calendar keeps the device zone. On a UTC+8 device,
     * offsetHours 9 adds 9 - 8 = 1 hour. The device offset is truncated to whole hours, so
     * UTC+5:30 counts as 5. A null offset returns the current time unshifted.
     */
    public static Calendar hoursOffsetCalendar(Integer offsetHours) {
        Calendar currentCalendar = Calendar.getInstance();
        if (offsetHours != null) {
            int currentOffset = TimeZone.getDefault().getOffset(currentCalendar.getTimeInMillis());
            currentCalendar.add(Calendar.HOUR, offsetHours - (int) (currentOffset / 3600000L));
        }
        return currentCalendar;
    }

    /**
     * 根据小时定义时间段名
     */
    public static String dayPeriodName(int hour) {
        // Hour buckets: 0–5 凌晨, 6–11 早上, 12–13 中午, 14–18 下午, 19 and above 晚上. A negative hour
        // fails the first test but passes hour < 12, so it gives 早上.
        if (hour >= 0 && hour <= 5) {
            return "凌晨";
        } else if (hour < 12) {
            return "早上";
        } else if (hour >= 12 && hour < 14) {
            return "中午";
        } else if (hour <= 18) {
            return "下午";
        } else {
            return "晚上";
        }
    }
}
