package com.cyletec;

import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.VibeJourneyIntent;

import java.time.Instant;
import java.util.List;
import io.reactivex.rxjava3.core.Completable;

public interface VibeJourneyRepository {
    SingleResult<List<Envelope<VibeJourney>>> getJourneys();

    ValueStream<Instant> getLastUpdate(UserDataType userDataType);

    SingleResult<List<VibeJourneyIntent>> getIntents(List<String> list);

    SingleResult<List<RangingEvent>> getJourneyLegs(UserDataType userDataType);

    ValueStream<Boolean> observeActive();

    /**
     * By default this only calls setJourneyActive for the given type with active set to false.
     * Implementations may override it.
     */
    default Completable observeJourneyState(UserDataType userDataType) {
        return setJourneyActive(userDataType, false);
    }

    SingleResult<Boolean> hasActiveJourney();

    Completable setJourneyActive(UserDataType userDataType, boolean active);

    Completable updateJourneyState(UserDataType userDataType, EntityType entityType);
}
