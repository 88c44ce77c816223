/*
 * Retrofit endpoint that fetches configuration for an API key, sending the caller's ETag in
 * If-None-Match for a conditional request.
 */
package com.cyletec.internal;

import com.cyletec.ConfigResponse;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import io.reactivex.rxjava3.core.Single;

public interface ConfigApi {

    @GET("config/{apiKey}")
    Single<Response<ConfigResponse>> getConfig(@Path("apiKey") String apiKey, @Header("If-None-Match") String eTag);
}
