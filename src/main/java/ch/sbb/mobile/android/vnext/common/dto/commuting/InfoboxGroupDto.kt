package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.squareup.moshi.JsonClass

/**
 * Infobox group DTO
 */
@JsonClass(generateAdapter = true)
data class InfoboxGroupDto(
    // Title of the group
    val title: String,
    // Infobox change messages
    val changes: List<InfoboxGroupMessageDto>?,
    // Infobox warnings
    val warnings: List<InfoboxGroupWarningDto>?,
)
