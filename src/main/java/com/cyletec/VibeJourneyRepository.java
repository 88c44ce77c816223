/*
 * Declares reads and writes for journey data as RxJava types: one-shot lists and flags come as
 * Single, writes as Completable, and changing values as ValueStream. Most calls are keyed by a
 * UserDataType.
 */
package com.cyletec;

import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.VibeJourneyIntent;

import java.time.Instant;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface VibeJourneyRepository {
    Single<List<Envelope<VibeJourney>>> getJourneys();

    ValueStream<Instant> getLastUpdate(UserDataType userDataType);

    Single<List<VibeJourneyIntent>> getIntents(List<String> list);

    Single<List<RangingEvent>> getJourneyLegs(UserDataType userDataType);

    ValueStream<Boolean> observeActive();

    /**
     * This default does not observe anything: it calls setJourneyActive with false, so unless an
     * implementation overrides it, the journey is marked inactive.
     */
    default Completable observeJourneyState(UserDataType userDataType) {
        return setJourneyActive(userDataType, false);
    }

    Single<Boolean> hasActiveJourney();

    Completable setJourneyActive(UserDataType userDataType, boolean active);

    Completable updateJourneyState(UserDataType userDataType, EntityType entityType);
}
