/*
 * Retrofit interface that fetches a list of journey predictions; it is deprecated and marked for
 * removal.
 */
package com.cyletec.internal;

import com.cyletec.ApiResponse;
import com.cyletec.model.domain.journey.prediction.JourneyPrediction;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import io.reactivex.rxjava3.core.Single;

@Deprecated(forRemoval = true)
public interface JourneyPredictionsApi {

    /**
     * Each map entry becomes one query parameter, so filters are passed as name-value pairs.
     */
    @GET("v1/journey-predictions")
    Single<ApiResponse<List<JourneyPrediction>>> getJourneyPredictions(
            @QueryMap Map<String, String> filterBy);
}
