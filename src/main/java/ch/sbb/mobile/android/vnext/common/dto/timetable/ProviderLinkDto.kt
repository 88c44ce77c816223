package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonClass

/**
 * Contains information about the provider.
 * @param url Link to the provider.
 * @param urlDisplay Text to display for the url.
 */
@JsonClass(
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
