/*
 * Retrofit API for cockpit data. Overview, shared overview and position are read as untyped Any
 * bodies that callers must cast, and beacon feedback is posted with no result.
 */
package ch.sbb.mobile.android.vnext.common.backend.services.mobserv

import ch.sbb.mobile.android.vnext.common.dto.FeedbackIBeaconRequestDto

import com.cyletec.RuntimeMarker2

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

internal interface CockpitService {

    @RuntimeMarker2
    @GET("api/v4/cockpit/overview/{major}")
    suspend fun getCockpitOverview(
        @Path("major") major: Int,
        @Query("sendAllVehicles") sendAllVehicles: Boolean,
        @Query("timetableV2") timetableV2: Boolean
    ): Any

    /**
     * encoded = true inserts path verbatim, so slashes in it add URL segments; each queries entry
     * becomes one query parameter.
     */
    @RuntimeMarker2
    @GET("api/v4/cockpit/shared/{path}")
    suspend fun getSharedCockpitOverview(
        @Path("path", encoded = true) path: String,
        @QueryMap queries: Map<String, String>,
        @Query("timetableV2") timetableV2: Boolean
    ): Any

    @RuntimeMarker2
    @GET("api/v4/cockpit/position/{major}")
    suspend fun getTrainPosition(
        @Path("major") major: Int
    ): Any

    /**
     * With no return type, a 2xx reply counts as success and any other status throws
     * HttpException.
     */
    @RuntimeMarker2
    @POST("api/v4/cockpit/beaconfeedback")
    suspend fun uploadBeaconFeedback(
        @Body beaconFeedback: FeedbackIBeaconRequestDto
    )
}
