package ch.sbb.mobile.android.vnext.common.backend.services.mobserv

import com.cyletec.RuntimeMarker
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Short url service
 */
interface ShortUrlService {
    /**
     * Get a short url to a trip
     *
     * @param tripId Identifier of the searchedTrip
     * @param scheme Scheme
     * @return the short URL String
     */
    @RuntimeMarker
    @GET("api/shorturl/v1/shorten-tripid/{tripId}")
    suspend fun getTripShortUrl(
        @Path("tripId", encoded = true) tripId: String,
        @Query("scheme") scheme: String,
    ): String
}
