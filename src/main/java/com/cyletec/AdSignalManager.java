/*
 * Gates asynchronous ad-signal work on a single engine future. Requests, handler registration,
 * handler removal and parameter updates are all queued against engineFuture and run on the
 * injected executor. Collaborators come from an AdSignalManagerBuilder, except the callbacks and
 * the signal registry, which each manager creates itself. Every public method is synchronized.
 * While engineFuture is null, requestAsync returns CompletedFutures.EMPTY and the other methods do
 * nothing, so the future must be assigned before any call has an effect.
 */
package com.cyletec;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class AdSignalManager {
    /**
     * This is the only mutable field, and every method reads it under the instance lock; null
     * means no engine is available yet.
     */
    public ReducerStep engineFuture;
    public final Context context;
    public final Executor executor;
    public final AdEnvironment environment;
    public final VersionInfoParcel versionInfo;
    public final AdContextProvider contextProvider;
    public final DelegatingCallbacks callbacks;
    public final SignalRegistry signalRegistry;
    public final Settings2 settings;
    public final AdDispatcher dispatcher;
    public final AdEventReporter eventReporter;
    public final AdStateTracker stateTracker;
    public final AdTelemetry telemetry;

    public AdSignalManager(AdSignalManagerBuilder builder) {
        this.context = builder.context;
        this.executor = builder.executor;
        this.environment = builder.environment;
        this.versionInfo = builder.versionInfo;
        this.contextProvider = builder.contextProvider;
        // Created here rather than taken from the builder, so each manager gets its own callbacks
        // and signal registry.
        this.callbacks = new DelegatingCallbacks();
        this.signalRegistry = new SignalRegistry();
        this.settings = builder.settings;
        this.dispatcher = builder.dispatcher;
        this.eventReporter = builder.eventReporter;
        this.stateTracker = builder.stateTracker;
        this.telemetry = builder.telemetry;
    }

    /**
     * Chains a Result3, holding this manager, the name and the JSON payload, onto the engine
     * future through LayoutSet2.catchingAsync on the shared executor. With no engine the caller
     * gets CompletedFutures.EMPTY, never null.
     */
    public final synchronized FutureHandle requestAsync(String string, JSONObject jSONObject) {
        ReducerStep reducerStep = this.engineFuture;
        if (reducerStep == null) {
            return CompletedFutures.EMPTY;
        }
        return LayoutSet2.catchingAsync(reducerStep, new Result3(this, string, jSONObject), this.executor);
    }

    public final synchronized void registerHandler(String string, EventListener2 state) {
        ListenableBase reducerStep = this.engineFuture;
        if (reducerStep == null) {
            return;
        }
        // The task is wrapped together with the future in a PendingOpenRunnable and attached as a
        // listener run on the executor, so registration does not happen inline on the calling
        // thread; with a null engine the handler is silently dropped.
        FinderStep2 finderStep2 = new FinderStep2(this, string, state);
        Executor executor = this.executor;
        reducerStep.addListener(new PendingOpenRunnable(0, reducerStep, finderStep2), executor);
    }

    public final synchronized void unregisterHandler(String string, EventListener2 eventListener2) {
        ListenableBase reducerStep = this.engineFuture;
        if (reducerStep == null) {
            return;
        }
        // Removal goes through the same future and executor as registration; if the engine is
        // missing, nothing is removed.
        Controller1 controller1 = new Controller1(this, string, eventListener2);
        Executor executor = this.executor;
        reducerStep.addListener(new PendingOpenRunnable(0, reducerStep, controller1), executor);
    }

    public final synchronized void applyParameters(Map map) {
        ListenableBase reducerStep = this.engineFuture;
        if (reducerStep == null) {
            return;
        }
        // The map is handed to ParameterUpdateTask as given; a call made before the engine exists
        // is dropped, not stored for later.
        ParameterUpdateTask parameterUpdateTask = new ParameterUpdateTask(this, map);
        Executor executor = this.executor;
        reducerStep.addListener(new PendingOpenRunnable(0, reducerStep, parameterUpdateTask), executor);
    }
}
