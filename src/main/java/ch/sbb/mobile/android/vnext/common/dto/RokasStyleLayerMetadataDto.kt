/*
 * Holds a style layer's metadata, mapping the JSON key general.filter to generalFilter.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
class RokasStyleLayerMetadataDto(
    @Json(name = "general.filter")
    val generalFilter: String?,
)
