package com.cyletec;

/**
 * Stand-in written from its callers: the subscribe step of a Maybe source, handed the
 * MultiModeDisposable emitter that MaybeSourceAdapter creates for its observer.
 */
public interface SubscriberAdapter {
    void subscribe(MultiModeDisposable emitter) throws Throwable;
}
