package com.cyletec.internal;

import com.cyletec.FeedResponse;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import io.reactivex.rxjava3.core.Single;

/**
 * A low-level API calling for the backend API of the `feed` section.
 */
public interface FeedApi {

    /**
     * Fetches the feed from the api and deserializes the response.
     *
     * @return a {@link FeedResponse} wrapped in the HTTP response.
     */
    @Headers({"X-Vibe-Accept-Content-Templates: nudge:2" ,
            "cache-control: no-cache, no-store"})
    @GET("v2/feed")
    Single<Response<FeedResponse>> fetchFeed();

}
