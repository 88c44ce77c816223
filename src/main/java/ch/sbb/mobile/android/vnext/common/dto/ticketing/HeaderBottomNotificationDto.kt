package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonAdapterGeneration

/**
 * Only title is required; details may be null or absent.
 */
@JsonAdapterGeneration(generateAdapter = true)
data class HeaderBottomNotificationDto(
    val title: String,
    val details: HeaderBottomNotificationDetailsDto?,
)
