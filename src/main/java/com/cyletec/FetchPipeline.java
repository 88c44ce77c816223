/*
 * An ad load stage that runs its fetch asynchronously on the supplied executor. load starts from a
 * fixed initial future and chains a task built from this stage, the tracking host, the ad context
 * and a transform. It then attaches a completion listener on the same executor. isSupported gates
 * use on the host having a session that carries a value. The enabled switch is read once from the
 * shared flag store at construction.
 */
package com.cyletec;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

import java.util.concurrent.Executor;

public final class FetchPipeline implements AdLoadStage {

    public final RequestProcessor requestProcessor;

    public final Executor executor;

    public final ResponseCache responseCache;

    public final ResponseFactory responseFactory;

    public final VersionInfoParcel versionInfo;

    public final FlagState errorMapper;

    public final boolean enabled;

    public final RequestValidator requestValidator;

    public final MetricsRecorder metricsRecorder;

    public final ListenerRegistry listenerRegistry;

    public FetchPipeline(
        RequestProcessor processor,
        Executor executor,
        ResponseCache cache,
        ResponseFactory factory,
        VersionInfoParcel info,
        FlagState mapper,
        RequestValidator validator,
        MetricsRecorder recorder,
        ListenerRegistry registry
    ) {
        requestProcessor = processor;
        this.executor = executor;
        responseCache = cache;
        responseFactory = factory;
        versionInfo = info;
        errorMapper = mapper;
        ConfigKey key = ConfigKeys.FETCH_PIPELINE_ENABLED;
        // Read once here, so later changes to the stored flag do not affect an existing pipeline;
        // the cast expects the store to hold a Boolean for this key.
        enabled = ((Boolean) ConfigHolder2.INSTANCE.flagStore.get(key)).booleanValue();
        requestValidator = validator;
        metricsRecorder = recorder;
        listenerRegistry = registry;
    }

    @Override
    public final CallbackFuture load(
        AdContext adContext,
        TrackingHost trackingHost
    ) {
        SelectorFunction transform = new SelectorFunction(23);
        InitialFuture initial = InitialFuture.INSTANCE;

        SelectorCallable task = new SelectorCallable(this, trackingHost, adContext, transform, 4);
        Executor executor2 = this.executor;
        // Both the chained task and the listener added below run on this same executor.
        ChainedFuture future = AppUtils2.catchingAsync(initial, task, executor2);
        future.addListener(new SelectorRunnable(8), executor2);
        return future;
    }

    @Override
    public final boolean isSupported(AdContext adContext, TrackingHost trackingHost) {
        SessionInfo session = trackingHost.session;
        // A missing session and a session with a null value both make the stage unsupported.
        return session != null && session.value != null;
    }
}
