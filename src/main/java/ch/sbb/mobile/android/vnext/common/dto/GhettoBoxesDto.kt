package ch.sbb.mobile.android.vnext.common.dto

import com.cyletec.co4

/**
 * teaser defaults to empty, so a payload without that key still builds an object.
 */
@co4(generateAdapter = true)
data class GhettoBoxesDto(
    val teaser: List<GhettoBoxDto> = emptyList()
)
