/*
 * Interface adding one call that turns a scheduling request into a completion signal.
 */
package com.cyletec;

public interface Provider3 extends ProviderBase {
    public abstract CompletionSignal provide(final SchedulingRequest schedulingRequest);
}
