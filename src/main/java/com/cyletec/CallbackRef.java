/*
 * Bundles a callback handler, the executor to run on and a weak reference to the listener, so
 * holding this does not keep the listener alive and readers must handle get() returning null.
 */
package com.cyletec;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class CallbackRef {
    public final Executor executor;
    public final CallbackHandler handler;
    public final WeakReference listenerRef;

    public CallbackRef(CallbackHandler callbackHandler, CallbackListener callbackListener, Executor executor) {
        this.handler = callbackHandler;
        this.listenerRef = new WeakReference(callbackListener);
        this.executor = executor;
    }
}
