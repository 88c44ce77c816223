/*
 * Retrofit interface for journey planning, transport trips, points of interest, departures and
 * stops. RetrofitServices.getRoutingApi creates it over both the access-token and the API-key
 * clients. Every method returns an RxJava Single.
 */
package com.cyletec.internal;

import com.cyletec.ApiResponse;
import com.cyletec.JourneyPlanRequest;
import com.cyletec.model.domain.place.Stop;
import com.cyletec.model.domain.routing.Departure;
import com.cyletec.model.domain.routing.TransportTrip;
import com.cyletec.PoisResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import io.reactivex.rxjava3.core.Single;

public interface TransportApi {
    @POST("v2/journey")
    Single<ApiResponse<AlternativeJourneysResponse>> planJourney(
        @Body JourneyPlanRequest journeyRequest
    );

    /**
     * Uses the same POST endpoint as planJourney, with a different request body type and response
     * type.
     */
    @POST("v2/journey")
    Single<ApiResponse<JourneySearchResult>> planAlternativeJourney(
        @Body JourneyRequest journeyRequest
    );

    @GET("v1/transport-trips/{tripId}")
    Single<ApiResponse<TransportTrip>> getTransportTrip(
        @Path("tripId") String tripId,
        @QueryMap Map<String, String> filters
    );

    @GET("v2/pois")
    Single<PoisResponse> getPois(@QueryMap Map<String, String> params);

    /**
     * Conditional fetch: the ETag goes in If-None-Match, and the cache-control header asks caches
     * neither to answer from nor keep a copy. Returning Response exposes the status code, so a 304
     * Not Modified can be detected; its body is null.
     */
    @GET("v2/pois")
    @Headers("cache-control: no-cache, no-store")
    Single<Response<PoisResponse>> getPoisIfChanged(
        @Header("If-None-Match") String etag,
        @QueryMap Map<String, String> params
    );

    @GET("v1/departures")
    Single<ApiResponse<List<Departure>>> getDepartures(@QueryMap Map<String, String> params);

    @GET("v1/stops")
    Single<ApiResponse<List<Stop>>> getStops(@QueryMap Map<String, String> params);
}
