/*
 * Wraps a Retrofit error response so that its error body can be parsed into several backend error
 * DTOs. The body is read once into a lazily cached string. Each parse method turns that string
 * into one DTO type with Moshi, and a missing body or a failed parse counts as no result.
 */
package ch.sbb.mobile.android.vnext.common.exceptions

import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.DuplicateTicketsBackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.InvalidDidokBackendErrorDto
import com.squareup.moshi.adapter
import json.MoshiProvider
import retrofit2.HttpException
import retrofit2.Response

class ConsumableErrorBodyHttpException(response: Response<*>) : HttpException(response) {

    // The error body can be read only once, so it is cached for all parse calls
    private val errorBodyString: String? by lazy { response()?.errorBody()?.string() }

    @OptIn(ExperimentalStdlibApi::class)
    fun parseBackendError(): BackendErrorDto? {
        val dto = try {
            val moshi = MoshiProvider.get()
            errorBodyString?.let { moshi.adapter<BackendErrorDto>().fromJson(it) }
        } catch (e: Exception) {
            null
        }

        // A missing body or a failed parse yields null. Only a parsed DTO gets the X-Req-ID
        // response header as its requestId.
        return dto?.apply { requestId = response()?.headers()?.get("X-Req-ID") }
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun parseDuplicateTicketsError(): DuplicateTicketsBackendErrorDto {
        val dto = try {
            val moshi = MoshiProvider.get()
            errorBodyString?.let { moshi.adapter<DuplicateTicketsBackendErrorDto>().fromJson(it) }
        } catch (e: Exception) {
            null
        }

        // Unlike parseBackendError, a missing or unparseable body throws here instead of returning
        // null.
        return dto?.apply {
            requestId = response()?.headers()?.get("X-Req-ID")
        } ?: throw IllegalArgumentException("Required value was null.")
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun parseInvalidDidokError(): InvalidDidokBackendErrorDto {
        val dto = try {
            val moshi = MoshiProvider.get()
            errorBodyString?.let { moshi.adapter<InvalidDidokBackendErrorDto>().fromJson(it) }
        } catch (e: Exception) {
            null
        }

        // No requestId is attached to this DTO.
        return dto ?: throw IllegalArgumentException("Required value was null.")
    }

    companion object
}
