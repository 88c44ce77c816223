/*
 * Holds a list of feature entries read from JSON, defaulting to empty.
 */
package ch.sbb.mobile.android.vnext.common.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeatureInfoListDto(
    val features: List<FeatureInfoDto> = emptyList()
)
