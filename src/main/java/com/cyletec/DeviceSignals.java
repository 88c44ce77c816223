/*
 * Puts the current signal future under the "gs" key into every map handed to its prepare, update
 * and render callbacks, and starts signal collection on a TaskRunner at most once, only when
 * settings allow.
 */
package com.cyletec;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceSignals implements ViewBinder, SignalProvider {
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final Context context;
    public final Store config;
    public final TaskRunner executor;
    public final Settings2 deviceInfo;
    /**
     * Starts as CompletedFutures.EMPTY; the map callbacks store whatever this field holds at call
     * time.
     */
    public CallbackFuture signalValue = CompletedFutures.EMPTY;

    public DeviceSignals(Context context, TaskRunner taskRunner, Settings2 settings, Store store) {
        this.context = context;
        this.config = store;
        this.executor = taskRunner;
        this.deviceInfo = settings;
    }

    @Override
    public final void onPrepare(HashMap signalHashMap) {
        signalHashMap.put("gs", signalValue);
    }

    @Override
    public final void onUpdate(HashMap hashMap) {
        hashMap.put("gs", this.signalValue);
    }

    @Override
    public final void onRender(HashMap hashMap, Context context, View view) {
        hashMap.put("gs", this.signalValue);
    }

    // Submits the signal collection only once, and only when enabled.
    @Override
    public final CallbackFuture fetchSignals() {
        // initialized is set on the first call even when isEnabled is false, so a later call never
        // submits, even once settings allow it; such calls get CompletedFutures.EMPTY.
        if (!this.initialized.getAndSet(true) && deviceInfo.isEnabled()) {
            ConnectionWrapper task = new ConnectionWrapper(this, 23);
            return this.executor.submit(task);
        }
        return CompletedFutures.EMPTY;
    }
}
