/*
 * Wraps a ResultSource. Matching is left to the delegate unchanged, while the delegate's future
 * result is mapped asynchronously by the Function3 mapper.
 */
package com.cyletec;

import kotlin.jvm.functions.Function3;

public final class TransformingSource implements ResultSource {

    public final ResultSource delegate;

    public final Function3 mapper;

    public TransformingSource(ResultSource delegate, Function3 mapper) {
        this.delegate = delegate;
        this.mapper = mapper;
    }

    @Override
    public final boolean matches(AdContext adHandler, TrackingHost adReporter) {
        return this.delegate.matches(adHandler, adReporter);
    }

    @Override
    public final CallbackFuture transformResult(AdContext adHandler, TrackingHost adReporter) {
        // Passes DirectExecutor.INSTANCE as the executor for the mapping step.
        return AppUtils2.transformAsync(this.delegate.transformResult(adHandler, adReporter), this.mapper, DirectExecutor.INSTANCE);
    }
}
