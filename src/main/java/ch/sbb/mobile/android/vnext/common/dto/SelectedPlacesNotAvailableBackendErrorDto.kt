/*
 * Carries a backend error about unavailable selected places: optional texts, a retry flag and a
 * list of untyped unavailable reservation items.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectedPlacesNotAvailableBackendErrorDto(
    val title: String?,
    val message: String?,
    val hasRetry: Boolean,
    val serviceErrorCode: String?,
    val developerMessage: String?,
    val unavailableReservationItems: List<Any?>,
)
