/*
 * Mutable session fields on top of TypeAndZipUtils: a cancel flag, a pending pointer request and a
 * timeout in milliseconds.
 */
package com.cyletec;

public final class SessionState2 extends TypeAndZipUtils {
    public boolean isCancelled;
    public PointerState pendingRequest;
    public long timeoutMillis;
}
