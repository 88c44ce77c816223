/*
 * One segment of a planned trip: an integer length and a type carried under the JSON key lineType.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import ch.sbb.mobile.android.vnext.common.model.InfoboxSegmentType
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class InfoboxSegmentDto(
    val length: Int,
    @Json(name = "lineType") val type: InfoboxSegmentType,
)
