package com.cyletec.internal;

import com.cyletec.Activation;
import com.cyletec.ApiResponse;
import com.cyletec.LocationUpdate;
import com.cyletec.TimestampedWaypoint;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;

/**
 * A low-level API calling for backend API of waypoints, such as check-ins, check-outs,
 * activations and deactivations.
 */
public interface WaypointApi {
    /**
     * Sends a {@link CheckInEvent} object to the endpoint.
     *
     * @param trackingEvent the {@link CheckInEvent} to be send to API
     *
     * @return the {@link Single}, acting as the callback when the API returns with
     *     {@link LocationUpdate} result
     */
    @POST("/v1/waypoints/check-in")
    Single<ApiResponse<LocationUpdate>> checkIn(
            @Body TimestampedWaypoint<CheckInEvent> trackingEvent);

    /**
     * Sends a {@link VisitEvent} object for the check-out to the endpoint.
     *
     * @param trackingEvent the {@link VisitEvent} to be send to API
     *
     * @return the {@link Completable}, acting as the callback when the API returns
     */
    @POST("/v1/waypoints/check-out")
    Completable checkOut(@Body TimestampedWaypoint<VisitEvent> trackingEvent);

    /**
     * Fetches the current check-in.
     *
     * @return a {@link Maybe2} containing a {@link LocationUpdate}, wrapped around
     *     {@link ApiResponse}
     */
    @Headers("content-type: application/json")
    @GET("/v1/waypoints/check-in")
    Maybe<ApiResponse<LocationUpdate>> fetchCheckIn();

    /**
     * Sends a {@link WaypointActivationEvent} object to the endpoint.
     *
     * @param trackingEvent the {@link WaypointActivationEvent} to be send to API
     *
     * @return the {@link Single}, acting as the callback when the API returns with
     *     {@link Activation} result
     */
    @POST("/v1/waypoints/activation")
    Single<ApiResponse<Activation>> activate(
            @Body TimestampedWaypoint<WaypointActivationEvent> trackingEvent);

    /**
     * Fetches the current activation.
     *
     * @return a {@link Maybe2} containing an instance of {@link Activation}, wrapped around
     *     {@link ApiResponse}
     */
    @Headers("content-type: application/json")
    @GET("/v1/waypoints/activation")
    Maybe<ApiResponse<Activation>> fetchActivation();

    /**
     * Sends a {@link DeactivateWaypointEvent} object to the endpoint.
     *
     * @param waypointDeactivation the {@link DeactivateWaypointEvent} to be sent to API
     *
     * @return the {@link Completable}, acting as the callback when the API returns
     */
    @POST("/v1/waypoints/deactivation")
    Completable deactivateWaypoints(@Body
                                    final TimestampedWaypoint<DeactivateWaypointEvent>
                                            waypointDeactivation);
}
