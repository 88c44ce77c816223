/*
 * Turns a validity period, given as start and end date-times, into a localized label. The string
 * resource and date patterns are chosen by where the period lies relative to DateTimeUtils.now()
 * and to today in DateTimeUtils.ZURICH_ZONE. formatValidity runs through an ordered chain of
 * checks: periods already ended, periods starting after today, then start and end falling today,
 * yesterday or tomorrow, with a generic from-until label last. isToday and isFullDayRange are
 * helpers for those checks, and formatRange only forwards to formatValidity.
 */
package com.cyletec;

import android.content.Context;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Arrays;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import okio.ByteString;
import okio.Buffer;

public abstract class ValidityTimeUtils {
    public static final int $stable = 0;
    public static final EmptyHolder EMPTY_HOLDER = new EmptyHolder();

    /**
     * Compares only the calendar date with today's date in ZURICH_ZONE, so any time of day on that
     * date counts. The date-time carries no zone and is used as it is.
     */
    public static final boolean isToday(LocalDateTime $this$isToday) {
        LocalDate date = $this$isToday.toLocalDate();
        LocalDate today = LocalDate.now(DateTimeUtils.ZURICH_ZONE);
        return Intrinsics.areEqual(date, today);
    }

    /** Whether the range starts at midnight and ends at midnight, 05:00 or 23:59. */
    public static final boolean isFullDayRange(LocalDateTime $this$isFullDayRange, LocalDateTime time) {
        // Only the times are checked, not the dates: start 00:00 with end 05:00 counts even on the
        // same day, while a start at 00:30 never counts, whatever the end.
        return $this$isFullDayRange.getHour() == 0 && $this$isFullDayRange.getMinute() == 0 && (time.getHour() == 0 && time.getMinute() == 0
                || time.getHour() == 5 && time.getMinute() == 0 || time.getHour() == 23 && time.getMinute() == 59);
    }


    /**
     * Gives the same result as formatValidity with start as the receiver.
     */
    public static final String formatRange(LocalDateTime start, Context context, LocalDateTime end) {
        return formatValidity(start, context, end);
    }

