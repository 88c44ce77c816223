package com.cyletec;

import com.cyletec.model.domain.journey.VibeJourney;

import java.util.Map;
import io.reactivex.rxjava3.core.Single;

/**
 * Fetches and stores journey graphs, each result delivered as a SingleResult.
 */
public interface JourneyGraphSource {
    Single<JourneyGraph> fetchJourney(String id);

    String buildCacheKey(JourneyState2 state);

    Single<JourneyGraph> saveJourney(VibeJourney journey, Map<String, RouteProximityMatcher> matchers);
}
