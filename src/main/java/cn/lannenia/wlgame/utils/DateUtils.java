package cn.lannenia.wlgame.utils;

import com.umeng.commonsdk.statistics.common.MLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * <p/>
 * 格式化日期
 */
public class DateUtils {

    public static final String TIME_MINUTE_FORMAT = "HH:mm";
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DASH_SEPARATOR = "-";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_MINUTE_FORMAT = "yyyy-MM-dd HH:mm";
    public static final String chinese_DATE_TIME_FORMAT = "yyyy年MM月dd日 HH:mm";
    public static final String chinese_DATE_FORMAT = "yyyy年MM月dd日";
    public static final String chinese_MONTH_DAY_TIME_FORMAT = "MM月dd日 HH:mm";
    public static final String YEAR_FORMAT = "yyyy";
    public static final String MONTH_FORMAT = "MM";
    public static final String DAY_FORMAT = "dd";
    public static final String START_OF_DAY_TIME = "00:00:00";
    public static final String END_OF_DAY_TIME = "23:59:59";
    /**
     * MILLIS_PER_MINUTE = 60,000, hour 3,600,000, day 86,400,000; DAY_MILLIS equals
     * MILLIS_PER_DAY.
     */
    public static final long MILLIS_PER_MINUTE = 1000 * 60;
    public static final long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60;
    public static final long MILLIS_PER_DAY = MILLIS_PER_HOUR * 24;
    public static final long MILLIS_PER_TWO_DAYS = MILLIS_PER_DAY * 2;
    public static final long SECONDS_PER_DAY = 60 * 60 * 24;
    public static final long DAY_MILLIS = 1000 * 60 * 60 * 24;
    public static final int ONE = 1;
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE_INT = MILLIS_PER_SECOND * 60;
    public static final int MILLIS_PER_HOUR_INT = MILLIS_PER_MINUTE_INT * 60;
    public static final int MILLIS_PER_DAY_INT = MILLIS_PER_HOUR_INT * 24;

    public static final String DOT_MINUTE_FORMAT = "yyyy.MM.dd HH:mm";
    public static final String DOT_DATE_FORMAT = "yyyy.MM.dd";

