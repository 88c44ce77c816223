package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.co4

/**
 * Both sizes are required Ints with no range check, so zero or negative values pass.
 */
@co4(generateAdapter = true)
data class DeckDimensionsDto(
    val width: Int,
    val height: Int
)
