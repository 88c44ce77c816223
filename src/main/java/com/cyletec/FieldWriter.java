/*
 * Writes named fields of five value kinds; each write returns a FieldWriter so calls can be
 * chained, and any of them may throw IOException.
 */
package com.cyletec;

import java.io.IOException;

public interface FieldWriter {
    FieldWriter writeBoolean(FieldName fieldName, boolean value) throws IOException;

    FieldWriter writeDouble(FieldName fieldName, double value) throws IOException;

    FieldWriter writeInt(FieldName fieldName, int value) throws IOException;

    FieldWriter writeLong(FieldName fieldName, long value) throws IOException;

    FieldWriter writeObject(FieldName fieldName, Object value) throws IOException;
}
