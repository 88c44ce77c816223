/*
 * Version 2 geo API: the configuration, a trip polyline chosen by geoRouteId and returned as text,
 * and a typed PoiDto for each id.
 */
package ch.sbb.mobile.android.vnext.common.backend.services.mobserv

import ch.sbb.mobile.android.vnext.common.dto.GeoConfigV2Dto
import ch.sbb.mobile.android.vnext.common.dto.timetable.PoiDto

import com.cyletec.RuntimeMarker2

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface GeoServiceV2 {

    @RuntimeMarker2
    @GET("api/geo/v2/configuration")
    suspend fun getConfigurationV2(): GeoConfigV2Dto

    @RuntimeMarker2
    @GET("api/geo/v2/trips/{tripId}/polyline")
    suspend fun getTripGeoJsonV2(
        @Path("tripId") tripId: String,
        @Query("geoRouteId") geoRouteId: String
    ): String

    /**
     * The {poi-id} segment is filled from sharingId and URL-encoded like any other path value.
     */
    @RuntimeMarker2
    @GET("api/geo/v2/poi/{poi-id}")
    suspend fun getPoiV2(
        @Path("poi-id") sharingId: String,
    ): PoiDto
}
