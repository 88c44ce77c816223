package ch.sbb.mobile.android.vnext.common.dto.international

import ch.sbb.mobile.android.vnext.common.model.BerthType
import com.squareup.moshi.JsonClass

/**
 * type is required: the adapter returns null rather than build one without it.
 */
@JsonClass(generateAdapter = true)
data class InternationalBerthDto(
    val title: String?,
    val type: BerthType
)
