/*
 * Holds a segment's length and its line type, which defaults to LineType.NORMAL when not given.
 */
package ch.sbb.mobile.android.vnext.common.dto

import ch.sbb.mobile.android.vnext.common.model.LineType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoboxSegmentDto(
    val length: Int,
    @Json(name = "lineType") val type: LineType = LineType.NORMAL
)
