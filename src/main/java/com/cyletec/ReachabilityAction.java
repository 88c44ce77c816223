/*
 * Answers a reachability check as an async Boolean: the service check is chained to a true result
 * and wrapped with an error fallback, and a nested factory builds a fresh action from a lazily
 * provided service on each get.
 */
package com.cyletec;

import android.content.Context;
import android.os.Bundle;

public final class ReachabilityAction implements Action {

    private final ReachabilityService service;

    /**
     * The int argument is ignored; it only gives this public constructor a signature distinct from
     * the private one.
     */
    public ReachabilityAction(ReachabilityService service, int i) {
        this(service);
    }

    private ReachabilityAction(ReachabilityService service) {
        this.service = service;
    }

    /**
     * Returns FALSE for any throwable, null included, because failureFlag never reads its
     * argument.
     */
    public static Boolean fallback(Throwable throwable) {
        return failureFlag(throwable);
    }

    // Any error is reported as "not reachable".
    private static Boolean failureFlag(Throwable throwable) {
        return Boolean.FALSE;
    }

    @Override
    public AsyncResult<Boolean> perform(Context context, Bundle parameters) {
        ChainedResult chained = service.checkReachability().andThen(AsyncResult.of(Boolean.TRUE));
        ErrorMapper errorMapper = new ErrorMapper(13);
        return new ErrorFallbackResult(chained, errorMapper, null);
    }

    public static class ReachabilityActionFactory implements Provider2<ReachabilityAction> {

        private final Lazy2<ReachabilityService> provider;

        public ReachabilityActionFactory(Lazy2<ReachabilityService> provider) {
            this.provider = provider;
        }

        @Override
        public ReachabilityAction get() {
            return new ReachabilityAction(provider.call(), 0);
        }
    }
}
