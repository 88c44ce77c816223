package ch.sbb.mobile.android.repository.rokas

import com.google.gson.JsonObject


import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap
import io.reactivex.rxjava3.core.Single

/**
 * The path is inserted unencoded, so slashes stay segment separators; parameters become query
 * pairs.
 */
interface RokasService {
    /**
     * Get JSON from the given [path] using Retrofit.
     * @param path request path
     * @param parameters query parameters
     * @return the response JSON
     */
    @GET("{path}")
    fun getJSON(
        @Path(value = "path", encoded = true) path: String,
        @QueryMap parameters: Map<String, String>
    ): Single<JsonObject>
}
