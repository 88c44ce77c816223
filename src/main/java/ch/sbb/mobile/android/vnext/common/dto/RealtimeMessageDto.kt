/*
 * Carries one realtime message as read from JSON and turns it into the RealTimeMessage model,
 * passing summaryText as summary.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.RealTimeMessage
import ch.sbb.mobile.android.vnext.common.model.RealTimeMessageLink

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealtimeMessageDto(
    val type: String?,
    val summaryText: String?,
    val title: String?,
    val text: String?,
    val descriptionAccessibility: String?,
    val urls: List<RealtimeInfoLinkDto>?,
    val displayIcon: Boolean = false,
) {
    /**
     * Each link becomes a RealTimeMessageLink built from its url and title, and a null urls
     * becomes an empty list rather than null.
     */
    fun toRealTimeMessage() = RealTimeMessage(
        type = type,
        title = title,
        summary = summaryText,
        text = text,
        descriptionAccessibility = descriptionAccessibility,
        displayIcon = displayIcon,
        urls = urls?.map { RealTimeMessageLink(it.url, it.title) } ?: emptyList()
    )
}
