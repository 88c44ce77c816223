package ch.sbb.mobile.android.vnext.common.dto.commuting

import com.cyletec.co4

/**
 * id and version are required in JSON; infobox may be absent or null.
 */
@co4(generateAdapter = true)
data class CommutingRouteVersionDto(
    val id: String,
    val version: String,
    val infobox: InfoboxRangeDto?
)
