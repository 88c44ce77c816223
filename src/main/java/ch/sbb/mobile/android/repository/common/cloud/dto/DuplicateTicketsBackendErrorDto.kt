/*
 * Target type Gson parses an error body into, adding possible duplicate ticket IDs to the usual
 * backend error fields.
 */
package ch.sbb.mobile.android.repository.common.cloud.dto

data class DuplicateTicketsBackendErrorDto(
    val title: String?,
    val message: String?,
    val requestId: String?,
    val hasRetry: Boolean = false,
    val serviceErrorCode: String?,
    val developerMessage: String?,
    val possibleDuplicateTicketIds: List<String>?
)
