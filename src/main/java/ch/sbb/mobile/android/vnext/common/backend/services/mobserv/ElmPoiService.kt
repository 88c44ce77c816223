/*
 * Declares Retrofit calls that each fetch the detail of one map point of interest by its sbbId:
 * bike parking, bike sharing, car sharing, on-demand and park-and-rail. Each is a suspend function
 * that returns its own decoded DTO, so a non-2xx response surfaces as an exception rather than as
 * a value.
 */
package ch.sbb.mobile.android.vnext.common.backend.services.mobserv

import ch.sbb.mobile.android.vnext.common.dto.BikeParkingMapPoiDetailDto
import ch.sbb.mobile.android.vnext.common.dto.BikeSharingMapPoiDetailDto
import ch.sbb.mobile.android.vnext.common.dto.CarSharingMapPoiDetailDto
import ch.sbb.mobile.android.vnext.common.dto.OnDemandMapPoiDetailDto
import ch.sbb.mobile.android.vnext.common.dto.ParkAndRailMapPoiDetailDto

import com.cyletec.RuntimeMarker2 as MobservEndpoint
import retrofit2.http.GET
import retrofit2.http.Path

interface ElmPoiService {

    @MobservEndpoint
    @GET("api/v4/elm-poi/bike-parking/{sbbId}")
    suspend fun getBikeParkingMapPoiDetail(@Path("sbbId") sbbId: String): BikeParkingMapPoiDetailDto

    @MobservEndpoint
    @GET("api/v4/elm-poi/bike-sharing/{sbbId}")
    suspend fun getBikeSharingPoiDetail(@Path("sbbId") sbbId: String): BikeSharingMapPoiDetailDto

    /**
     * Despite the method name, this call requests the mobility path, not a car-sharing one.
     */
    @MobservEndpoint
    @GET("api/v4/elm-poi/mobility/{sbbId}")
    suspend fun getCarSharingPoiDetail(@Path("sbbId") sbbId: String): CarSharingMapPoiDetailDto

    @MobservEndpoint
    @GET("api/v4/elm-poi/on-demand/{sbbId}")
    suspend fun getOnDemandPoiDetail(@Path("sbbId") sbbId: String): OnDemandMapPoiDetailDto

    @MobservEndpoint
    @GET("api/v4/elm-poi/park-and-rail/{sbbId}")
    suspend fun getParkAndRailPoiDetail(@Path("sbbId") sbbId: String): ParkAndRailMapPoiDetailDto
}
