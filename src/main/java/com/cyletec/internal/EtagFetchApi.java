/*
 * Retrofit GET of any URL with an If-None-Match etag, returning the raw Response so a 304 stays
 * visible.
 */
package com.cyletec.internal;

import com.cyletec.BeaconList;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;
import io.reactivex.rxjava3.core.Single;

public interface EtagFetchApi {
    @GET
    Single<Response<BeaconList>> fetch(@Url String url, @Header("If-None-Match") String eTag);
}
