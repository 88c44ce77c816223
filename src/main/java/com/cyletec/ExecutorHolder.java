/*
 * An immutable pair of an arbitrary payload object and an Executor, both set once in the
 * constructor.
 */
package com.cyletec;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public final Executor executor;
    public final Object payload;

    public ExecutorHolder(Object payload, Executor executor) {
        this.payload = payload;
        this.executor = executor;
    }
}
