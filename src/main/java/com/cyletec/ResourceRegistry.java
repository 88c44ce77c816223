/*
 * Holds a lock object, an insertion-ordered cache map and key set, and a volatile closed flag. Its
 * helper closes an AutoCloseable, skips null, and logs any Exception instead of rethrowing it.
 */
package com.cyletec;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceRegistry {
    public final Object lock = new Object();
    public final LinkedHashMap cache = new LinkedHashMap();
    public final LinkedHashSet keys = new LinkedHashSet();
    public volatile boolean closed;

    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                Utils.close(closeable);
            } catch (Exception r1) {
                Logger4.logError(r1);
            }
        }
    }
}
