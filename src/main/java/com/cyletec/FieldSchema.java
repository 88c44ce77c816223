/*
 * Contract for an indexed set of fields; getDefault returns null for every index unless an
 * implementation overrides it.
 */
package com.cyletec;

public interface FieldSchema {
    int getSize();

    void write(int index, Object value, ValueWriter writer, int mode);

    Object getItem(int i);

    int sizeOf(Object obj);

    default Object getDefault(int i) {
        return null;
    }
}
