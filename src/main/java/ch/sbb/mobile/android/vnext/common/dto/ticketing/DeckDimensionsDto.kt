/*
 * Pairs an integer width and height, nested as DeckImagesDto.dimensions.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeckDimensionsDto(
    val width: Int,
    val height: Int
)
