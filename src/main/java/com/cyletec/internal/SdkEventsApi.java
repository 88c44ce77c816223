package com.cyletec.internal;

import com.cyletec.Completable;

import java.util.Collection;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Api service for sending Sdk Events.
 */
public interface SdkEventsApi {

    /**
     * Sends the whole batch in one request. The Completable reports only success or failure, with
     * no body.
     */
    @POST("v1/sdk-events")
    Completable postSdkEvents(@Body Collection<TimestampedEvent> body);
}
