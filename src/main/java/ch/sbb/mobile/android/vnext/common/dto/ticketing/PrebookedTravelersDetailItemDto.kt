package ch.sbb.mobile.android.vnext.common.dto.ticketing

import com.cyletec.co4

/**
 * title is required, while subtitleLines may be absent or null.
 */
@co4(generateAdapter = true)
class PrebookedTravelersDetailItemDto(
        val title: String,
        val subtitleLines: List<String>?
)
