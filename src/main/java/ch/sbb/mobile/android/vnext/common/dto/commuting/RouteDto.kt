package ch.sbb.mobile.android.vnext.common.dto.commuting

import android.os.Parcelable
import com.cyletec.co4
import kotlinx.parcelize.Parcelize

/**
 * A JSON object without blockedTrips still parses, because the list defaults to empty.
 */
@co4(generateAdapter = true)
@Parcelize
data class RouteDto(val earliest: String, val latest: String, val blockedTrips: List<BlockedTripDto> = emptyList()) : Parcelable
