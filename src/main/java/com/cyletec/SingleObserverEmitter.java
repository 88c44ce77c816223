/*
 * Emitter contract for a single-result observer: deliver one success, attempt an error, or attach
 * inner work built with a three-argument callback.
 */
package com.cyletec;

import kotlin.jvm.functions.Function3;

public interface SingleObserverEmitter extends ResumeCallback {
    ResumeToken createDisposable(Object obj, Function3 triFunction);

    void onSuccess(Object obj);

    void subscribeInner(Object obj, Function3 triFunction);

    boolean tryOnError(Throwable th);
}
