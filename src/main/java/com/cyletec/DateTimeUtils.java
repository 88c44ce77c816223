/*
 * Formats and parses java.time values through DatePattern formatters, reads the clock and converts
 * to and from epoch seconds. Overloads that take a Context pick their locale from the
 * language_tag_simple string resource. Overloads without a Context, and any persistence
 * formatting, stay fixed to Locale.GERMANY. Many public methods are plain aliases that delegate to
 * a few core ones: format, formatDateLocalized, formatFullDate, parseDate, toEpochSecond,
 * durationToLocalDateTime, formatLastUpdated and formatDuration.
 */
package com.cyletec;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.sbb.mobile.android.vnext.R.string;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAccessor;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and time helpers. Local date-times are expressed in the Europe/Zurich zone, and
 * fixed patterns are formatted and parsed with the German locale unless a context locale is used.
 */
public final class DateTimeUtils {

    /**
     * Passed only by formatDuration(Duration) as the first argument of the two-argument overload.
     */
    public static final DateTimeUtils INSTANCE = new DateTimeUtils();
    public static final ZoneId ZURICH_ZONE = ZoneId.of("Europe/Zurich");
    /**
     * The same Zurich zone as a java.util.TimeZone, for APIs that take the older type.
     */
    public static final TimeZone ZURICH_TIME_ZONE = TimeZone.getTimeZone(ZURICH_ZONE);

    /**
     * LocalDate.parse throws DateTimeParseException when the value does not match the pattern.
     */
    public static LocalDate parseDate(@NonNull String value, @NonNull DatePattern pattern) {
        return LocalDate.parse(value, pattern.getFormatter(Locale.GERMANY));
    }

    public static String formatDate(@NonNull LocalDate value, @NonNull DatePattern pattern) {
        return pattern.getFormatter(Locale.GERMANY).format(value);
    }

    public static String formatDateLocalized(
        @NonNull LocalDate value,
        @NonNull DatePattern pattern,
        @NonNull Context context) {
        // The locale follows the app's language resource rather than the device default, so a
        // resource tag such as "fr" gives French month and day names.
        Locale locale = Locale.forLanguageTag(context.getString(string.language_tag_simple));
        return pattern.getFormatter(locale).format(value);
    }

