package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.co4

/**
 * In JSON, title and url must be present and non-null. performsAuthentication falls back to false.
 */
@co4(generateAdapter = true)
data class ExternalLinkDto(
    val title: String,
    val url: String,
    val performsAuthentication: Boolean,
)
