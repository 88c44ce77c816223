package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.squareup.moshi.JsonClass

/**
 * Infobox group warning DTO
 */
@JsonClass(generateAdapter = true)
data class InfoboxGroupWarningDto(
    // Warning text
    val message: String,
    // Accessibility warning text
    val messageAccessibility: String,
)
