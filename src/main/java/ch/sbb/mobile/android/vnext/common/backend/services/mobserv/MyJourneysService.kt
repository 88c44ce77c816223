package ch.sbb.mobile.android.vnext.common.backend.services.mobserv

import ch.sbb.mobile.android.vnext.common.dto.PastAndFutureTripsDto
import ch.sbb.mobile.android.vnext.common.dto.TimetableChangeInfoboxDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDirection
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRoutePlannedTripsDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteStateDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteTripsDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRouteVersionDto
import ch.sbb.mobile.android.vnext.common.dto.commuting.CommutingRoutesListDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.time.DayOfWeek
import java.util.ArrayList

/**
 * My Journeys service
 */
@Suppress("ComplexInterface")
interface MyJourneysService {
    /**
     * Call the my-journeys endpoint for a given trip
     *
     * @param registrationId the registration id
     * @param commutingRouteId the commuting route id
     * @param direction the direction
     * @param commutingRouteTripId the commuting route trip id
     * @param timetableV2 the timetableV2
     */
    @GET("api/my-journeys/v5/registrations/{registrationId}/commuting-routes/{commutingRouteId}/trips")
    suspend fun getMyJourneysTrips(
        @Path("registrationId") registrationId: String,
        @Path("commutingRouteId") commutingRouteId: String,
        @Query("direction") direction: CommutingRouteDirection,
        @Query("commutingRouteTripId") commutingRouteTripId: String,
        @Query("timetableV2") timetableV2: Boolean,
    ): CommutingRouteTripsDto

    /**
     * Call the my-journeys endpoint for past or future trips
     *
     * @param registrationId the registration id
     * @param commutingRouteId the commuting route id
     * @param direction the direction
     * @param pagingCursor the pagingCursor
     * @param scrollBack the scrollBack
     * @param timetableV2 the timetableV2
     */
    @GET("api/my-journeys/v5/registrations/{registrationId}/commuting-routes/{commutingRouteId}/trips/scroll")
    suspend fun getMyJourneysEarlierOrLaterTrips(
        @Path("registrationId") registrationId: String,
        @Path("commutingRouteId") commutingRouteId: String,
        @Query("direction") direction: CommutingRouteDirection,
        @Query("pagingCursor") pagingCursor: String,
        @Query("scrollBack") scrollBack: Boolean,
        @Query("timetableV2") timetableV2: Boolean,
    ): CommutingRouteTripsDto

    /**
     * Call the my-journeys state endpoint for a given trip
     *
     * @param registrationId the registration id
     * @param commutingRouteId the commuting route id
     * @param direction the direction
     * @param occurrenceDate the date for search
     */
    @GET("api/v4/my-journeys/registrations/{registrationId}/commuting-routes/{commutingRouteId}/trips/state")
    suspend fun getMyJourneysTripsState(
        @Path("registrationId") registrationId: String,
        @Path("commutingRouteId") commutingRouteId: String,
        @Query("direction") direction: CommutingRouteDirection,
        @Query("occurrenceDate") occurrenceDate: String,
    ): CommutingRouteStateDto

    /**
     * Get planned trips for Commuting Routes
     *
     * @param registrationId the registration id
     * @param commutingRouteId the commuting route id
     *
     */
    @GET("api/v4/my-journeys/planned-trips")
    suspend fun getMyJourneysPlannedTrips(
        @Query("registrationId") registrationId: String,
        @Query("commutingRouteId") commutingRouteId: String,
        @Query("from") from: String,
        @Query("fromId") fromId: String,
        @Query("fromType") fromType: String,
        @Query("to") to: String,
        @Query("toId") toId: String,
        @Query("toType") toType: String,
        @Query("via0") via0: String,
        @Query("via0Id") via0Id: String,
        @Query("via0Type") via0Type: String,
        @Query("via1") via1: String,
        @Query("via1Id") via1Id: String,
        @Query("via1Type") via1Type: String,
        @Query("via2") via2: String,
        @Query("via2Id") via2Id: String,
        @Query("via2Type") via2Type: String,
        @Query("outwardsEarliest") outwardsEarliest: String,
        @Query("outwardsLatest") outwardsLatest: String,
        @Query("backwardsEarliest") backwardsEarliest: String,
        @Query("backwardsLatest") backwardsLatest: String,
        @Query("backwards") backwards: Boolean,
        @Query("daysOfWeek") daysOfWeek: ArrayList<DayOfWeek>,
    ): CommutingRoutePlannedTripsDto

