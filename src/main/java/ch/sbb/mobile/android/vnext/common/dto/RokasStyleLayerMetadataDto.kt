package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.JsonAdapterGeneration
import com.cyletec.PropertyOptions

/**
 * The JSON key is the literal "general.filter", dot included, not a nested path.
 */
@JsonAdapterGeneration(generateAdapter = true)
class RokasStyleLayerMetadataDto(
    @PropertyOptions(name = "general.filter")
    val generalFilter: String?,
)
