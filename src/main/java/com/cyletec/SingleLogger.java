/*
 * Turns a Maybe into a Single that fails with an IllegalStateException carrying the given id when
 * the Maybe completes empty.
 */
package com.cyletec;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;

public abstract class SingleLogger {

    public static Single toSingleOrError(final String id, final Maybe source) {
        IllegalStateException exception = new IllegalStateException(id);
        return source.switchIfEmpty(Single.error(exception));
    }

}
