/*
 * Groups a required title with optional lists of change messages and warnings read from JSON.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoboxGroupDto(
    val title: String,
    val changes: List<InfoboxGroupMessageDto>?,
    val warnings: List<InfoboxGroupWarningDto>?
)
