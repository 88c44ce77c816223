/*
 * Retrofit API for geo data: the v1 configuration, a trip's GeoJSON as raw text, and untyped
 * point-of-interest details per category.
 */
package ch.sbb.mobile.android.vnext.common.backend.services.mobserv

import ch.sbb.mobile.android.vnext.common.dto.GeoConfigDto
import ch.sbb.mobile.android.vnext.common.model.AccessMode

import com.cyletec.RuntimeMarker2

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface GeoService {

    @RuntimeMarker2
    @GET("api/geo/v1/configuration")
    suspend fun getConfiguration(): GeoConfigDto

    /**
     * Declared as String, so the GeoJSON is passed on as text; accessMode goes through Retrofit's
     * string conversion.
     */
    @RuntimeMarker2
    @GET("api/geo/v1/trips/{tripId}")
    suspend fun getTripGeoJson(
        @Path("tripId") tripId: String,
        @Query("accessMode") accessMode: AccessMode
    ): String

    /**
     * The five detail calls differ only in their path prefix. Each puts sharingId into the {sbbId}
     * segment and returns Any, which callers must cast.
     */
    @RuntimeMarker2
    @GET("api/geo/v1/car-sharing/{sbbId}")
    suspend fun getCarSharingPoiDetail(
        @Path("sbbId") sharingId: String
    ): Any

    @RuntimeMarker2
    @GET("api/geo/v1/bike-sharing/{sbbId}")
    suspend fun getBikeSharingPoiDetail(
        @Path("sbbId") sharingId: String
    ): Any

    @RuntimeMarker2
    @GET("api/geo/v1/on-demand/{sbbId}")
    suspend fun getOnDemandPoiDetail(
        @Path("sbbId") sharingId: String
    ): Any

    @RuntimeMarker2
    @GET("api/geo/v1/park-and-rail/{sbbId}")
    suspend fun getParkAndRailPoiDetail(
        @Path("sbbId") sharingId: String
    ): Any

    @RuntimeMarker2
    @GET("api/geo/v1/bike-parking/{sbbId}")
    suspend fun getBikeParkingMapPoiDetail(
        @Path("sbbId") sharingId: String
    ): Any
}
