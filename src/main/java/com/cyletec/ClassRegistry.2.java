/*
 * Lookup contract mapping a class to its RawMessageInfo adapter, with a separate presence check.
 */
package com.cyletec;

public interface ClassRegistry {
    boolean hasAdapter(Class cls);
    RawMessageInfo getAdapter(Class cls);
}
