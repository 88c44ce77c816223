package ch.sbb.mobile.android.vnext.common.backend.services.mobserv

import ch.sbb.mobile.android.vnext.common.dto.DepartureBoardDto
import ch.sbb.mobile.android.vnext.common.dto.ListOfPlaceDto
import ch.sbb.mobile.android.vnext.common.dto.journeycompanion.AlternativeTripSearchResponseDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.CompoundTrainResponseDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.FormationsResponseDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.ItineraryDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripDto
import ch.sbb.mobile.android.vnext.common.dto.timetable.TripSearchResponseDto
import com.cyletec.ItineraryType as NavigationTarget
import com.cyletec.RuntimeMarker
import com.cyletec.TimetableEventType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Timetable service
 */
interface TimetableService {
    /**
     * Get trips
     *
     * @param departureReference reference for departure place
     * @param departureName name for departure place
     * @param arrivalReference reference for arrival place
     * @param arrivalName name for arrival place
     * @param searchDate date of search
     * @param searchTime time of search
     * @param searchDateTimeType type of search date time
     * @param transportModes List of available transport modes
     * @param viaReference0 first reference for via place
     * @param viaReference1 second reference for via place
     * @param viaReference2 third reference for via place
     * @param viaName0 first name for via place
     * @param viaName1 second name for via place
     * @param viaName2 third name for via place
     * @param accessibility (optional), an accessibility filter
     * @param noticeAttributes (optional), a notice attributes filter
     * @param pagingCursor (optional), the page cursor for a next search request call
     * @param walkSpeed (optional), the walking speed
     * @param useCase identifier of the use case
     * @param includeOnDemand whether on-demand services are included
     *
     * @return Searched trip composed of a list of results paginated by cursor
     */
    @RuntimeMarker
    @GET("api/timetable/v2/trips")
    suspend fun getTrips(
        @Query("departureReference") departureReference: String,
        @Query("departureName") departureName: String,
        @Query("arrivalReference") arrivalReference: String,
        @Query("arrivalName") arrivalName: String,
        @Query("searchDate") searchDate: String,
        @Query("searchTime") searchTime: String,
        @Query("searchDateTimeType") searchDateTimeType: TimetableEventType,
        @Query("transportModes") transportModes: String,
        @Query("viaReference0") viaReference0: String?,
        @Query("viaReference1") viaReference1: String?,
        @Query("viaReference2") viaReference2: String?,
        @Query("viaName0") viaName0: String?,
        @Query("viaName1") viaName1: String?,
        @Query("viaName2") viaName2: String?,
        @Query("accessibility") accessibility: String?,
        @Query("noticeAttributes") noticeAttributes: String?,
        @Query("pagingCursor") pagingCursor: String?,
        @Query("walkSpeed") walkSpeed: Int?,
        @Header("USE-CASE") useCase: NavigationTarget,
        @Query("includeOnDemand") includeOnDemand: Boolean,
    ): TripSearchResponseDto

    /**
     * Get an alternative for a given trip
     *
     * @param tripId identifier of a trip
     * @param useCase identifier of the use case
     *
     * @return a Searched Trip result
     */
    @RuntimeMarker
    @GET("api/timetable/v2/trips/{id}/alternative")
    suspend fun getAlternativeTrip(
        @Path("id") tripId: String,
        @Header("USE-CASE") useCase: NavigationTarget,
    ): AlternativeTripSearchResponseDto

    /**
     * Get a trip
     *
     * @param tripId identifier of a trip
     * @param date date of the trip
     * @param etag used to retrieve only updated data
     * @param useCase identifier of the use case
     *
     * @return a trip
     */
    @RuntimeMarker
    @GET("api/timetable/v2/trips/{id}")
    suspend fun getTrip(
        @Path("id") tripId: String,
        @Query("date") date: String?,
        @Header("If-None-Match") etag: String?,
        @Header("USE-CASE") useCase: NavigationTarget,
    ): Response<TripDto?>

    /**
     * Get formations.
     *
     * @param tripId the requested trip id as per {@link TripDto} id
     * @return see {@link FormationsResponseDto}
     */
    @RuntimeMarker
    @GET("api/timetable/v2/trips/{tripId}/formations")
    suspend fun getTrainFormations(
        @Path("tripId") tripId: String,
        @Header("USE-CASE") useCase: NavigationTarget,
    ): FormationsResponseDto

    /**
     * Get all available formations with the given url. Use
     * [getTrainFormations] if possible.
     *
     * @param path the path to be called
     * @param queryMap the queryMap to be set
     * @param useCase identifier of the use case
     * @return see [CompoundTrainResponseDto]
     */
    @RuntimeMarker
    @GET("{path}")
    suspend fun getTrainFormation(
        @Path("path", encoded = true) path: String,
        @QueryMap queryMap: Map<String, String>,
        @Header("USE-CASE") useCase: NavigationTarget,
    ): CompoundTrainResponseDto

    /**
     * Get an itinerary
     *
     * @param path The path to be called
     * @param queryMap The queryMap to be set
     * @param useCase  identifier of the use case
     * @return see [ItineraryDto]
     */
    @RuntimeMarker
    @GET("{path}")
    suspend fun getItinerary(
        @Path("path", encoded = true) path: String,
        @QueryMap queryMap: Map<String, String>,
        @Header("USE-CASE") useCase: NavigationTarget,
    ): ItineraryDto

    /**
     * Get a list of locations
     *
     * @param searchQuery    query used for the search
     * @param placeTypes     list of Place types
     * @param maxResults the max result count
     * @return see {@link ListOfPlaceDto}
     */
    @RuntimeMarker
    @GET("api/timetable/v2/places")
    suspend fun getLocations(
        @Query("searchText") searchQuery: String,
        @Query("placeTypes") placeTypes: List<String>,
        @Query("maxResults") maxResults: Int?,
    ): ListOfPlaceDto

    /**
     * Get departures
     *
     * @param departureStopPlaceName name of the departure stop place
     * @param departureStopPlaceReference reference of the departure stop place
     * @param directionStopPlaceName name of the direction stop place
     * @param directionStopPlaceReference reference of the direction stop place
     * @param searchVehicleTypes the searched vehicle types
     * @param departureDateTime the departure date time
     * @return see {@link DepartureBoardDto}
     */
    @RuntimeMarker
    @GET("api/timetable/v2/departure-boards")
    suspend fun getDepartures(
        @Query("departureStopPlaceName") departureStopPlaceName: String,
        @Query("departureStopPlaceReference") departureStopPlaceReference: String,
        @Query("directionStopPlaceName") directionStopPlaceName: String?,
        @Query("directionStopPlaceReference") directionStopPlaceReference: String?,
        @Query("searchVehicleTypes") searchVehicleTypes: String?,
        @Query("departureDateTime") departureDateTime: String?,
    ): DepartureBoardDto

    /**
     * Get departures by location
     *
     * @param latitude the latitude where to search
     * @param longitude the longitude where to search
     * @param radiusInMeter the radius where to search
     * @return the departure board
     */
    @RuntimeMarker
    @GET("api/timetable/v2/positions/{latitude}/{longitude}/departure-boards")
    suspend fun getDeparturesByLocation(
        @Path("latitude") latitude: Double,
        @Path("longitude") longitude: Double,
        @Query("radiusInMeter") radiusInMeter: Int?,
    ): DepartureBoardDto
}
