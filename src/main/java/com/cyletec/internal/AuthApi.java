/*
 * Declares the Retrofit HTTP endpoints for registering, creating and checking accounts and for
 * swapping a JWT for a client-credentials token, each returned as an RxJava Single.
 */
package com.cyletec.internal;

import com.cyletec.ApiResponse;
import com.cyletec.VidAuthentication;
import com.cyletec.TokenResponse;
import com.cyletec.UserDeviceStatus;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import io.reactivex.rxjava3.core.Single;

public interface AuthApi {

    /**
     * Takes no arguments, so the request carries no body, only the fixed content-type header.
     */
    @Headers(value = {"content-type: application/json"})
    @POST(value = "v1/oauth/register")
    public Single<VidAuthentication> loginAnonymously();

    /**
     * The vid string is sent as the request body through whichever converter the Retrofit instance
     * has registered.
     */
    @POST(value = "v2/oauth/accounts")
    public Single<ApiResponse<VidAuthentication>> createAccounts(@Body final String vid);

    @POST(value = "v2/oauth/check")
    public Single<ApiResponse<UserDeviceStatus>> checkOAuth(@Body final String vid);

    /**
     * The grant type is fixed in the query string, and the JWT travels in the x-vibe-jwt header
     * rather than in the body.
     */
    @Headers(value = {"content-type: application/json"})
    @POST(value = "v1/oauth/token?grant_type=client_credentials")
    public Single<TokenResponse> fetchClientToken(@Header(value = "x-vibe-jwt") final String jwtToken);

    /**
     * Interface fields are implicitly static and final, and this value matches the header name
     * used by fetchClientToken.
     */
    public static final String JWT_HEADER = "x-vibe-jwt";

}
