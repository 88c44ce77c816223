package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.cyletec.model.domain.journey.notification.DisruptionNotificationState;

import java.time.LocalDateTime;

/**
 * Stand-in written from its implementer (DisruptionNotificationRepository3) and callers: the store
 * of the disruption notification state. save and observeDisruptions are the names
 * DisruptionNotificationRepository and SwitchSupplier use for saveState and observeState.
 */
public interface DisruptionRepository {
    Single<DisruptionNotificationState> observeStateAt(LocalDateTime localDateTime);

    Single<DisruptionNotificationState> updateNotificationFlag(boolean enabled);

    Completable saveState(DisruptionNotificationState state);

    Single<DisruptionNotificationState> observeState();

    default Completable save(DisruptionNotificationState state) {
        return saveState(state);
    }

    default Single<DisruptionNotificationState> observeDisruptions() {
        return observeState();
    }
}
