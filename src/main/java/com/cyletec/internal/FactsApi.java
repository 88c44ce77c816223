/*
 * Retrofit interface that reads a fact by its label; both methods call the same URL but map the
 * body to different types.
 */
package com.cyletec.internal;

import com.cyletec.ApiEnvelope;
import com.cyletec.model.domain.journey.VibeJourney;
import com.cyletec.model.domain.journey.VibeJourneyIntent;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import io.reactivex.rxjava3.core.Single;

public interface FactsApi {

    String FACT_LABEL_KEY = "factLabel";
    String FACT_PATH = "v1/facts/{" + FACT_LABEL_KEY + '}';

    @GET(FACT_PATH)
    Single<Response<ApiEnvelope<VibeJourneyIntent>>> getFactIntent(@Path(FACT_LABEL_KEY) String factLabel);

    @GET(FACT_PATH)
    Single<ApiEnvelope<VibeJourney>> getFactJourney(@Path(FACT_LABEL_KEY) String factLabel);
}
