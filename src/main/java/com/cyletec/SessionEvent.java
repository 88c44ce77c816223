/*
 * An immutable value object for a session event, with equality and hashing built from its three
 * fields.
 */
package com.cyletec;

public final class SessionEvent {
    public final vs applicationInfo;
    public final lw2 eventType;
    public final at8 sessionData;

    public SessionEvent(lw2 eventType, at8 sessionData, vs applicationInfo) {
        this.eventType = eventType;
        this.sessionData = sessionData;
        this.applicationInfo = applicationInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionEvent)) {
            return false;
        }
        SessionEvent sessionEvent = (SessionEvent) obj;
        // eventType is compared by identity while the other two fields use equals; sessionData and
        // applicationInfo must be non-null, or both this method and hashCode throw
        // NullPointerException.
        return this.eventType == sessionEvent.eventType && this.sessionData.equals(sessionEvent.sessionData) && this.applicationInfo.equals(sessionEvent.applicationInfo);
    }

    @Override
    public final int hashCode() {
        // Computes (31 × hash(eventType) + hash(sessionData)) × 31 + hash(applicationInfo), over
        // the same fields that equals checks.
        return this.applicationInfo.hashCode() + ((this.sessionData.hashCode() + (this.eventType.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SessionEvent(eventType=" + this.eventType + ", sessionData=" + this.sessionData + ", applicationInfo=" + this.applicationInfo + ')';
    }
}
