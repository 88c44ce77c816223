package com.cyletec;

import com.cyletec.model.domain.journey.VibeJourney;

import java.util.Map;

/**
 * Fetches and stores journey graphs, each result delivered as a SingleResult.
 */
public interface JourneyGraphSource {
    SingleResult<JourneyGraph> fetchJourney(String id);

    String buildCacheKey(JourneyState state);

    SingleResult<JourneyGraph> saveJourney(VibeJourney journey, Map<String, RouteProximityMatcher> matchers);
}
