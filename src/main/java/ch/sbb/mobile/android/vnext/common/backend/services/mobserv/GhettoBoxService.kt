/*
 * Retrofit call for ghettobox data that returns a Response, so error statuses reach the caller
 * without an exception.
 */
package ch.sbb.mobile.android.vnext.common.backend.services.mobserv

import ch.sbb.mobile.android.vnext.common.dto.GhettoBoxesDto

import retrofit2.Response
import retrofit2.http.GET

internal interface GhettoBoxService {

    @GET("api/ghettobox/v1")
    suspend fun getGhettoBoxes(): Response<GhettoBoxesDto>
}
