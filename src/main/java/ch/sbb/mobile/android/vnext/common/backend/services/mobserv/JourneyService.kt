/*
 * Retrofit interface that fetches a short URL string for one connection, identified by tripId.
 */
package ch.sbb.mobile.android.vnext.common.backend.services.mobserv

import com.cyletec.RuntimeMarker2 as RequestMarker
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface JourneyService {

    @RequestMarker
    @GET("api/v4/journey/connections/{tripId}/short-url")
    suspend fun getJourneyTripsShortUrl(
        @Path(value = "tripId", encoded = true)
        tripId: String,
        @Query("scheme") scheme: String?
    ): String
}
