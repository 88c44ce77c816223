/*
 * Asks the authorization server to revoke a refresh token by posting a form body with the token,
 * its type hint and the client id to the discovered revocation endpoint. The call is enqueued on
 * the shared client, and the coroutine suspends until the callback answers. The outcome is only
 * logged, never returned.
 */
package com.cyletec

import android.net.Uri
import ch.sbb.spc.DiscoveryRepository.DiscoveryData
import ch.sbb.spc.Settings
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine

/** Revokes the refresh token at the revocation endpoint and logs the outcome. */
internal suspend fun revokeRefreshTokenCall(refreshToken: String, settings: Settings, discoveryData: DiscoveryData) {
    val body = Uri.Builder().appendQueryParameter("token", refreshToken).appendQueryParameter(
        "token_type_hint",
        "refresh_token"
    )
        .appendQueryParameter("client_id", settings.clientId).build().query!!.toRequestBody()
    val request = Request.Builder()
        .url(discoveryData.revocationEndpoint)
        .post(body)
        .build()
    try {
        val call = httpClient.newCall(request)
        val response = suspendCancellableCoroutine<Response> { cancellableContinuation ->
            val callback = ContinuationCallback(call, cancellableContinuation)
            call.enqueue(callback)
            cancellableContinuation.invokeOnCancellation(callback)
        }
        // use closes the response once its status code is logged.
        response.use { log.info("Revocation call finished with statusCode=${it.code}") }
    } catch (e: IOException) {
        // Only IOException is caught here; other exceptions reach the caller.
        log.info("Revocation call failed with exception", e)
    }
}