    public static String formatFullDate(@NonNull LocalDate value) {
        // No locale is passed, so the JVM default locale decides the wording. Every period in the
        // result then becomes a space, so a German "3. März" turns into "3  März" with two spaces.
        return DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL)
            .format(value)
            .replace('.', ' ');
    }

    public static String formatDateTime(
        @NonNull LocalDateTime value,
        @NonNull DatePattern pattern) {
        return pattern.getFormatter(Locale.GERMANY).format(value);
    }

    public static String formatDateTimeLocalized(
        @NonNull LocalDateTime value,
        @NonNull DatePattern pattern,
        @NonNull Context context) {
        Locale locale = Locale.forLanguageTag(context.getString(string.language_tag_simple));
        return pattern.getFormatter(locale).format(value);
    }

    public static String formatTime(
        @NonNull LocalTime value,
        @NonNull DatePattern pattern) {
        return pattern.getFormatter(Locale.GERMANY).format(value);
    }

    public static String formatAccessibilityTime(
        @NonNull LocalDateTime value,
        @NonNull Context context) {
        // Both the pattern and the locale come from string resources, so translations control the
        // spoken time format.
        return DateTimeFormatter.ofPattern(
                context.getString(string.accessibility_time_format),
                Locale.forLanguageTag(context.getString(string.language_tag_simple)))
            .format(value);
    }

    /**
     * Parses an ISO date-time string and converts it to Zurich local time.
     */
    public static LocalDateTime parseIsoDateTime(@NonNull String value) {
        // A string without an offset or zone fails to parse. A string ending in T12:00Z becomes
        // 13:00 under Zurich's winter offset and 14:00 under its summer offset.
        return ZonedDateTime.parse(value, DateTimeFormatter.ISO_DATE_TIME)
            .withZoneSameInstant(ZURICH_ZONE)
            .toLocalDateTime();
    }

    public static String formatIsoDateTime(@NonNull LocalDateTime value) {
        // The output has no offset, so parseIsoDateTime, which needs one, cannot read it back.
        return value.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    public static String formatDuration(DateTimeUtils utils, Duration duration) {
        // toMinutes truncates toward zero, so anything shorter than a minute in either direction,
        // such as -40 seconds, yields 0 and the "< 1 min" text.
        long minutes = duration.toMinutes();
        // Avoid showing "0 min" for sub-minute durations; "< 1 min" reads better.
        if (minutes == 0) {
            return "< 1 min";
        }
        // The sign is taken from the duration and the magnitude from the absolute minutes, so -90
        // minutes gives "-1 h 30 min".
        String sign = duration.isNegative() ? "-" : "";
        long absoluteMinutes = Math.abs(minutes);
        long hours = absoluteMinutes / 60;
        long remainingMinutes = absoluteMinutes % 60;
        // Whole hours keep the minute part even when it is zero: 120 minutes gives "2 h 0 min",
        // 125 gives "2 h 5 min" and 45 gives "45 min".
        if (hours > 0) {
            return sign + hours + " h " + remainingMinutes + " min";
        }
        return sign + remainingMinutes + " min";
    }

    @NonNull
    public static LocalDateTime now() {
        // Uses the Zurich wall clock whatever the device zone is.
        return LocalDateTime.now(ZURICH_ZONE);
    }

    @NonNull
    public static LocalTime parseTime(@NonNull String value, @NonNull DatePattern pattern) {
        return LocalTime.parse(value, pattern.getFormatter(Locale.GERMANY));
    }

    @NonNull
    public static LocalDateTime parseDateTime(
        @NonNull String value,
        @NonNull DatePattern pattern) {
        return LocalDateTime.parse(value, pattern.getFormatter(Locale.GERMANY));
    }

    /**
     * Produces a human-readable "last updated" label. The minute difference is raised to at
     * least one minute when {@code justNow} is set and to at least zero otherwise; from 60
     * minutes on a generic "over an hour ago" message is shown.
     */
    @NonNull
    public static String formatLastUpdated(
        Instant instant,
        @NonNull Context context,
        boolean justNow
    ) {
        Instant now = Instant.now();
        // ChronoUnit.between truncates, so 90 seconds ago counts as 1 and 59 minutes 59 seconds
        // counts as 59. An instant in the future gives a negative count, which the max lifts to 0
        // or 1.
        long minutes = Math.max(
            ChronoUnit.MINUTES.between(instant, now),
            justNow ? 1 : 0
        );
        if (minutes >= 60) {
            return context.getString(string.last_refresh_over_an_hour_ago);
        }
        return context.getString(
            string.label_last_updated_minutes_ago,
            String.valueOf(minutes)
        );
    }

    /**
     * Converts an amount in the given unit since the epoch to Zurich local time, using the
     * zone offset that is valid at that instant.
     */
    @NonNull
    public static LocalDateTime durationToLocalDateTime(long duration, @NonNull ChronoUnit unit) {
        // Duration.of rejects units without an exact length, such as MONTHS. getSeconds floors, so
        // 1500 MILLIS gives 1 and -500 MILLIS gives -1.
        long epochSecond = Duration.of(duration, unit).getSeconds();
        Instant instant = Instant.ofEpochSecond(epochSecond);
        // The offset is looked up for that instant, so summer and winter values each get their own
        // Zurich offset.
        ZoneOffset offset = ZURICH_ZONE.getRules().getOffset(instant);
        return LocalDateTime.ofEpochSecond(epochSecond, 0, offset);
    }

    /**
     * Converts a Zurich local date-time to epoch seconds. A null value is treated as
     * {@link LocalDateTime#MIN}.
     */
    public static long toEpochSecond(@Nullable LocalDateTime localDateTime) {
        // ZonedDateTime.of resolves local times that fall into a daylight saving gap by moving
        // them forward by the gap's length. For a repeated hour it takes the earlier offset.
        return ZonedDateTime.of(
            localDateTime != null ? localDateTime : LocalDateTime.MIN,
            ZURICH_ZONE
        ).toEpochSecond();
    }

    /**
     * Core German-locale formatter that the persistence overloads route through. format throws
     * when the pattern asks for a field the value does not have.
     */
    public static String format(@NonNull TemporalAccessor value, @NonNull DatePattern pattern) {
        return pattern.getFormatter(Locale.GERMANY).format(value);
    }

    public static String format(
        @NonNull TemporalAccessor value,
        @NonNull DatePattern pattern,
        @NonNull Context context) {
        Locale locale = Locale.forLanguageTag(context.getString(string.language_tag_simple));
        return pattern.getFormatter(locale).format(value);
    }

    /**
     * formatWithContext, formatLocalized and formatDateWithWeekday produce identical output. Any
     * weekday in the result comes only from the pattern.
     */
    public static String formatWithContext(
        @NonNull TemporalAccessor value,
        @NonNull DatePattern pattern,
        @NonNull Context context) {
        return format(value, pattern, context);
    }

    public static String formatLocalized(
        @NonNull TemporalAccessor value,
        @NonNull DatePattern pattern,
        @NonNull Context context) {
        return format(value, pattern, context);
    }

    public static String formatDateWithWeekday(
        @NonNull TemporalAccessor value,
        @NonNull DatePattern pattern,
        @NonNull Context context) {
        return format(value, pattern, context);
    }

    /**
     * Same result as formatDateLocalized, under a name overloaded with the German-locale
     * formatDate.
     */
    public static String formatDate(
        @NonNull LocalDate value,
        @NonNull DatePattern pattern,
        @NonNull Context context) {
        return formatDateLocalized(value, pattern, context);
    }

    /**
     * Fixed to German so that stored text does not change with the UI language;
     * formatDateTimeForPersistence behaves the same way.
     */
    public static String formatForPersistence(@NonNull TemporalAccessor value, @NonNull DatePattern pattern) {
        return format(value, pattern);
    }

    public static String formatDateTimeForPersistence(@NonNull TemporalAccessor value, @NonNull DatePattern pattern) {
        return format(value, pattern);
    }

    /**
     * Overload of formatTime for a full date-time; date fields in the pattern are allowed here,
     * unlike with a LocalTime.
     */
    public static String formatTime(@NonNull LocalDateTime value, @NonNull DatePattern pattern) {
        return pattern.getFormatter(Locale.GERMANY).format(value);
    }

    /** The spoken form of a date, as formatFullDate gives it. */
    public static String formatDate(@NonNull LocalDate value) {
        return formatFullDate(value);
    }

    /**
     * This and the next two accessibility helpers give exactly the formatFullDate text.
     */
    public static String formatAccessibilityDate(@NonNull LocalDate value) {
        return formatFullDate(value);
    }

    public static String formatDateForAccessibility(@NonNull LocalDate value) {
        return formatFullDate(value);
    }

    public static String describeForAccessibility(@NonNull LocalDate value) {
        return formatFullDate(value);
    }

    /**
     * Alias of parseDate, with the same German-locale formatter and parse exceptions.
     */
    public static LocalDate parse(@NonNull String value, @NonNull DatePattern pattern) {
        return parseDate(value, pattern);
    }

    /**
     * This and toEpochSecond2 share toEpochSecond's null handling.
     */
    public static long toEpochSeconds(@Nullable LocalDateTime localDateTime) {
        return toEpochSecond(localDateTime);
    }

    public static long toEpochSecond2(@Nullable LocalDateTime localDateTime) {
        return toEpochSecond(localDateTime);
    }

    /**
     * Alias of durationToLocalDateTime.
     */
    @NonNull
    public static LocalDateTime fromEpoch(long duration, @NonNull ChronoUnit unit) {
        return durationToLocalDateTime(duration, unit);
    }

    @NonNull
    public static String formatInstant(Instant instant, @NonNull Context context, boolean justNow) {
        return formatLastUpdated(instant, context, justNow);
    }

    public static String formatDuration(Duration duration) {
        return formatDuration(INSTANCE, duration);
    }
}
