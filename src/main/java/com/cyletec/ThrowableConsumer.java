/*
 * Callback contract that receives a single Throwable, extending BaseCallback.
 */
package com.cyletec;

public interface ThrowableConsumer extends BaseCallback {
    public abstract void accept(final Throwable p0);
}
