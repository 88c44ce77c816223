/*
 * Prepared SQL statement contract: bind parameters by index, advance rows with step, read typed
 * column values, reset for reuse, and release through AutoCloseable.
 */
package com.cyletec;

public interface SqlStatement extends AutoCloseable {
    void bindBlob(int index, byte[] value);

    void bindLong(int index, long value);

    void bindNull(int index);

    void bindString(int index, String value);

    byte[] getBlob(int index);

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int index);

    String getString(int index);

    boolean isNull(int index);

    void reset();

    boolean step();
}
