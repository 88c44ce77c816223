package com.zalririx.sdk.internal

import com.zalririx.sdk.internal.adapters.https.model.ErrorResponse
import com.zalririx.sdk.internal.adapters.https.model.ErrorResponseImpl
import com.zalririx.sdk.internal.adapters.https.model.ErrorResponseInternal
import retrofit2.Response

/**
 * Builds the error of a failed response from its JSON error body. The HTTP status always comes
 * from the response; a body that is missing or is no error JSON gives code -1 and the HTTP
 * message.
 */
internal fun <T> Response<T>.toErrorResponse(): ErrorResponseInternal {
    val body = try {
        errorBody()?.string()
    } catch (e: java.io.IOException) {
        null
    }
    val parsed = body?.takeIf { it.isNotBlank() }?.let {
        try {
            json.decodeFromString(ErrorResponse.serializer(), it)
        } catch (e: Exception) {
            null
        }
    }
    return ErrorResponseImpl(
        status = code(),
        code = parsed?.code ?: -1,
        message = parsed?.message ?: message(),
        data = parsed?.data,
    )
}

internal fun errorResponseOf(response: Response<*>): ErrorResponseInternal = response.toErrorResponse()
