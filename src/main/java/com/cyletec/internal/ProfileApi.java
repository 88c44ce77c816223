/*
 * Retrofit declaration of the profile and community endpoints. Each method returns an RxJava type,
 * so the HTTP call is made only when the result is subscribed to.
 */
package com.cyletec.internal;

import com.cyletec.ApiResponse;
import com.cyletec.Community;
import com.cyletec.SubscriptionRequest;
import com.cyletec.UserProfile;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface ProfileApi {
    @GET("v2/profile")
    Single<ApiResponse<UserProfile>> getProfile();


    /**
     * The profile goes out as the multipart part named "profile" through the configured converter.
     * The avatar part has no name in its annotation because a MultipartBody.Part carries its own
     * headers.
     */
    @Multipart
    @POST("v2/profile")
    Single<ApiResponse<UserProfile>> updateProfile(@Part("profile") UserProfile profile,
                                                   @Part MultipartBody.Part avatar);

    /**
     * The whole Response is returned, so status and headers stay readable and a non-2xx reply
     * arrives as a value rather than an error.
     */
    @GET("v2/communities/")
    @Headers("cache-control: no-cache, no-store")
    Single<Response<ApiResponse<List<Community>>>> getCommunities();

    /**
     * Retrofit URL-encodes communityId into the path, and the Completable discards any response
     * body.
     */
    @PATCH("v1/communities/{communityId}/subscription")
    Completable updateSubscription(@Path("communityId") String communityId,
                                   @Body SubscriptionRequest subscriptionRequest);

}
