/*
 * Action that checks whether a journey is active and, if so, waits for the journey-intent state
 * before answering true. check starts from the repository's hasActiveJourney single and hands the
 * flag to a callback built on this checker. The public static forwarders expose the private steps
 * to such callbacks: resolveIntents, its deferred form resolveAsync, and defaultFalse. A nested
 * provider builds checkers from one repository.
 */
package com.cyletec;

import android.content.Context;
import android.os.Bundle;
import io.reactivex.rxjava3.core.Single;

public final class JourneyIntentChecker implements Action {

    public static class JourneyIntentCheckerProvider implements Provider2<JourneyIntentChecker> {
        private final VibeJourneyRepository repository;

        public JourneyIntentCheckerProvider(VibeJourneyRepository journeyRepository) {
            this.repository = journeyRepository;
        }

        @Override
        public JourneyIntentChecker create() {
            // Each create call returns a new checker around the same repository.
            return new JourneyIntentChecker(repository, 0);
        }
    }

    private final VibeJourneyRepository intentSource;

    public JourneyIntentChecker(VibeJourneyRepository repository, int unused) {
        this(repository);
    }

    private JourneyIntentChecker(VibeJourneyRepository source) {
        this.intentSource = source;
    }

    // Static forwarders to the private implementations.
    public static Single invokeResolveIntents(JourneyIntentChecker checker, Boolean active) {
        return checker.resolveIntents(active);
    }

    public static Boolean invokeDefaultFalse(Throwable error) {
        return defaultFalse(error);
    }

    public static Single invokeResolveAsync(JourneyIntentChecker checker, Boolean active) {
        return checker.resolveAsync(active);
    }

    @Override
    public Single<Boolean> check(Context context, Bundle bundle) {
        Single<Boolean> hasActiveJourney = this.intentSource.hasActiveJourney();
        DispatchingCallback3 callback = new DispatchingCallback3(this, 2);
        return new SwitchingEmitter(hasActiveJourney, callback, 0);
    }

    private Single resolveIntents(Boolean active) {
        // active is unboxed, so it must not be null.
        if (active) {
            // andThen emits TRUE only after the journey-intent completable completes; an error
            // from it propagates instead.
            Single journeyIntents = this.intentSource.observeJourneyState(UserDataType.JOURNEY_INTENTS).andThen(Single.just(Boolean.TRUE));
            IdFunction idFunction = new IdFunction(15);
            return new SubscriptionTask(journeyIntents, idFunction, null);
        }
        // With no active journey the answer is TRUE at once, and the repository is not touched
        // again.
        return Single.just(Boolean.TRUE);
    }

    private Single resolveAsync(Boolean active) {
        // Nothing runs until subscription; each subscriber gets a single from a supplier holding
        // this checker and the flag.
        return Single.defer(new DelegateSupplier(1, this, active));
    }

    /**
     * Any error maps to FALSE, whatever it is.
     */
    private static Boolean defaultFalse(Throwable error) {
        return Boolean.FALSE;
    }
}
