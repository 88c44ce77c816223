package com.cyletec;

/**
 * Stand-in for the analytics SDK (not served): the event sender. There is no collection server
 * here, so events are only counted, and only while the visitor has opted in.
 */
public final class EventSink {
    private final ConsentListener consentStorage;
    private long sentCount;

    public EventSink(ConsentListener consentStorage) {
        this.consentStorage = consentStorage;
    }

    public synchronized void send(TrackingEventData... events) {
        if (consentStorage != null && consentStorage.getConsentState() == ConsentState2.OPT_IN) {
            sentCount += events.length;
        }
    }

    public synchronized long getSentCount() {
        return sentCount;
    }
}
