/*
 * Forwards each result to whatever callback the shared reference holds at call time, so the target
 * can be set or replaced later. If the reference is empty, the result is dropped and a warning is
 * logged.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredCallback2 extends ConfigApi {
    public final AtomicReference callbackRef;

    public DeferredCallback2(AtomicReference atomicReference) {
        this.callbackRef = atomicReference;
    }

    @Override
    public final void onResult(Object obj) {
        ConfigApi callback = (ConfigApi) this.callbackRef.get();
        if (callback != null) {
            callback.onResult(obj);
        } else {
            Logger2.warn("Operation cannot be started before fragment is in created state");
        }
    }
}
