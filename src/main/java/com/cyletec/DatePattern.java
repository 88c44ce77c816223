/*
 * Names the date and time layouts, each as a DateTimeFormatter pattern string, and builds a
 * locale-aware formatter for any of them on request. ENTRIES lists the constants in declaration
 * order.
 */
package com.cyletec;

import java.time.format.DateTimeFormatter;
import java.util.Locale;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum DatePattern {
    PATTERN_DEFAULT("dd.MM.yyyy HH:mm"),
    PATTERN_REST("yyyy-MM-dd HH-mm"),
    PATTERN_REST_WITH_SECONDS("yyyy-MM-dd HH:mm:ss"),
    PATTERN_REST_SECONDS_MILLISECONDS("yyyy-MM-dd HH:mm:ss.SSS"),
    /**
     * The quoted 'T' and 'Z' are literal text, so Z is printed as a letter and is never taken from
     * the value's zone; the time passed in must already be in the zone that Z is meant to show.
     */
    PATTERN_REST_TIMESTAMP("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    PATTERN_DAY_MONTH_AS_WORD_YEAR_TIME("dd.MMMM.yyyy, HH:mm"),
    PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR_HOUR_MINUTE("E dd.MM.yyyy, HH:mm"),
    PATTERN_DAY_MONTH_YEAR("dd.MM.yyyy"),
    PATTERN_WEEKDAY_DAY_MONTH_AS_NUMBER("E dd.MM."),
    PATTERN_WEEKDAY_DAY_MONTH("E d. MMM"),
    PATTERN_WEEKDAY_SHORT_DAY_MONTH_YEAR("E dd.MM.yyyy"),
    PATTERN_WEEKDAY_LONG_DAY_MONTH_YEAR("EEEE dd.MM.yyyy"),
    PATTERN_TICKET("dd.MM.yy"),
    PATTERN_MONTH_FULL_NAME("MMMM"),
    PATTERN_MONTH_FULL_NAME_YEAR("MMMM yyyy"),
    PATTERN_MONTH_YEAR("MM/yy"),
    PATTERN_ADS_DATE("yyMMdd"),
    PATTERN_REST_YEAR_MONTH_DAY("yyyy-MM-dd"),
    PATTERN_HOUR_MINUTE("HH:mm"),
    PATTERN_HOUR_MINUTE_SECONDS("HH:mm:ss"),
    PATTERN_HOUR_MINUTE_SECONDS_MILLISECONDS("HH:mm:ss.SSS"),
    PATTERN_REST_HOUR_MINUTE("HH-mm"),
    PATTERN_ADS_TIME("HHmm");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String pattern;

    DatePattern(String str) {
        this.pattern = str;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    /**
     * A new formatter is built from the pattern on each call. The locale must be non-null, and it
     * decides the month and weekday names for the MMMM, MMM and E fields.
     */
    public final DateTimeFormatter getFormatter(Locale locale) {
        locale.getClass();
        DateTimeFormatter dateTimeFormatterOfPattern = DateTimeFormatter.ofPattern(this.pattern, locale);
        dateTimeFormatterOfPattern.getClass();
        return dateTimeFormatterOfPattern;
    }

    public final String getPattern() {
        return this.pattern;
    }
}
