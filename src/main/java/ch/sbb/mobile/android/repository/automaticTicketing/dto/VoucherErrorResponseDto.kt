/*
 * Error payload with a numeric code, a message text and a status number.
 */
package ch.sbb.mobile.android.repository.automaticTicketing.dto

data class VoucherErrorResponseDto(
    val code: Long,
    val message: String,
    val status: Int
)
