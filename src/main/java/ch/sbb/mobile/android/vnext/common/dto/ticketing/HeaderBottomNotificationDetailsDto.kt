/*
 * Holds a required title and a required message, serialized by a generated Moshi adapter.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeaderBottomNotificationDetailsDto(
    val title: String,
    val message: String
)
