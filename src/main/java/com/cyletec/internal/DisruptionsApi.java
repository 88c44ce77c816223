/*
 * Retrofit interface for the disruptions endpoint: one call posts a DisruptionEntity and one reads
 * the current state, each wrapped in an ApiResponse.
 */
package com.cyletec.internal;

import com.cyletec.ApiResponse;
import com.cyletec.DisruptionEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import io.reactivex.rxjava3.core.Single;

public interface DisruptionsApi {

    @POST("v1/disruptions")
    Single<ApiResponse<DisruptionEntity>> postDisruptions(@Body DisruptionEntity body);

    @GET("v1/disruptions")
    Single<ApiResponse<DisruptionEntity>> getState();
}
