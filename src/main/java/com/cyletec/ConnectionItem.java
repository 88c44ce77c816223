package com.cyletec;

import java.time.LocalDateTime;

/**
 * An entry of the connection list (a trip card, a route offer, a phase marker, a date header, an
 * error row): the members its implementers answer. The implementers name the same member under
 * their own names (type, stable id, connection flag, departure and destination time, subtitle);
 * each group of names delegates round to the one an implementer answers, so every implementer
 * answers one name of each group.
 */
public interface ConnectionItem {
    default ScreenEventType getSeverity() {
        return getScrollMode();
    }

    default ScreenEventType getScrollMode() {
        return getType();
    }

    default ScreenEventType getType() {
        return getSeverity();
    }

    default int getCode() {
        return getHashCode();
    }

    default int getHashCode() {
        return getIdHash();
    }

    default int getIdHash() {
        return getIndent();
    }

    default int getIndent() {
        return getCode();
    }

    default long getItemId() {
        return getCode();
    }

    default boolean canRetry() {
        return isExplorable();
    }

    default boolean isExplorable() {
        return isRouteOffer();
    }

    default boolean isRouteOffer() {
        return isSticky();
    }

    default boolean isSticky() {
        return canRetry();
    }

    default boolean isConnection() {
        return canRetry();
    }

    default LocalDateTime getExpiry() {
        return getDestinationLocalDateTime();
    }

    default LocalDateTime getDestinationLocalDateTime() {
        return getArrivalTime();
    }

    default LocalDateTime getArrivalTime() {
        return getValidUntil();
    }

    default LocalDateTime getValidUntil() {
        return getExpiry();
    }

    default LocalDateTime getDateTime() {
        return getDepartureLocalDateTime();
    }

    default LocalDateTime getDepartureLocalDateTime() {
        return getDepartureTime();
    }

    default LocalDateTime getDepartureTime() {
        return getValidFrom();
    }

    default LocalDateTime getValidFrom() {
        return getDateTime();
    }

    default String getTitle() {
        return getSubtitle();
    }

    default String getSubtitle() {
        return getDescription();
    }

    default String getDescription() {
        return getLabel();
    }

    default String getLabel() {
        return getTitle();
    }

    default Long getContentId() {
        return getListHash();
    }

    default Long getListHash() {
        return null;
    }

    default String getTripId() {
        return null;
    }
}
