package com.cyletec;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Stand-in for the journey-request source JourneyTracker sends its trigger requests to and
 * internal/NotificationProvider observes, written from those callers.
 */
public interface JourneyStateSource {

    Single<JourneyState4> getLastRequest();

    Completable request(JourneyState4 state);

    Observable<JourneyState4> observeStates();

    BehaviorSubject<JourneyState4> currentState();

    Completable stop();
}
