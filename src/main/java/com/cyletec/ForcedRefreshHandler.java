/*
 * Action that starts a repository refresh, with the forced flag read from the bundle, and returns
 * the result as a Single of Boolean. The nested Factory creates a new handler on each get call
 * from a lazily provided repository.
 */
package com.cyletec;

import android.content.Context;
import android.os.Bundle;
import io.reactivex.rxjava3.core.Single;

public final class ForcedRefreshHandler implements Action {
    private final Repository repository;

    /**
     * The int argument is ignored, and this constructor only delegates to the private one.
     */
    public ForcedRefreshHandler(Repository repository, int i) {
        this(repository);
    }

    /**
     * Returns Boolean.FALSE for any forced flag and any error.
     */
    public static Boolean onErrorFallback(boolean forced, Throwable error) {
        return fallbackResult(forced, error);
    }

    private static Boolean fallbackResult(boolean forced, Throwable error) {
        return Boolean.FALSE;
    }

    private ForcedRefreshHandler(Repository repository) {
        this.repository = repository;
    }

    @Override // com.cyletec.Action
    public Single<Boolean> execute(Context context, Bundle bundle) {
        // A missing forced key counts as false.
        boolean forced = bundle.getBoolean("forced", false);
        // The refresh for the flag is chained through g with a Single of TRUE, and the result is
        // then wrapped together with a ConditionalMapper that carries the flag and the constant 7.
        SourceSubscription subscription = this.repository.refresh(forced).g(Single.just(Boolean.TRUE));
        ConditionalMapper mapper = new ConditionalMapper(forced, 7);
        return new SubscriptionTask(subscription, mapper, null);
    }

    public static class Factory implements Provider2<ForcedRefreshHandler> {
        private final Lazy2<Repository> provider;

        public Factory(Lazy2<Repository> repositoryProvider) {
            this.provider = repositoryProvider;
        }

        @Override // com.cyletec.Provider2
        public ForcedRefreshHandler get() {
            // Every get call builds a new handler, and the 0 is the constructor's ignored int
            // argument.
            return new ForcedRefreshHandler(this.provider.call(), 0);
        }
    }
}
