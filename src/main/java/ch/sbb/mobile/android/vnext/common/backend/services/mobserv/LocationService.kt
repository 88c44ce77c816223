/*
 * Declares Retrofit suspend calls that return a ListOfPlaceDto, either from a text search for a
 * place or from places near a coordinate.
 */
package ch.sbb.mobile.android.vnext.common.backend.services.mobserv

import ch.sbb.mobile.android.vnext.common.dto.ListOfPlaceDto

import com.cyletec.RuntimeMarker2 as MobservEndpoint
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LocationService {
    /**
     * Retrofit leaves out a query parameter whose value is null, so null for onlyHaltestellen or
     * maxResults sends no such parameter.
     */
    @MobservEndpoint
    @GET("api/v4/location/search/{standort}")
    suspend fun getLocationSearch(@Path("standort") standort: String, @Query("onlyHaltestellen") onlyHaltestellen: Boolean?) : ListOfPlaceDto

    @MobservEndpoint
    @GET("api/v4/location/nearby/{latitude}/{longitude}")
    suspend fun getLocationNearby(@Path("latitude") latitude: Long, @Path("longitude") longitude: Long, @Query("maxResults") maxResults: Int?) : ListOfPlaceDto
}
