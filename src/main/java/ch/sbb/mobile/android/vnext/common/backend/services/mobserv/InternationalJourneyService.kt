/*
 * Declares Retrofit endpoints for international travel: a suspending GET for traveler cards and a
 * suspending POST that sends a connection request and returns the matching connections.
 */
package ch.sbb.mobile.android.vnext.common.backend.services.mobserv

import ch.sbb.mobile.android.vnext.common.dto.TravelCardCountryListDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionRequestDto
import ch.sbb.mobile.android.vnext.common.dto.international.InternationalConnectionsDto
import com.cyletec.RuntimeMarker
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface InternationalJourneyService {

    @RuntimeMarker
    @GET("api/commerce-international/v1/traveler-cards")
    suspend fun getInternationalTravelcards(): TravelCardCountryListDto

    /**
     * The request DTO is serialized as the JSON body, so a converter for it must be registered on
     * the Retrofit instance.
     */
    @RuntimeMarker
    @POST("api/commerce-international/v1/route-offers")
    suspend fun getInternationalConnections(
        @Body body: InternationalConnectionRequestDto
    ): InternationalConnectionsDto
}
