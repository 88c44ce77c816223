package com.cyletec

import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the SwissPass access token with every request of a logged-in user, with the same headers
 * the SwissPass calls of the app send; with no login, or when no token can be had, the request goes
 * on without them.
 */
class AuthInterceptor(private val tokenManager: SwissPassManager, private val cache: Cache) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!cache.isLoggedIn) {
            return chain.proceed(request)
        }
        val tokenResponse = runBlocking { tokenManager.loginClient.requestToken() }
        val accessToken = tokenResponse.accessToken
        if (tokenResponse.errorCode != 0 || accessToken.isNullOrEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(
            request.newBuilder()
                .addHeader("Authorization", "Bearer $accessToken")
                .addHeader("auth-idp", "SwissPass")
                .build()
        )
    }
}
