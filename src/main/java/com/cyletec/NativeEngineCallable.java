/*
 * A Callable that builds an AdSignalManager from its stored dependencies, starts loading the
 * native engine in the background and returns the manager at once. The load runs on a worker
 * executor. Its result then goes through an EngineFunction on the manager's executor, and the
 * resulting future is stored on the manager and logged if it fails. call does not wait, so the
 * manager's engineFuture may still be pending when it is returned.
 */
package com.cyletec;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class NativeEngineCallable implements Callable {
    public final Context context;
    public final Executor executor;
    public final LoaderConfig loaderConfig;
    public final VersionInfoParcel versionInfo;
    public final SessionSource sessionSource;
    public final Settings2 settings;
    public final AdDispatcher eventSink;
    public final NetworkClient network;
    public final CacheStore cache;
    public final TaskScheduler scheduler;

    public NativeEngineCallable(Context context, Executor executor, LoaderConfig loaderConfig, VersionInfoParcel versionInfo, SessionSource sessionSource, Settings2 settings, AdDispatcher eventSink, NetworkClient network, CacheStore cache, TaskScheduler scheduler) {
        this.context = context;
        this.executor = executor;
        this.loaderConfig = loaderConfig;
        this.versionInfo = versionInfo;
        this.sessionSource = sessionSource;
        this.settings = settings;
        this.eventSink = eventSink;
        this.network = network;
        this.cache = cache;
        this.scheduler = scheduler;
    }

    @Override
    public final Object call() {
        // The manager is built from this callable, and the values below are read back from the
        // manager, not from this object's fields.
        AdSignalManager manager = new AdSignalManager(this);
        // engineFuture is assigned while the manager's lock is held, so other code that
        // synchronizes on the manager sees the field only once it is set.
        synchronized (manager) {
            ConfigFlag engineFlag = ConfigFlags.NATIVE_ENGINE;
            // The native-engine flag is read once per call and handed to the loader as a string.
            String flagValue = (String) AdClientRegistry.instance.flagStore.read(engineFlag);
            LoaderConfig loaderConfig = manager.loaderConfig;
            SessionSource sessionSource = manager.sessionSource;
            CacheStore cache = manager.cache;
            Context context = manager.context;
            TaskScheduler scheduler = manager.scheduler;
            VersionInfoParcel versionInfo = manager.versionInfo;
            NetworkClient network = manager.network;
            // Loads the engine in the background, then hands it on; failures are logged.
            FutureLogging.logOnFailure(manager.engineFuture = FutureUtils.transform(FutureUtils.submit(new EngineLoader(context, loaderConfig, versionInfo, sessionSource, cache, scheduler, network, flagValue), AdExecutors.worker), new EngineFunction(manager, 2), manager.executor),
                    "NativeJavascriptExecutor.initializeEngine", AdExecutors.logging);
        }
        // The manager is returned at once, possibly before the engine has finished loading.
        return manager;
    }
}
