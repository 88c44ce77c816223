/*
 * Parcelable fare network travel card whose describeZones builds a localized zone label. It checks
 * allZones first, then exactly one zone, then several joined zones; a null or empty zone set
 * without allZones yields an empty string.
 */
package ch.sbb.mobile.android.vnext.common.model.traveler

import android.content.Context
import android.os.Parcelable
import com.cyletec.StringResourceIds3
import kotlinx.parcelize.Parcelize

@Parcelize
data class FareNetworkTravelCardModel(
    var id: Long?,
    var mobservId: String?,
    var easyRideId: Int,
    var displayName: String,
    var zalririxId: String?,
    val allZones: Boolean,
    val travelClass: TravelClass,
    val zones: Set<String>?,            // optional set of fare network zones
    val isLoggedIn: Boolean = false,
) : Parcelable {

    /**
     * Secondary constructor taking every field except isLoggedIn, which it sets to false.
     */
    constructor(id: Long?, mobservId: String?, easyRideId: Int, displayName: String, zalririxId: String?, allZones: Boolean, travelClass: TravelClass, zones: Set<String>?) :
        this(id, mobservId, easyRideId, displayName, zalririxId, allZones, travelClass, zones, false)

    fun describeZones(context: Context) = when {
        allZones -> context.getString(StringResourceIds3.fare_network_travelcard_all_zones)
        zones.orEmpty().size == 1 -> {
            val zone = zones.orEmpty().first()
            context.getString(StringResourceIds3.fare_network_travelcard_one_zone, zone)
        }
        zones.orEmpty().size > 1 -> {
            val zones = zones.orEmpty().joinToString(separator = "/\u200B")
            context.getString(StringResourceIds3.fare_network_travelcard_multiple_zones, zones)
        }
        else -> ""
    }
}
