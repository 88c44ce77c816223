/*
 * Defers one of several static calls until get() runs. The kind fixed at construction selects the
 * static method, and the receiver and argument are cast to the types that method takes before
 * being passed in. The result of that call is returned unchanged.
 */
package com.cyletec;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.operators.ScalarSupplier;
import android.content.Context;

import com.cyletec.model.domain.context.UserStateInfo;
import com.cyletec.model.domain.journey.notification.DisruptionNotificationState;
import com.cyletec.model.domain.place.GeoPosition;
import com.cyletec.model.domain.place.Poi;
import com.cyletec.model.domain.place.Stop;
import com.cyletec.model.domain.routing.DeparturesRequest;
import com.cyletec.model.domain.routing.RoutingRequest;

import java.time.Duration;
import java.time.Instant;
import java.util.Map;
import java.util.Set;

public final class DelegateSupplier implements ScalarSupplier {
    public final int kind;
    /**
     * Receiver and argument are stored untyped. A value that does not match the kind's expected
     * type fails with ClassCastException at get(), not at construction.
     */
    public final Object receiver;
    public final Object argument;

    public DelegateSupplier(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object get() {
        // Only kinds 1, 11, 12, 19 and 20 are handled. Any other kind throws
        // IllegalArgumentException whose message is the kind, so kind 2 throws with message "2".
        switch (this.kind) {
            case 1:
                return JourneyIntentChecker.invokeResolveIntents((JourneyIntentChecker) this.receiver, (Boolean) this.argument);
            case 11:
                return DisruptionNotificationRepository.fetchByKeyRef((DisruptionNotificationRepository) this.receiver, (String) this.argument);
            case 12:
                return DisruptionNotificationRepository.fetchByStateRef((DisruptionNotificationRepository) this.receiver, (DisruptionNotificationState) this.argument);
            case 19:
                return WorkScheduler.scheduleAtFor((WorkScheduler) this.receiver, (Instant) this.argument);
            case 20:
                return WorkScheduler.workOrSingleShotFor((WorkScheduler) this.receiver, (String) this.argument);
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
