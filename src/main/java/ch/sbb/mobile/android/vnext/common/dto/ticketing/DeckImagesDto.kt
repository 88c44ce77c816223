package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.co4

/**
 * Every field is required, including both image strings, and dimensions is a nested object.
 */
@co4(generateAdapter = true)
data class DeckImagesDto(
    val dimensions: DeckDimensionsDto,
    val lightMode: String,
    val darkMode: String
)
