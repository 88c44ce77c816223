/*
 * Stateless encoder, shared as INSTANCE, that writes a ProcessDetails through a FieldWriter as
 * four named fields: processName as an object, pid and importance as ints, and defaultProcess as a
 * boolean.
 */
package com.cyletec;

import java.io.IOException;

public final class ProcessInfoEncoder implements DataSourceProvider {

    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final FieldName processNameDescriptor = FieldName.of("processName");
    public static final FieldName pidDescriptor = FieldName.of("pid");
    public static final FieldName importanceDescriptor = FieldName.of("importance");
    public static final FieldName defaultProcessDescriptor = FieldName.of("defaultProcess");

    @Override
    public final void encode(Object data, Object encoder) throws IOException {
        // Both casts throw ClassCastException if the caller passes other types, and nothing is
        // written in that case.
        ProcessDetails processDetails = (ProcessDetails) data;
        FieldWriter subscriberEncoder = (FieldWriter) encoder;
        subscriberEncoder.writeObject(processNameDescriptor, processDetails.processName);
        subscriberEncoder.writeInt(pidDescriptor, processDetails.pid);
        subscriberEncoder.writeInt(importanceDescriptor, processDetails.importance);
        subscriberEncoder.writeBoolean(defaultProcessDescriptor, processDetails.defaultProcess);
    }
}
