/*
 * Serializes an analytics log event into a field-writing context. encode casts its first argument
 * to the event and its second to a FieldWriter, then writes six named fields in a fixed order: the
 * timestamp as a long and the rest as objects. The shared INSTANCE and the static field names are
 * reused on every call.
 */
package com.cyletec;

import java.io.IOException;

/**
 * Encodes {@link BaseMarker6} log events field by field.
 */
public final class LogEventEncoder implements FieldSetter {

    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldName timestampKey = FieldName.of("timestamp");
    public static final FieldName typeKey = FieldName.of("type");
    public static final FieldName appKey = FieldName.of("app");
    public static final FieldName deviceKey = FieldName.of("device");
    public static final FieldName logKey = FieldName.of("log");
    public static final FieldName rolloutsKey = FieldName.of("rollouts");

    @Override
    public final void encode(Object o, Object o2)
            throws IOException {
        // Either cast throws ClassCastException on an argument of the wrong type, and the event is
        // cast again to AnalyticsEvent to reach its fields.
        BaseMarker6 logEvent = (BaseMarker6) o;
        FieldWriter objectEncoderContext = (FieldWriter) o2;
        objectEncoderContext.writeLong(timestampKey, ((AnalyticsEvent) logEvent).timestamp);
        objectEncoderContext.writeObject(typeKey, ((AnalyticsEvent) logEvent).type);
        objectEncoderContext.writeObject(appKey, ((AnalyticsEvent) logEvent).app);
        objectEncoderContext.writeObject(deviceKey, ((AnalyticsEvent) logEvent).device);
        objectEncoderContext.writeObject(logKey, ((AnalyticsEvent) logEvent).log);
        objectEncoderContext.writeObject(rolloutsKey, ((AnalyticsEvent) logEvent).rollouts);
    }
}
