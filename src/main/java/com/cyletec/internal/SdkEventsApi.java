/*
 * Retrofit interface that posts a batch of timestamped events as one request body.
 */
package com.cyletec.internal;


import java.util.Collection;

import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.rxjava3.core.Completable;

/**
 * Api service for sending Sdk Events.
 */
public interface SdkEventsApi {

    @POST("v1/sdk-events")
    Completable postSdkEvents(@Body Collection<TimestampedEvent> body);
}
