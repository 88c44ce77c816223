/*
 * Retrofit interface: GET v1/voucher/image with secret and vibe_type query parameters, returning
 * an RxJava Single.
 */
package com.cyletec.internal;

import com.cyletec.ApiResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import io.reactivex.rxjava3.core.Single;

public interface UploadVoucherApi {

    @GET("v1/voucher/image")
    Single<ApiResponse<String>> getVoucherImage(@Query("secret") String secret, @Query("vibe_type") String vibeType);
}
