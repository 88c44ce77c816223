/*
 * Holds the inputs of a sync run. When execute is awaited, it passes a DispatchingCallable on this
 * task with code 14, wrapped in a SuspendUiAction, to xqf.h with xq2.a.
 */
package com.cyletec;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class StreamSyncTask implements RequestRunner {
    /**
     * Being static, this one SyncLimiter built with 10 is shared by every task.
     */
    public static final SyncLimiter SYNC_LIMITER = new SyncLimiter(10);
    public final Function1 mapper;
    public final SvgDecoder sink;
    public final MediaSource settings;
    public final Cache2 store;
    public final boolean verbose;
    public final boolean retryEnabled;

    public StreamSyncTask(MediaSource mediaSource, Cache2 cache2, SvgDecoder svgDecoder, Function1 mapper, boolean z, boolean z2) {
        this.settings = mediaSource;
        this.store = cache2;
        this.sink = svgDecoder;
        this.mapper = mapper;
        // The fifth argument sets retryEnabled and the sixth sets verbose, the opposite of the
        // field declaration order.
        this.retryEnabled = z;
        this.verbose = z2;
    }

    @Override
    public final Object execute(Continuation continuation) {
        return xqf.h(xq2.a, new SuspendUiAction(new DispatchingCallable(this, 14), null, 23), (Continuation) continuation);
    }
}
