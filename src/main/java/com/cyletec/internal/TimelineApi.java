/*
 * Retrofit declarations for the timeline endpoints: list entries with arbitrary query parameters,
 * fetch one entry by id, and post feedback on an entry. Reads return the ApiResponse envelope;
 * posting feedback signals only completion.
 */
package com.cyletec.internal;

import com.cyletec.ApiResponse;
import com.cyletec.FeedbackRequest;
import com.cyletec.TimelineEntry;
import com.cyletec.TimelineResponse;
import com.cyletec.model.domain.timeline.TimelineActivity;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

@SuppressWarnings("MissingJavadoc")
public interface TimelineApi
{
  @GET("/v1/timeline")
  Single<ApiResponse<TimelineResponse>> getTimeline(@QueryMap Map<String, String> options);

  @GET("/v1/timeline/{id}")
  Single<ApiResponse<TimelineEntry<? extends TimelineActivity>>> getActivity(
          @Path("id") String id);

  /**
   * The explicit content-type header marks the serialised FeedbackRequest body as JSON.
   */
  @Headers({"content-type: application/json"})
  @POST("/v1/timeline/{timelineItemId}/feedback")
  Completable postFeedback(
          @Path("timelineItemId") String timelineItemId,
          @Body FeedbackRequest feedback);

}
