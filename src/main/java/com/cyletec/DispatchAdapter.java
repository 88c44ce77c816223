/*
 * Routes four callback interfaces to fixed static handlers. Each call chooses its handler by the
 * integer selector set at construction. apply, onComplete, onError and test each switch on that
 * same selector, so one instance answers every interface. Only the selectors a method lists get a
 * specific branch; any other value falls to that method's default. INSTANCE uses selector 0, which
 * takes the default branch of every method.
 */
package com.cyletec;

import android.app.Activity;

import com.cyletec.model.domain.account.Terms;
import com.cyletec.model.domain.account.TermsAndConditions;
import com.cyletec.model.domain.journey.JourneyBookmark;
import com.cyletec.model.domain.journey.state.JourneyState;
import com.cyletec.model.domain.place.Stop;

import java.util.List;

/** One adapter for several callbacks; the selector picks the target. */
public final class DispatchAdapter implements ValueMapper, ValuePredicate, CompletionCallback, ErrorCallback {
    public static final DispatchAdapter INSTANCE = new DispatchAdapter(0);
    /**
     * Fixed per instance. Values 1 to 6 and 26 pick apply branches, 12 picks the deleted branch of
     * onComplete and 7 picks the Boolean branch of test.
     */
    public final int selector;

    public DispatchAdapter(int i) {
        this.selector = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Each branch casts the argument to the type its handler takes, so an argument of another
        // type throws ClassCastException.
        switch (selector) {
            case 1:
                return AccountTermsRepository.mapTermsAndConditions((TermsAndConditions) obj);
            case 2:
                return AccountTermsRepository.isPendingTerms((Terms) obj);
            case 3:
                return AccountTermsRepository.loginTypeOf((LoginMethod) obj);
            case 4:
                return AccountTermsRepository.toTermsAndConditionsResult((TermsAndConditions) obj);
            case 5:
                return AccountTermsRepository.mapTermsStatus((TermsStatus) obj);
            case 6:
                return AccountTermsRepository.toTermsAndConditionsState((TermsAndConditions) obj);
            case 26:
                return ((SensorEventSource2.SensorSubscription) obj).getFlow();
            default:
                // Every selector not listed above, including INSTANCE's 0, treats the argument as
                // a Long.
                return VibeStateManager.delayFor((Long) obj);
        }
    }

    @Override
    public final void onComplete() {
        switch (selector) {
            case 12:
                JourneyBookmarkRepository.onBookmarksDeleted();
                return;
            default:
                JourneyBookmarkRepository.onBookmarksUpdated();
                return;
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // There is only a default branch, so every selector logs the throwable as a warning.
        switch (selector) {
            default:
                DisruptionNotificationRepository2.logWarning(throwable);
                return;
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (selector) {
            case 7:
                return AccountRepository.lambdaIsTrue((Boolean) obj);
            default:
                // Every selector except 7 treats the argument as a Throwable.
                return SensorEventSource2.SensorSubscription.SensorEventForwarder.isRecoverable((Throwable) obj);
        }
    }
}
