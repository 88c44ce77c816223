/*
 * Writes a session report field by field to a FieldWriter, naming each field with one of the
 * static FieldName constants. encode casts its arguments to SessionReport, SessionReportData and
 * FieldWriter, so other types throw ClassCastException. The shared INSTANCE has no instance
 * fields. Fields go out in the order the descriptors are declared; startedAt is written as a long,
 * crashed as a boolean and generatorType as an int, while the remaining fields are handed to
 * writeObject.
 */
package com.cyletec;

import java.io.IOException;

public final class SessionEncoder implements FieldSetter {
    public static final SessionEncoder INSTANCE = new SessionEncoder();
    public static final FieldName generatorDescriptor =
            FieldName.of("generator");
    public static final FieldName identifierDescriptor = FieldName.of("identifier");
    public static final FieldName sessionIdDescriptor =
            FieldName.of("appQualitySessionId");
    public static final FieldName startedAtDescriptor = FieldName.of("startedAt");
    public static final FieldName endedAtDescriptor = FieldName.of("endedAt");
    public static final FieldName crashedDescriptor = FieldName.of("crashed");
    public static final FieldName appDescriptor = FieldName.of("app");
    public static final FieldName userDescriptor = FieldName.of("user");
    public static final FieldName osDescriptor = FieldName.of("os");
    public static final FieldName deviceDescriptor = FieldName.of("device");
    public static final FieldName eventsDescriptor = FieldName.of("events");
    public static final FieldName generatorTypeDescriptor =
            FieldName.of("generatorType");

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        SessionReport report = (SessionReport) value;
        FieldWriter fieldWriter = (FieldWriter) writer;
        SessionReportData session = (SessionReportData) report;
        fieldWriter.writeObject(generatorDescriptor,
                session.generator);
        // identifier is written as bytes encoded with Encodings.UTF_8 rather than as a string; a
        // null identifier throws NullPointerException here.
        fieldWriter.writeObject(identifierDescriptor,
                session.identifier.getBytes(Encodings.UTF_8)
        );
        fieldWriter.writeObject(sessionIdDescriptor,
                session.sessionId);
        fieldWriter.writeLong(startedAtDescriptor,
                session.startedAt);
        fieldWriter.writeObject(endedAtDescriptor,
                session.endedAt);
        fieldWriter.writeBoolean(crashedDescriptor,
                session.crashed);
        fieldWriter.writeObject(appDescriptor,
                session.app);
        fieldWriter.writeObject(userDescriptor,
                session.user);
        fieldWriter.writeObject(osDescriptor,
                session.os);
        fieldWriter.writeObject(deviceDescriptor,
                session.device);
        fieldWriter.writeObject(eventsDescriptor,
                session.events);
        fieldWriter.writeInt(generatorTypeDescriptor,
                session.generatorType);
    }
}
