package com.cyletec;

import com.cyletec.model.domain.journey.prediction.JourneyPrediction;
import com.cyletec.model.domain.place.GeoPosition;

import java.util.List;
import io.reactivex.rxjava3.core.Single;

/**
 * Predicts journeys that may start at a given position.
 */
@Deprecated(forRemoval = true)
public interface JourneyPredictor {

    /**
     * Returns the predicted journeys that start from the given origin position.
     */
    Single<List<JourneyPrediction>> predictJourneys(GeoPosition originPosition);
}
