/*
 * Holds a route's earliest and latest strings and its blocked trips, which default to an empty
 * list.
 */
package ch.sbb.mobile.android.vnext.common.dto.commuting

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RouteDto(val earliest: String, val latest: String, val blockedTrips: List<BlockedTripDto> = emptyList()) : Parcelable
