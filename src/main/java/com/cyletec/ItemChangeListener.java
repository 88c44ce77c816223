package com.cyletec;

/**
 * Receives removed and inserted AnalyticsEvent3 items. By default, track forwards to
 * onItemRemoved.
 */
public interface ItemChangeListener {

    void onItemRemoved(AnalyticsEvent3 removedEvent);

    void onItemInserted(AnalyticsEvent3 insertedEvent);

    default void track(AnalyticsEvent3 event) {
        onItemRemoved(event);
    }
}
