/*
 * Retrofit interface for the QR code service: one call posts a code body as JSON and completes
 * without a value, the other fetches a public URL payload as a single result.
 */
package com.cyletec.internal;

import com.cyletec.CodeBody;
import com.cyletec.UriPayload;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface QrCodeApi {
    @Headers("content-type: application/json")
    @POST("v1/qr-code")
    Completable postQrCode(@Body CodeBody code);

    @GET("v1/publicUrl")
    Single<UriPayload> fetchPublicUrl();
}
