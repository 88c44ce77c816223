package com.cyletec;

/**
 * Holds no state, so the shared INSTANCE serves every subscriber through EmptyDisposable.complete.
 */
public final class CompletionSink extends Completable {
    public static final CompletionSink INSTANCE = new CompletionSink();

    @Override
    public final void subscribeActual(Observer2 observer) {
        EmptyDisposable.complete(observer);
    }
}
