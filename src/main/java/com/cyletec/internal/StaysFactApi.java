/*
 * Retrofit API that posts a StaysRequest as the body to v1/facts/stays.
 */
package com.cyletec.internal;

import com.cyletec.StaysRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.rxjava3.core.Completable;

public interface StaysFactApi {

    @POST("v1/facts/stays")
    Completable postStayFacts(@Body StaysRequest staysRequest);
}
