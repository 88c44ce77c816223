package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import com.squareup.moshi.Moshi
import retrofit2.HttpException
import retrofit2.Response

/**
 * An unsuccessful backend response, thrown by the API calls: code() and response() as for every
 * HttpException, and the backend's error body read as a BackendErrorDto (null when the body is
 * missing or is no such JSON).
 */
class BackendErrorWrapper(response: Response<*>) : HttpException(response) {

    @Transient
    private val errorBody: String? = try {
        response.errorBody()?.string()
    } catch (e: Exception) {
        null
    }

    val backendErrorDto: BackendErrorDto? by lazy {
        val body = errorBody
        if (body.isNullOrBlank()) {
            null
        } else {
            try {
                Moshi.Builder().build().adapter(BackendErrorDto::class.java).fromJson(body)
            } catch (e: Exception) {
                null
            }
        }
    }
}
