/*
 * Produces a future result by starting a background fetch and chaining a transform, a timeout and
 * failure recovery onto it. getResult starts the fetch only when the Play services check returns 0
 * or 2; otherwise nothing in this method completes the settable future. The fetched value passes
 * through FetchFunction(this, 1) on the executor and is bounded by the fetchTimeout flag in
 * milliseconds. Any Throwable from that chain is handled by FetchFunction(this, 0).
 */
package com.cyletec;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class VersionCheckedFetcher implements ResultHolder {
    public final DialogArgsFactory configSource;
    public final Context context;
    public final Executor executor;
    public final boolean retryOnFailure;
    public final ScheduledExecutorService scheduler;
    public final boolean useFallback;

    public VersionCheckedFetcher(DialogArgsFactory dialogArgsFactory, Context context, ScheduledExecutorService scheduledExecutorService, ExecutorWrapper executorWrapper, int i, boolean useFallback, boolean retryOnFailure) {
        this.configSource = dialogArgsFactory;
        this.context = context;
        this.scheduler = scheduledExecutorService;
        this.executor = executorWrapper;
        this.useFallback = useFallback;
        this.retryOnFailure = retryOnFailure;
    }

    @Override
    public final CallbackFuture getResult() {
        SettableResultFuture settableResultFuture = new SettableResultFuture();
        DisplayUtils displayUtils = MobileAdsHolder.instance.displayUtils;
        int checkGooglePlayServices = ApiAvailability.INSTANCE.checkGooglePlayServices(12451000, this.context);
        if (checkGooglePlayServices == 0 || checkGooglePlayServices == 2) {
            FetchThreads.executor.execute(new FetchTask(this.configSource, this.context, settableResultFuture));
        }
        // The transform is applied before the timeout wraps it, so the timeout covers both the
        // fetch and this transform step.
        ReducerStep onFailure = AppUtils2.transformAsync(ImmediateFuture.of(settableResultFuture), new FetchFunction(this, 1), this.executor);
        return AppUtils2.catchingTypedAsync((ImmediateFuture) AppUtils2.withTimeout(onFailure, (Long) ClientFlags.instance.flags.get(Flags.fetchTimeout), TimeUnit.MILLISECONDS, this.scheduler), Throwable.class, new FetchFunction(this, 0), this.executor);
    }

    @Override
    public final int getCode() {
        return 40;
    }
}
