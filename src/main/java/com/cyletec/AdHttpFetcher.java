/*
 * Turns an ad request into a future that carries its result through a fixed chain of stages. A
 * blank request value fails at once, and any other value is run on the source's backend. Failures
 * are then handed to a retry step, a response transform and, when configured, a timeout. Listeners
 * for tracing, response processing and completion are attached to the last future, and that future
 * is returned. All collaborators are set once in the constructor and shared by every call.
 */
package com.cyletec;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.internal.ads.zzcbd;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

public final class AdHttpFetcher implements ProtoConverter {
    /**
     * Captures everything after the fixed prefix as group 1.
     */
    public static final Pattern HTTP_ERROR_PATTERN = Pattern.compile("Received error HTTP response code: (.*)");
    public final Context context;
    public final ScheduledExecutorService executor;
    public final ListeningExecutor executorBridge;
    public final AdRequestConfig requestConfig;
    public final AdRequestSource requestFactory;
    public final ResponseProcessor responseProcessor;
    public final NetworkEventSource timeoutPolicy;

    public AdHttpFetcher(Context context2, AdRequestConfig adRequestConfig, AdRequestSource adRequestSource, ListeningExecutor listeningExecutor, ScheduledExecutorService scheduledExecutorService, NetworkEventSource networkEventSource, ResponseProcessor processor) {
        context = context2;
        requestConfig = adRequestConfig;
        requestFactory = adRequestSource;
        executorBridge = listeningExecutor;
        executor = scheduledExecutorService;
        timeoutPolicy = networkEventSource;
        responseProcessor = processor;
    }

    @Override
    public final ResultFuture convert(zzcbd request) {
        AdRequestSource source = requestFactory;
        ListeningExecutor bridge = (ListeningExecutor) source.bridge;
        String str = request.d;
        ErrorSink errorSink = CacheKeyFactory.DEFAULT.errorSink;
        // A blank value fails right away, anything else is sent to the backend.
        FluentResultFuture initialFuture = ErrorSink.isBlank(str)
                ? AppUtils2.failedFuture(new TaskResult(1))
                : AppUtils2.catchingTypedFunc(((ListeningExecutor) source.backend).execute(new AdRequestCallable(7, source, request)), ExecutionException.class, FutureFallbacks.FALLBACK, bridge);
        // Any TaskResult failure, including the code-1 failure built for a blank value, goes to
        // RequestRetryFunction. The caller's uid is read now, on the calling thread, because
        // Binder.getCallingUid reports the sender of the transaction that this thread is handling.
        CatchingFuture submitAdRequest = AppUtils2.catchingTypedFunc(initialFuture, TaskResult.class, new RequestRetryFunction(source, request, Binder.getCallingUid(), 0), bridge);
        RequestTrace trace = RequestTrace.create(11, context);
        FutureTracing.addListenerIfEnabled(submitAdRequest, trace);
        // Failures still left at this stage are recovered asynchronously by ResponseTransform on
        // this fetcher's executorBridge, not on the source's bridge.
        FluentResultFuture submitAdRequest2 = AppUtils2.catchingAsync(submitAdRequest, new ResponseTransform(this, 5), executorBridge);
        ConfigKey configKey = ConfigKeys.TIMEOUT_ENABLED;
        ConfigHolder2 configHolder2 = ConfigHolder2.INSTANCE;
        // Both config values are read from the shared ConfigHolder2 map on every call, and
        // unboxing throws NullPointerException if a key is absent. For example, with
        // TIMEOUT_SECONDS at 10, a future still pending after 10 s fails with TimeoutException,
        // which FutureFallbacks.TIMEOUT then handles on the direct executor.
        if (((Boolean) configHolder2.values.get(configKey)).booleanValue()) {
            submitAdRequest2 = AppUtils2.catchingTypedFunc(AppUtils2.withTimeout(submitAdRequest2, (long) ((Integer) configHolder2.values.get(ConfigKeys.TIMEOUT_SECONDS)).intValue(), TimeUnit.SECONDS, executor), TimeoutException.class, FutureFallbacks.TIMEOUT, DirectExecutors.DIRECT);
        }
        // Listeners are attached after the optional timeout wrap, so they also see a timed-out
        // outcome.
        FutureTracing.addListenerWithFlag(submitAdRequest2, responseProcessor, trace, false);
        // DIRECT runs the completion listener on whichever thread completes the future.
        submitAdRequest2.addListener(new PendingOpenRunnable(0, submitAdRequest2, new FetcherCompletionListener(this, 16)), DirectExecutors.DIRECT);
        return submitAdRequest2;
    }
}
