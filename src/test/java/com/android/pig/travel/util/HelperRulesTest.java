/*
 * Pins down the formatting and calculation rules in DateUtils, StringUtils and JourneyHelper by
 * feeding them fixed inputs. Times are built by todayAt from the current day, so the relative-date
 * checks hold on whatever day the tests run, and DAY gives whole-day offsets for the price checks.
 * Each test covers edge inputs too: a zero time, hour boundaries, rounding to cents, unparsable
 * numbers, missing format arguments and a missing unit.
 */
package com.android.pig.travel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The date, money and string rules that the screens show prices, times and texts with. */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    /**
     * 24 x 60 x 60 x 1000 = 86,400,000 ms; the 24L makes the product a long, so multiples of DAY
     * cannot overflow int.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * Only hour and minute are set, so the current seconds and milliseconds stay; the date then
     * moves back daysBack calendar days.
     */
    private static long todayAt(int hour, int minute, int daysBack) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.add(Calendar.DATE, -daysBack);
        return c.getTimeInMillis();
    }

    @Test
    public void relativeTimeNamesTodayYesterdayAndEarlier() {
        // A time of 0 gives an empty string rather than a date.
        assertEquals("", DateUtils.formatRelativeDateTime(0));
        assertEquals("09:05", DateUtils.formatRelativeDateTime(todayAt(9, 5, 0)));
        assertEquals("昨天 23:30", DateUtils.formatRelativeDateTime(todayAt(23, 30, 1)));
        long older = todayAt(8, 0, 3);
        assertEquals(DateUtils.formatDate(older, new java.text.SimpleDateFormat("MM月dd日 HH:mm")),
                DateUtils.formatRelativeDateTime(older));
        // Seconds and milliseconds both read as the same time; yesterday carries no clock time.
        long yesterday = todayAt(10, 0, 1);
        assertEquals("昨天 ", DateUtils.formatRelativeDateTimeWithHour(yesterday / 1000));
        assertEquals("昨天 ", DateUtils.formatRelativeDateTimeWithHour(yesterday));
        // A 15:30 time today is prefixed with 下午, the period dayPeriodName gives for hours 14 to
        // 18.
        assertEquals("下午 15:30", DateUtils.formatRelativeDateTimeWithHour(todayAt(15, 30, 0) / 1000));
    }

    @Test
    public void dayPeriodBoundaries() {
        // Boundaries checked: 0 and 5 are 凌晨, 6 starts 早上, 12 is 中午, 14 to 18 are 下午, 19 starts
        // 晚上; the hours in between are not checked.
        assertEquals("凌晨", DateUtils.dayPeriodName(0));
        assertEquals("凌晨", DateUtils.dayPeriodName(5));
        assertEquals("早上", DateUtils.dayPeriodName(6));
        assertEquals("中午", DateUtils.dayPeriodName(12));
        assertEquals("下午", DateUtils.dayPeriodName(14));
        assertEquals("下午", DateUtils.dayPeriodName(18));
        assertEquals("晚上", DateUtils.dayPeriodName(19));
    }

    @Test
    public void moneyIsRoundedToCentsWithoutTrailingZero() {
        // Rounding is to two decimals with trailing zeros dropped: 2.456 gives 2.46, 2.50 gives
        // 2.5, 2.0 gives 2, and 0.001 rounds down to 0.
        assertEquals("2", StringUtils.formatFloat(2.0f));
        assertEquals("2.5", StringUtils.formatFloat(2.50f));
        assertEquals("2.46", StringUtils.formatFloat(2.456f));
        assertEquals("0", StringUtils.formatFloat(0.001f));
        // Text that is not a plain number, such as 12元, gives Float.MIN_VALUE, the smallest
        // positive float, not 0.
        assertEquals(Float.MIN_VALUE, StringUtils.parseFloatSafe("12元"), 0f);
        assertEquals(12.5f, StringUtils.parseFloatSafe("12.5"), 0f);
    }

    @Test
    public void totalPriceFollowsThePriceUnit() {
        // The unit string decides which factors apply: per-person units multiply by the people
        // count, per-day units by the inclusive day count, and 元/人/次 by neither.
        long start = todayAt(9, 0, 0);
        // per person and day: 100 x 2 people x 3 days (the end day counts)
        assertEquals(600f, JourneyHelper.calculateTotalPrice(100f, 2, start, start + 2 * DAY, "元/人/天"), 0f);
        // per time: neither people nor days count
        assertEquals(100f, JourneyHelper.calculateTotalPrice(100f, 2, start, start + 2 * DAY, "元/人/次"), 0f);
        // per day with no end chosen, or an end before the start: one day
        assertEquals(100f, JourneyHelper.calculateTotalPrice(100f, 3, start, 0L, "元/天"), 0f);
        assertEquals(100f, JourneyHelper.calculateTotalPrice(100f, 3, start, start - 5 * DAY, "元/天"), 0f);
        // no unit: the single price
        assertEquals(100f, JourneyHelper.calculateTotalPrice(100f, 3, start, start + DAY, null), 0f);
    }

    @Test
    public void stringRules() {
        // formatArgs fills %1$s-style placeholders; a placeholder with no argument stays as
        // written, and an empty pattern gives an empty string.
        assertEquals("a-b", StringUtils.formatArgs("%1$s-%2$s", "a", "b"));
        assertEquals("a-%2$s", StringUtils.formatArgs("%1$s-%2$s", "a"));
        assertEquals("", StringUtils.formatArgs("", "a"));
        // isDigits accepts leading zeros but rejects the empty string, a decimal point and a minus
        // sign.
        assertTrue(StringUtils.isDigits("0012"));
        assertFalse(StringUtils.isDigits(""));
        assertFalse(StringUtils.isDigits("12.3"));
        assertFalse(StringUtils.isDigits("-1"));
        // All five XML special characters become their named entities, & included.
        assertEquals("&lt;a href=&quot;x&quot;&gt;&amp;&apos;", StringUtils.escapeXml("<a href=\"x\">&'"));
        // joinWithDash puts one hyphen between the two parts and keeps the plus sign.
        assertEquals("+86-13800000001", StringUtils.joinWithDash("+86", "13800000001"));
    }
}
