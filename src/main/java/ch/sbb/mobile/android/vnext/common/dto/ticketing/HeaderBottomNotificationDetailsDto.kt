package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.JsonAdapterGeneration

/**
 * Both title and message are non-null Strings with no defaults.
 */
@JsonAdapterGeneration(generateAdapter = true)
data class HeaderBottomNotificationDetailsDto(
    val title: String,
    val message: String
)
