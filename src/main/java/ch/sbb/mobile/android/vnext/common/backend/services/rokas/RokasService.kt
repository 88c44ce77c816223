/*
 * Declares a Retrofit suspend GET to a caller-given path and query map, returning the response
 * body as a nullable string.
 */
package ch.sbb.mobile.android.vnext.common.backend.services.rokas

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface RokasService {

    @GET("{path}")
    suspend fun getJson(@Path("path", encoded = true) path: String, @QueryMap queryMap: Map<String, String>): String?
}
