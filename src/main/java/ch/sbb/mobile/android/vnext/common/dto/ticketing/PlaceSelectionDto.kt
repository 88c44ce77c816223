/*
 * One selected place: three required strings, a required AccommodationIcon, and optional deckLevel
 * and textInfos; it is both JSON-mapped and Parcelable.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.AccommodationIcon
import com.squareup.moshi.JsonClass
import com.cyletec.LocationType2
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PlaceSelectionDto(
    val placeId: String,
    val placeNumber: String,
    val coachNumber: String,
    val accommodationType: AccommodationIcon,
    val deckLevel: LocationType2?,
    val textInfos: List<String>?,
) : Parcelable