    /**
     * Shared by the parse/format "Default" helpers; pattern "yyyy-MM-dd HH:mm:ss".
     */
    public static final SimpleDateFormat DEFAULT_FORMATTER = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault());

    private DateUtils() {
        throw new UnsupportedOperationException("can not call the constructor");
    }

    /**
     * 格式化当前时间
     *
     * @param pattern 日期模式 for example YYYYMMddHHmmss
     * @return 格式化后的字符串
     */
    public static String formatNow(final String pattern) {
        // Uses Locale.CHINA, while the other formatters in this class use the default locale.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * 日期字符串转换为毫秒
     *
     * @param dateTime        日期字符串，格式需要与 formatter 一致
     * @param simpleDateFormat
     * @return 毫秒
     */
    public static long parseMillis(String dateTime, SimpleDateFormat simpleDateFormat) {
        try {
            return simpleDateFormat.parse(dateTime).getTime();
        } catch (ParseException e) {
            MLog.w(e.getMessage());
        }

        // -1 marks a parse failure, and parseDate turns it into a Date 1 ms before the epoch.
        return -1;
    }

    public static long parseDefaultMillis(String dateTime) {
        return parseMillis(dateTime, DEFAULT_FORMATTER);
    }

    public static String formatDefault(long dateTime) {
        return formatMillisWith(dateTime, DEFAULT_FORMATTER);
    }

    private static long getDayIndex(long time) {
        // Shifts to local time before dividing, so day boundaries fall at local midnight. With a
        // +8h offset (28,800,000 ms), 17:00 UTC lands on the next local day.
        time = time + TimeZone.getDefault().getOffset(time);
        return time / DAY_MILLIS;
    }

    public static Date toDate(long timeMillis) {
        return new Date(timeMillis);
    }

    public static String formatMillis(long dateTime, String pattern) {
        return formatMillisWith(dateTime, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static Date parseDefaultDate(String dateStr) {
        return parseDate(dateStr, DEFAULT_FORMATTER);
    }

    public static String formatNowDefault() {
        return formatDateDefault(new Date());
    }

    public static String formatDateDefault(Date date) {
        return formatDate(date, DEFAULT_FORMATTER);
    }

    public static String formatHourMinute(long timeMillis) {
        return new SimpleDateFormat(TIME_MINUTE_FORMAT, Locale.getDefault()).format(timeMillis);
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    /**
     * <pre>
     * 格式化时间，具体规则如下
     * 1，在一分钟之内显示 刚刚
     * 2，超过一分钟，不足一小时显示 xx分钟前
     * 3，超过一小时足一天显示 xx小时前
     * 3，两天以内 1天前
     * 4，超过两天 返回date
     * </pre>
     *
     * @param time
     * @return 格式化后的时间字符串
     */
    public static String formatRelativeTime(long time) {
        // A time in the future gives a negative difference, so it also shows "刚刚".
        long diffMillis = System.currentTimeMillis() - time;
        if (diffMillis < MILLIS_PER_MINUTE) {
            return "刚刚";
        }
        if (diffMillis < MILLIS_PER_HOUR) {
            // Integer division truncates: 119 s shows "1分钟前".
            long minutes = diffMillis / MILLIS_PER_MINUTE;
            return minutes + "分钟前";
        }
        if (diffMillis < MILLIS_PER_DAY) {
            long minutes = diffMillis / MILLIS_PER_MINUTE;
            // Hours are truncated: 150 minutes shows "2小时前".
            long hours = minutes / 60;
            return hours + "小时前";
        }
        // Anything from 24 h up to 48 h old is "1天前"; older times show "yyyy-MM-dd HH:mm".
        if (diffMillis < MILLIS_PER_TWO_DAYS) {
            return "1天前";
        }

        return formatMillisWith(time, new SimpleDateFormat(DATE_MINUTE_FORMAT, Locale.getDefault()));
    }

    /**
     * <p/>
     * long 型 to 字符串
     *
     * @param time         long型 时间
     * @param dateFormater 日期格式转换
     * @return the formatted time
     */
    public static String formatMillisWith(long time, SimpleDateFormat dateFormater) {
        return dateFormater.format(new Date(time));
    }

    /**
     * 字符串 to date
     *
     * @param time         String 型 时间
     * @param dateFormater 日期格式转换
     * @return the formatted time
     */
    public static Date parseDate(String time, SimpleDateFormat dateFormater) {
        return new Date(parseMillis(time, dateFormater));
    }

    /**
     * <p/>
     * date to string
     *
     * @param date         日期
     * @param dateFormater 日期格式转换
     * @return string
     */
    public static String formatDate(Date date, SimpleDateFormat dateFormater) {
        return dateFormater.format(date);
    }

    /**
     * date to 毫秒
     *
     * @param date 日期
     * @return 毫秒
     */
    public static long toMillis(Date date) {
        return date.getTime();
    }

    /**
     * 将毫秒数转换为指定单位的毫秒数
     *
     * @param timeInMills
     * @param millisUnit  时间单位，值必须是 ONE、MILLIS_PER_SECOND、MILLIS_PER_MINUTE、
     *                    MILLIS_PER_HOUR、MILLIS_PER_DAY
     * @return 时间毫秒数，值 -1 代表错误的时间单位
     */
    private static long divideByUnit(long timeInMills, int millisUnit) {

        // Case labels need int constants, which is why the *_INT copies exist. MILLIS_PER_DAY_INT
        // is 86,400,000 and fits in an int. Any other unit returns -1.
        switch (millisUnit) {
            case ONE:
            case MILLIS_PER_SECOND:
            case MILLIS_PER_MINUTE_INT:
            case MILLIS_PER_HOUR_INT:
            case MILLIS_PER_DAY_INT:
                return timeInMills / millisUnit;
            default:
                break;
        }

        return -1;
    }

    /**
     * 计算时间差
     *
     * @param leftDateTime  left handside
     * @param rightDateTime right handside
     * @param millisUnit    时间毫秒值
     * @return 时间差
     */
    public static long diffInUnits(String leftDateTime, String rightDateTime, int millisUnit) {
        return diffInUnitsWithFormat(leftDateTime, rightDateTime, millisUnit, DEFAULT_FORMATTER);
    }

    /**
     * 计算时间差毫秒数
     *
     * @param leftDateTime  left handside 左侧时间
     * @param rightDateTime right handside 右侧时间
     * @param millisUnit    时间单位，值 ONE、MILLIS_PER_SECOND、MILLIS_PER_MINUTE、
     *                      MILLIS_PER_HOUR、MILLIS_PER_DAY
     * @param formatter     时间格式
     * @return 时间差
     */
    public static long diffInUnitsWithFormat(String leftDateTime, String rightDateTime, int millisUnit, SimpleDateFormat formatter) {
        long leftMillis = parseMillis(leftDateTime, formatter);
        long rightMillis = parseMillis(rightDateTime, formatter);
        // Math.abs makes argument order irrelevant; division truncates, so 90 minutes in
        // MILLIS_PER_HOUR_INT is 1.
        return Math.abs(divideByUnit(leftMillis - rightMillis, millisUnit));
    }

    /**
     * 计算时间差值毫秒数
     *
     * @param leftDate   左侧日期
     * @param rightDate  右侧日期
     * @param millisUnit 时间单位，取值 ONE、MILLIS_PER_SECOND、MILLIS_PER_MINUTE、
     *                   MILLIS_PER_HOUR、MILLIS_PER_DAY
     * @return 时间差毫秒数
     */
    public static long diffDatesInUnits(Date leftDate, Date rightDate, int millisUnit) {
        long leftMillis = toMillis(leftDate);
        long rightMillis = toMillis(rightDate);
        return Math.abs(divideByUnit(rightMillis - leftMillis, millisUnit));
    }

    /**
     * 格式化当前日期
     *
     * @param formatter 日期格式
     * @return 格式化后的当前日期
     */
    public static String formatCurrent(SimpleDateFormat formatter) {
        return formatDate(now(), formatter);
    }

    /**
     * 当前日期
     *
     * @return date
     */
    public static Date now() {
        return new Date();
    }

    /**
     * 计算从当前日期起，指定时间的时间差
     *
     * @param rightDateTime right handside
     * @param millisUnit    时间毫秒单位，值 ONE、MILLIS_PER_SECOND、MILLIS_PER_MINUTE、
     *                      MILLIS_PER_HOUR、MILLIS_PER_DAY
     * @return 时间差毫秒数
     */
    public static long diffFromNow(String rightDateTime, int millisUnit) {
        return diffFromNowWithFormat(rightDateTime, millisUnit, DEFAULT_FORMATTER);
    }

    /**
     * 从当前日期起，计算指定时间的时间差。
     *
     * @param rightDateTime 近侧时间
     * @param millisUnit    时间毫秒单位，值 ONE、MILLIS_PER_SECOND、MILLIS_PER_MINUTE、
     *                      MILLIS_PER_HOUR、MILLIS_PER_DAY
     * @param formatter     时间格式
     * @return 时间差毫秒数
     */
    public static long diffFromNowWithFormat(String rightDateTime, int millisUnit, SimpleDateFormat formatter) {
        // Now is formatted with the given formatter, so anything finer than its pattern is dropped
        // before the comparison.
        return diffInUnitsWithFormat(formatCurrent(formatter), rightDateTime, millisUnit, formatter);
    }

    /**
     * 计算从当前日期起，指定时间的时间差毫秒数
     *
     * @param rightDate  右侧日期
     * @param millisUnit 时间毫秒单位，值 ONE、MILLIS_PER_SECOND、MILLIS_PER_MINUTE、
     *                   MILLIS_PER_HOUR、MILLIS_PER_DAY
     * @return 时间差毫秒数
     */
    public static long diffFromNowDate(Date rightDate, int millisUnit) {
        return diffDatesInUnits(now(), rightDate, millisUnit);
    }

    /**
     * @return 是否为闰年
     */
    public static boolean isLeapYear(final int year) {
        // Divisible by 4, except centuries, unless the year is also divisible by 400.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    /**
     * @param millis1 时间毫秒数
     * @param millis2 时间毫秒数
     * @return 两个毫秒数是否代表同一天
     */
    public static boolean isSameDay(final long millis1, final long millis2) {

        long diff = millis1 - millis2;
        // The ±1-day range check rejects far-apart times before the day indexes are compared.
        return diff < DAY_MILLIS && diff > -DAY_MILLIS && getDayIndex(millis1) == getDayIndex(millis2);
    }

}
