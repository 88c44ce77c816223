/*
 * Retrofit declaration of a single GET that sends latitude and longitude as query parameters and
 * yields the resolved Address wrapped in ApiResponse.
 */
package com.cyletec.internal;

import com.cyletec.ApiResponse;
import com.cyletec.model.domain.place.Address;

import retrofit2.http.GET;
import retrofit2.http.Query;
import io.reactivex.rxjava3.core.Single;

public interface ReverseGeocodeApi {
    @GET("v1/reverse-geocode")
    Single<ApiResponse<Address>> reverseGeocode(@Query("lat") double lat,
            @Query("lon") double lon);
}
