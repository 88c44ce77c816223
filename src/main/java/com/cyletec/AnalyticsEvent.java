/*
 * Immutable value holding an event's timestamp, its type string and its application, device, log
 * and rollouts parts, with value-based equality, hashing and a readable dump. toBuilder copies
 * every field into a fresh EventBuilder, so a variant can be built without touching this instance.
 * equals and hashCode dereference type, app and device without a guard, so those three must be
 * non-null. log and rollouts may be null and are compared and hashed null-safely.
 */
package com.cyletec;

public final class AnalyticsEvent extends BaseMarker6 {
    public final EventApplication app;
    public final EventDevice device;
    public final EventLog log;
    public final EventRollouts rollouts;
    public final long timestamp;
    public final String type;

    public AnalyticsEvent(long j, String str, EventApplication eventApplication, EventDevice eventDevice, EventLog eventLog, EventRollouts eventRollouts) {
        this.timestamp = j;
        this.type = str;
        this.app = eventApplication;
        this.device = eventDevice;
        this.log = eventLog;
        this.rollouts = eventRollouts;
    }

    public final EventBuilder toBuilder() {
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.timestamp = this.timestamp;
        eventBuilder.type = this.type;
        eventBuilder.app = this.app;
        eventBuilder.device = this.device;
        eventBuilder.log = this.log;
        eventBuilder.rollouts = this.rollouts;
        // After copying, the builder's setMask byte is set to 1 alongside the fields.
        eventBuilder.setMask = (byte) 1;
        return eventBuilder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BaseMarker6)) {
            return false;
        }
        AnalyticsEvent analyticsEvent = (AnalyticsEvent) ((BaseMarker6) obj);
        // The primitive timestamp is compared first. The three required fields are compared before
        // the two nullable ones.
        if (this.timestamp != analyticsEvent.timestamp || !this.type.equals(analyticsEvent.type) || !this.app.equals(analyticsEvent.app) || !this.device.equals(analyticsEvent.device)) {
            return false;
        }
        EventLog eventLog = analyticsEvent.log;
        EventLog eventLog2 = this.log;
        if (eventLog2 == null) {
            if (eventLog != null) {
                return false;
            }
        } else if (!eventLog2.equals(eventLog)) {
            return false;
        }
        EventRollouts eventRollouts = analyticsEvent.rollouts;
        EventRollouts eventRollouts2 = this.rollouts;
        if (eventRollouts2 == null) {
            if (eventRollouts != null) {
                return false;
            }
        } else if (!eventRollouts2.equals(eventRollouts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.timestamp;
        // Multiply-by-1000003-and-xor chain over the fields in the same order equals checks them.
        // The long timestamp is folded to an int by xoring its two halves, e.g. 0x100000002 gives
        // 2 ^ 1 = 3.
        int iHashCode = ((((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003 ^ this.type.hashCode()) * 1000003 ^ this.app.hashCode()) * 1000003 ^ this.device.hashCode()) * 1000003;
        EventLog eventLog = this.log;
        // A missing nullable part hashes as 0, which matches equals treating two nulls as equal.
        int iHashCode2 = (iHashCode ^ (eventLog == null ? 0 : eventLog.hashCode())) * 1000003;
        EventRollouts eventRollouts = this.rollouts;
        return iHashCode2 ^ (eventRollouts != null ? eventRollouts.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Event{timestamp=" + this.timestamp + ", type=" + this.type + ", app=" + this.app + ", device=" + this.device + ", log=" + this.log + ", rollouts=" + this.rollouts + "}";
    }
}
