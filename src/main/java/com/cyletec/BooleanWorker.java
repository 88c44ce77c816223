/*
 * Action whose task yields TRUE once the injected CompletionSource's completion has finished. It
 * wraps that chain in a SubscriptionTask together with a FallbackFunction, and errorFallback maps
 * any error to FALSE. The nested Factory reads the dependency from its Lazy2 on each get, so every
 * worker holds the value current at its creation.
 */
package com.cyletec;

import android.content.Context;
import android.os.Bundle;

public final class BooleanWorker implements Action {
    private final CompletionSource dependency;

    public static class Factory implements Provider2<BooleanWorker> {
        private final Lazy2<CompletionSource> dependency;

        public Factory(Lazy2<CompletionSource> lazy2) {
            this.dependency = lazy2;
        }

        @Override
        public BooleanWorker get() {
            // The trailing 0 only selects the public constructor and is ignored.
            return new BooleanWorker(this.dependency.call(), 0);
        }
    }

    public BooleanWorker(CompletionSource completionSource, int unused) {
        this(completionSource);
    }

    private BooleanWorker(CompletionSource completionSource) {
        this.dependency = completionSource;
    }

    @Override
    public ResultSingle<Boolean> run(Context context, Bundle bundle) {
        // andThen makes the TRUE single wait until the completion has finished.
        SourceSubscription source = this.dependency.completion().andThen(ResultSingle.of(Boolean.TRUE));
        FallbackFunction fallback = new FallbackFunction(2);
        return new SubscriptionTask(source, fallback, null);
    }

    /**
     * Ignores the error and always returns FALSE.
     */
    public static Boolean errorFallback(Throwable error) {
        return fallbackValue(error);
    }

    private static Boolean fallbackValue(Throwable error) {
        return Boolean.FALSE;
    }
}
