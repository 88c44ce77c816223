/*
 * Reactive contract for disruption notifications. It dismisses by a string key, reads and saves a
 * DisruptionNotificationState, and updates a subscription from a string and a string map,
 * answering with a Boolean.
 */
package com.cyletec;

import com.cyletec.model.domain.journey.notification.DisruptionNotificationState;

import java.util.Map;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface DisruptionNotificationService extends Marker17 {
    Completable dismiss(String str);

    Single<DisruptionNotificationState> getState();

    Completable saveState(DisruptionNotificationState disruptionNotificationState);

    Single<Boolean> updateSubscription(String str, Map<String, String> map);
}
