package com.cyletec;

import java.time.Instant;

/**
 * Room type converter of the SDK's tables: an {@link Instant} is stored as its ISO-8601 text (for
 * example 1970-01-01T00:00:00Z, the default the migrations write), and null stays null both ways.
 */
public final class InstantConverter {
    private InstantConverter() {
    }

    public static String fromInstant(Instant instant) {
        return instant == null ? null : instant.toString();
    }

    public static Instant toInstant(String text) {
        return text == null ? null : Instant.parse(text);
    }

    public static String format(Instant instant) {
        return fromInstant(instant);
    }

    public static Instant parse(String text) {
        return toInstant(text);
    }

    public static String toDbString(Instant instant) {
        return fromInstant(instant);
    }

    public static Instant fromDbString(String text) {
        return toInstant(text);
    }

    public static String instantToString(Instant instant) {
        return fromInstant(instant);
    }

    public static Instant stringToInstant(String text) {
        return toInstant(text);
    }

    public static String toText(Instant instant) {
        return fromInstant(instant);
    }

    public static String toTimestamp(Instant instant) {
        return fromInstant(instant);
    }

    public static Instant fromTimestamp(String text) {
        return toInstant(text);
    }
}
