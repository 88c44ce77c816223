/*
 * Holds a backend error body whose optional list names tickets that may be duplicates.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DuplicateTicketsBackendErrorDto(
    val title: String?,
    val message: String?,
    val hasRetry: Boolean = false,
    val serviceErrorCode: String?,
    val developerMessage: String?,
    val possibleDuplicateTicketIds: List<String>?) {
    /**
     * Kept out of JSON and out of the constructor, so it is neither read nor written, and
     * data-class equality ignores it.
     */
    @Json(ignore = true)
    var requestId: String? = null
}