    /**
     * Get the registered Commuting Routes.
     *
     * @param registrationId the registration id
     * @param includeVersion whether the Commuting Routes Versions are requested
     */
    @GET("api/v4/my-journeys/registrations/{registrationId}/commuting-routes")
    suspend fun getMyJourneysRegistrations(
        @Path("registrationId") registrationId: String,
        @Query("includeVersion") includeVersion: Boolean,
    ): CommutingRoutesListDto

    /**
     * Get a specific Commuting Route.
     *
     * @param registrationId the registration id
     * @param commutingRouteId the commuting route id
     */
    @GET("api/v4/my-journeys/registrations/{registrationId}/commuting-routes/{commutingRouteId}")
    suspend fun getMyJourneysRegistrations(
        @Path("registrationId") registrationId: String,
        @Path("commutingRouteId") commutingRouteId: String,
    ): CommutingRouteDto

    /**
     * Create a new Commuting Route
     *
     * @param registrationId the registration id
     * @param commutingRouteId the commuting route id
     * @param dto the new Commuting Route
     */
    @POST("api/v4/my-journeys/registrations/{registrationId}/commuting-routes/{commutingRouteId}")
    suspend fun postMyJourneysRegistrations(
        @Path("registrationId") registrationId: String,
        @Path("commutingRouteId") commutingRouteId: String,
        @Body dto: CommutingRouteDto,
    ): CommutingRouteVersionDto

    /**
     * Update the Commuting Route and the Commuting Route versions
     *
     * @param registrationId the registration id
     * @param commutingRouteId the commuting route id
     * @param dto the new Commuting Route with Commuting Route version information
     */
    @PUT("api/v4/my-journeys/registrations/{registrationId}/commuting-routes/{commutingRouteId}")
    suspend fun putMyJourneysRegistrations(
        @Path("registrationId") registrationId: String,
        @Path("commutingRouteId") commutingRouteId: String,
        @Body dto: CommutingRouteDto,
    ): CommutingRouteVersionDto

    /**
     * Delete the Commuting Route and the Commuting Route versions with the given ids.
     *
     * @param registrationId the registration id
     * @param commutingRouteId the commuting route id
     */
    @DELETE("api/v4/my-journeys/registrations/{registrationId}/commuting-routes/{commutingRouteId}")
    suspend fun deleteMyJourneysRegistrations(
        @Path("registrationId") registrationId: String,
        @Path("commutingRouteId") commutingRouteId: String,
    ): Response<Unit>

    /**
     * Suspend notifications for trips of the commuting route.
     *
     * @param registrationId the registration id
     * @param commutingRouteId the commuting route id
     * @param suspended the boolean to enable or disable suspension of trips
     */
    @PUT("api/v4/my-journeys/registrations/{registrationId}/commuting-routes/{commutingRouteId}/suspend-notifications")
    suspend fun putMyJourneysRegistrations(
        @Path("registrationId") registrationId: String,
        @Path("commutingRouteId") commutingRouteId: String,
        @Query("suspended") suspended: Boolean,
    ): Response<Unit>

    /**
     * Register single trips
     *
     * @param registrationId the registration id
     * @param dto single trips to register
     */
    @POST("api/v4/my-journeys/single-trips")
    suspend fun postMyJourneysSingleTrips(
        @Query("registrationId") registrationId: String,
        @Body dto: PastAndFutureTripsDto,
    ): Response<PastAndFutureTripsDto?>

    /**
     * Check the single trips
     *
     * @param registrationId the registration id
     * @param etag used to retrieve only updated data
     */
    @HEAD("api/v4/my-journeys/single-trips")
    suspend fun headMyJourneysSingleTrips(
        @Query("registrationId") registrationId: String,
        @Header("ETag") etag: String,
    ): Response<Unit?>

    /**
     * Get the timetable change infobox detail of a Commuting Route
     *
     * @param registrationId the registration id
     * @param commutingRouteId the commuting route id
     */
    @GET("api/v4/my-journeys/registrations/{registrationId}/commuting-routes/{commutingRouteId}/infobox-detail")
    suspend fun getMyJourneysInfoboxDetail(
        @Path("registrationId") registrationId: String,
        @Path("commutingRouteId") commutingRouteId: String,
    ): TimetableChangeInfoboxDto
}