    /**
     * Returns null when the end is null. The first matching check wins, so reordering the branches
     * changes which label an overlapping case gets.
     */
    public static final String formatValidity(LocalDateTime $this$formatValidity, Context context, LocalDateTime optional) {
        if (optional == null) {
            return null;
        }
        // Periods whose end is before now use label_from_until; every later branch uses a
        // label_valid_ resource.
        if (optional.isBefore(DateTimeUtils.now())) {
            // An ended full-day range shows only its start date, for example 3 March 00:00 to 4
            // March 00:00.
            if (isFullDayRange($this$formatValidity, optional)) {
                return DateTimeUtils.formatDateTimeLocalized($this$formatValidity, DatePattern.PATTERN_DAY_MONTH_YEAR, context);
            }
            // The full calendar date is compared, so the same day in different years does not
            // count as the same day.
            if (Intrinsics.areEqual($this$formatValidity.toLocalDate(), optional.toLocalDate())) {
                Object[] args = {DateTimeUtils.formatDateTimeLocalized($this$formatValidity, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR_HOUR_MINUTE, context),
                        DateTimeUtils.formatDateTimeLocalized(optional, DatePattern.PATTERN_HOUR_MINUTE, context)};
                return context.getString(StringResourceIds2.label_from_until, args);
            }
            // The end falls on another date, so both ends get the full weekday, date and time.
            Object[] args = new Object[2];
            DatePattern pattern = DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR_HOUR_MINUTE;
            args[0] = DateTimeUtils.formatDateTimeLocalized($this$formatValidity, pattern, context);
            args[1] = DateTimeUtils.formatDateTimeLocalized(optional, pattern, context);
            return context.getString(StringResourceIds2.label_from_until, args);
        }
        // From here on, the end is now or later.
        LocalDate startDate = $this$formatValidity.toLocalDate();
        LocalDate today = LocalDate.now(DateTimeUtils.ZURICH_ZONE);
        // A start on a date after today gets the same three-way split as ended periods, except
        // that the full-day case also shows the weekday.
        if (startDate.isAfter(today)) {
            if (isFullDayRange($this$formatValidity, optional)) {
                Object[] args = {DateTimeUtils.formatDateTimeLocalized($this$formatValidity, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR, context)};
                return context.getString(StringResourceIds2.label_valid_date, args);
            }
            if (Intrinsics.areEqual($this$formatValidity.toLocalDate(), optional.toLocalDate())) {
                Object[] args = {DateTimeUtils.formatDateTimeLocalized($this$formatValidity, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR_HOUR_MINUTE, context),
                        DateTimeUtils.formatDateTimeLocalized(optional, DatePattern.PATTERN_HOUR_MINUTE, context)};
                return context.getString(StringResourceIds2.label_valid_from_until, args);
            }
            Object[] args = new Object[2];
            DatePattern pattern = DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR_HOUR_MINUTE;
            args[0] = DateTimeUtils.formatDateTimeLocalized($this$formatValidity, pattern, context);
            args[1] = DateTimeUtils.formatDateTimeLocalized(optional, pattern, context);
            return context.getString(StringResourceIds2.label_valid_from_until, args);
        }
        // Start and end both today show times only, for example 08:00 and 17:00.
        if (isToday($this$formatValidity) && isToday(optional)) {
            Object[] args = new Object[2];
            DatePattern pattern = DatePattern.PATTERN_HOUR_MINUTE;
            args[0] = DateTimeUtils.formatDateTimeLocalized($this$formatValidity, pattern, context);
            args[1] = DateTimeUtils.formatDateTimeLocalized(optional, pattern, context);
            return context.getString(StringResourceIds2.label_valid_times_today, args);
        }
        // Start yesterday and end today: only the end time is shown.
        LocalDateTime nextDay = $this$formatValidity.plusDays(1L);
        if (isToday(nextDay) && isToday(optional)) {
            Object[] args = {DateTimeUtils.formatDateTimeLocalized(optional, DatePattern.PATTERN_HOUR_MINUTE, context)};
            return context.getString(StringResourceIds2.label_valid_today_until, args);
        }
        // Start today and end tomorrow: both ends are shown as times only.
        if (isToday($this$formatValidity)) {
            LocalDateTime dayBefore = optional.minusDays(1L);
            if (isToday(dayBefore)) {
                Object[] args = new Object[2];
                DatePattern pattern = DatePattern.PATTERN_HOUR_MINUTE;
                args[0] = DateTimeUtils.formatDateTimeLocalized($this$formatValidity, pattern, context);
                args[1] = DateTimeUtils.formatDateTimeLocalized(optional, pattern, context);
                return context.getString(StringResourceIds2.label_valid_times, args);
            }
        }
        // The start is today and the end is two or more days later, because the cases where the
        // end is today or tomorrow were handled above.
        if (isToday($this$formatValidity)) {
            Object[] args = {DateTimeUtils.formatDateTimeLocalized($this$formatValidity, DatePattern.PATTERN_HOUR_MINUTE, context),
                    DateTimeUtils.formatDateTimeLocalized(optional, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR_HOUR_MINUTE, context)};
            return context.getString(StringResourceIds2.label_valid_from_today_time_until, args);
        }
        // The end is today and the start two or more days earlier, because later starts were
        // handled above.
        if (isToday(optional)) {
            Object[] args = {DateTimeUtils.formatDateTimeLocalized($this$formatValidity, DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR_HOUR_MINUTE, context),
                    DateTimeUtils.formatDateTimeLocalized(optional, DatePattern.PATTERN_HOUR_MINUTE, context)};
            return context.getString(StringResourceIds2.label_valid_from_until_today_time, args);
        }
        // All remaining periods, such as one starting last week and ending next week, show both
        // ends in full.
        Object[] args = new Object[2];
        DatePattern pattern = DatePattern.PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR_HOUR_MINUTE;
        args[0] = DateTimeUtils.formatDateTimeLocalized($this$formatValidity, pattern, context);
        args[1] = DateTimeUtils.formatDateTimeLocalized(optional, pattern, context);
        return context.getString(StringResourceIds2.label_valid_from_until, args);
    }
}
