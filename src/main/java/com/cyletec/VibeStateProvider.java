package com.cyletec;

import com.cyletec.model.api.VibeState;
import java.time.Instant;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

/**
 * Written from its implementor (VibeStateController, whose asOwnerInterface() hands it out): the
 * state owner's view of the sensing state, its streams and its error and warning entries.
 */
public interface VibeStateProvider {

    VibeStateProvider asOwnerInterface();

    Flowable<Boolean> isEnabledStream();

    ItemChangeListener asVibeStateOwner();

    void addError(LocationStatus status);

    void removeError(LocationStatus status);

    Flowable<Boolean> observeConnected();

    Flowable<VibeState> createStateStream();

    Flowable<Instant> observeTimeoutInstant();

    Flowable<Boolean> observeSensorPaused();

    Flowable<Boolean> observeForeground();

    Flowable<MonitoringMode> observeMonitoringState();

    Flowable<Instant> observeLastSeen();

    Single<MonitoringMode> getMonitoringStateOnce();

    void removeWarning(AnalyticsEvent3 warning);

    Completable getCompletable();

    default Flowable<Boolean> observeEnabled() {
        return observeForeground();
    }

    default Flowable<Boolean> observeActive() {
        return observeForeground();
    }

    default Flowable<Boolean> observeAppForeground() {
        return isEnabledStream();
    }

    default Flowable<MonitoringMode> observeMonitoringMode() {
        return observeMonitoringState();
    }

    default ItemChangeListener events() {
        return asVibeStateOwner();
    }
}
