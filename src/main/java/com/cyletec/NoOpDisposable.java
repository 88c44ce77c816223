/*
 * ConnectionStateListener whose dispose call does nothing at all.
 */
package com.cyletec;

public final class NoOpDisposable implements ConnectionStateListener {
    @Override
    public final void dispose() {
    }
}
