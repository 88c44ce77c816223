/*
 * Retrofit endpoint that POSTs an active-journey request as the JSON body and completes with no
 * result.
 */
package com.cyletec.internal;

import com.cyletec.ActiveJourneyRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.rxjava3.core.Completable;

public interface ActiveJourneyApi {
    @POST("v1/facts/active-journey")
    Completable postActiveJourney(@Body ActiveJourneyRequest activeJourneyRequest);
}
