package com.cyletec.internal;

import com.cyletec.CheckinInfo;
import com.cyletec.Monitor;
import com.cyletec.SensingRegion;
import com.cyletec.SyncRequest;
import com.cyletec.TransitNodes;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import io.reactivex.rxjava3.core.Single;

/**
 * A low-level API calling for backend API of sensors.
 */
public interface SensingApi {

    /**
     * Sends a {@link Monitor} object to the endpoint.
     *
     * @param trackingEvent the {@link Monitor} to be send to API
     * @return the {@link Single}, acting as the callback when the API returns with
     *     {@link CheckinInfo} result
     */
    @POST("v2/sensor-data")
    Single<CheckinInfo> postSensorData(@Body Monitor trackingEvent);

    /**
     * Gets the sensing region configuration.
     *
     * @return the {@link Single}, acting as the callback when the API returns with
     *     {@link SensingRegion} result
     */
    @GET("v1/sensing-region")
    Single<SensingRegion> fetchSensingRegion();

    /**
     * Gets the transit nodes for a location.
     *
     * @param geohash the location to query the stops
     * @return the {@link Single}, acting as the callback when the API returns with
     *     {@link TransitNodes} result
     */
    @Headers("content-type: application/json")
    @GET("v1/transit-nodes")
    Single<TransitNodes> fetchTransitNodes(@Query("geohash") final String geohash);

    /**
     * Obtains the information regarding {@link SyncRequest}.
     *
     * @param version the version that you have cached
     * @return the {@link Single}, acting as the callback when the API returns with
     *     {@link SyncRequest} result wrapped in the HTTP response.
     */
    @GET("v2/still-sailing")
    Single<Response<SyncRequest>> fetchStillSailing(@Header("If-None-Match") final String version);
}
