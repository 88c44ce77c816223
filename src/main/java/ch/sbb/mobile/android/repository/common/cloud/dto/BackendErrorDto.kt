/*
 * Carries a backend error's fields; hasRetry is false when the constructor is not given it.
 */
package ch.sbb.mobile.android.repository.common.cloud.dto

data class BackendErrorDto(
    val title: String?,
    val message: String?,
    val requestId: String?,
    val hasRetry: Boolean = false,
    val serviceErrorCode: String?,
    val developerMessage: String?
)
