package com.cyletec;

import java.time.LocalDateTime;

/**
 * An entry of the connection list (a trip card, a phase marker, an error row): the members its
 * implementers answer.
 */
public interface ConnectionItem {
    ScreenEventType getSeverity();

    int getCode();

    boolean canRetry();

    LocalDateTime getExpiry();

    String getTitle();

    LocalDateTime getDateTime();

    default LocalDateTime getDepartureTime() {
        return getDateTime();
    }

    default ScreenEventType getType() {
        return getSeverity();
    }
}
