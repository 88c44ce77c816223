package com.cyletec

import ch.sbb.mobile.android.vnext.common.dto.BackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.DuplicateTicketsBackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.ExternalLinkBackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.InvalidDidokBackendErrorDto
import ch.sbb.mobile.android.vnext.common.dto.SelectedPlacesNotAvailableBackendErrorDto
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

    /**
     * The error body read as the backend's invalid-place error; fails when the body is missing or
     * is no such JSON.
     */
    fun errorDto(): InvalidDidokBackendErrorDto = requireNotNull(readErrorBody(InvalidDidokBackendErrorDto::class.java))

    /**
     * The error body read as the backend's selected-places-not-available error; fails when the
     * body is missing or is no such JSON.
     */
    fun getBackendError(): SelectedPlacesNotAvailableBackendErrorDto =
        requireNotNull(readErrorBody(SelectedPlacesNotAvailableBackendErrorDto::class.java))

    fun selectedPlacesNotAvailableError(): SelectedPlacesNotAvailableBackendErrorDto = getBackendError()

    /**
     * The error body read as the backend's duplicate-tickets error (the purchase-again case);
     * fails when the body is missing or is no such JSON.
     */
    fun parseDuplicateTicketsError(): DuplicateTicketsBackendErrorDto =
        requireNotNull(readErrorBody(DuplicateTicketsBackendErrorDto::class.java))

    /**
     * The error body read as the backend's external-link error (e.g. the refund that has to go
     * through the web shop); null when the body is missing or is no such JSON.
     */
    fun externalLinkError(): ExternalLinkBackendErrorDto? = readErrorBody(ExternalLinkBackendErrorDto::class.java)

    /** The error body read as [type]; null when the body is missing or is no such JSON. */
    fun <T> readErrorBody(type: Class<T>): T? {
        val body = errorBody
        if (body.isNullOrBlank()) return null
        return try {
            Moshi.Builder().build().adapter(type).fromJson(body)
        } catch (e: Exception) {
            null
        }
    }
}
