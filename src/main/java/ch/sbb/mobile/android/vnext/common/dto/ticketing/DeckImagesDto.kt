package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

/**
 * Every field is required, including both image strings, and dimensions is a nested object.
 */
@JsonClass(generateAdapter = true)
data class DeckImagesDto(
    val dimensions: DeckDimensionsDto,
    val lightMode: String,
    val darkMode: String
)
