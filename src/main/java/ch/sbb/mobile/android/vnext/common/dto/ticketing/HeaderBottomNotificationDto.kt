/*
 * Holds a required notification title plus optional details, mapped by Moshi.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeaderBottomNotificationDto(
    val title: String,
    val details: HeaderBottomNotificationDetailsDto?,
)
