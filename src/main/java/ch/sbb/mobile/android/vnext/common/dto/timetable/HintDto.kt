/*
 * Hint with required title and content and an optional sheetTitle.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class HintDto(
    val title: String,
    val sheetTitle: String?,
    val content: String,
)
