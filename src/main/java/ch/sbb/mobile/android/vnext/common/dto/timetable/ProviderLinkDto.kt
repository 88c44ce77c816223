package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.cyletec.co4

/**
 * Contains information about the provider.
 * @param url Link to the provider.
 * @param urlDisplay Text to display for the url.
 */
@co4(
    generateAdapter = true,
)
/**
 * title and url are required in the JSON; urlDisplay may be absent or null.
 */
data class ProviderLinkDto(
    val title: String,
    val url: String,
    val urlDisplay: String?,
)
