/*
 * Checks DateUtils' relative-time text, date parsing, unit differences, leap years and same-day
 * comparison. The same-day checks run under a fixed time zone so the day boundary is known.
 */
package cn.lannenia.wlgame.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void relativeTimeFollowsItsSteps() {
        long now = System.currentTimeMillis();
        // Both the recent past and a time ten minutes ahead give the just-now text.
        assertEquals("刚刚", DateUtils.formatRelativeTime(now - 30_000));
        assertEquals("刚刚", DateUtils.formatRelativeTime(now + 600_000));
        // 119 s counts as 1 minute and 150 minutes as 2 hours, so elapsed time is cut down to
        // whole units.
        assertEquals("1分钟前", DateUtils.formatRelativeTime(now - 119_000));
        assertEquals("2小时前", DateUtils.formatRelativeTime(now - 150 * DateUtils.MILLIS_PER_MINUTE));
        // 47 hours gives 1 day, and three days back falls back to the date-minute format.
        assertEquals("1天前", DateUtils.formatRelativeTime(now - 47 * DateUtils.MILLIS_PER_HOUR));
        long old = now - 3 * DateUtils.MILLIS_PER_DAY;
        assertEquals(DateUtils.formatMillis(old, DateUtils.DATE_MINUTE_FORMAT), DateUtils.formatRelativeTime(old));
    }

    @Test
    public void parsingDifferencesAndDays() {
        assertEquals(-1, DateUtils.parseDefaultMillis("not a date"));
        // Differences are cut to whole units (90 minutes is 1 hour) and ignore argument order
        // (later-first still gives 90 minutes).
        assertEquals(1, DateUtils.diffInUnits("2020-01-01 10:00:00", "2020-01-01 11:30:00", DateUtils.MILLIS_PER_HOUR_INT));
        assertEquals(90, DateUtils.diffInUnits("2020-01-01 11:30:00", "2020-01-01 10:00:00", DateUtils.MILLIS_PER_MINUTE_INT));
        // Century years are leap years only when divisible by 400: 2000 is one, 1900 is not, and
        // 2024 is one by the four-year rule.
        assertTrue(DateUtils.isLeapYear(2000));
        assertFalse(DateUtils.isLeapYear(1900));
        assertTrue(DateUtils.isLeapYear(2024));

        TimeZone saved = TimeZone.getDefault();
        // A fixed +8 zone makes the local day boundary known. The finally block restores the
        // default so other tests keep their own zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        try {
            long day = 10 * DateUtils.DAY_MILLIS;
            // day is midnight UTC of day 10. 01:00 and 15:00 UTC are 09:00 and 23:00 local time,
            // which fall on the same day.
            assertTrue(DateUtils.isSameDay(day + DateUtils.MILLIS_PER_HOUR, day + 15 * DateUtils.MILLIS_PER_HOUR));
            // 17:00 UTC is past local midnight at +8h
            assertFalse(DateUtils.isSameDay(day + 15 * DateUtils.MILLIS_PER_HOUR, day + 17 * DateUtils.MILLIS_PER_HOUR));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
