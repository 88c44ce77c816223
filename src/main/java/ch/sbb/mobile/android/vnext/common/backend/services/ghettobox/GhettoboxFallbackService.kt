/*
 * Retrofit API that fetches the latest ghettobox data for a language path segment; the Response
 * wrapper leaves HTTP error handling to the caller.
 */
package ch.sbb.mobile.android.vnext.common.backend.services.ghettobox

import ch.sbb.mobile.android.vnext.common.dto.GhettoBoxesDto

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

internal interface GhettoboxFallbackService {

    @GET("services/kanalapi/appandroid/ghettobox/{lang}/latest")
    suspend fun getGhettoboxes(
        @Path("lang") lang: String
    ): Response<GhettoBoxesDto>
}
