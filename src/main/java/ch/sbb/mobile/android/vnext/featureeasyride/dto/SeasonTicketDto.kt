/*
 * Carries a season ticket in the shape the JSON uses and converts it to and from
 * FareNetworkTravelCardModel; being Parcelable, it can be passed through Android bundles.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.traveler.FareNetworkTravelCardModel
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelClass
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SeasonTicketDto(
    val tariffOwner: Int,
    val tariffOwnerName: String?,
    val travelClass: String,
    val zones: List<Int>?,
    val allZones: Boolean?
) : Parcelable {

    /**
     * Returns null when tariffOwnerName is missing; otherwise a null allZones counts as false, an
     * unmatched travelClass falls back to SECOND, and zones [1, 2] become {"1", "2"}.
     */
    fun toFareNetworkTravelCardModel(): FareNetworkTravelCardModel? {
        val operator = tariffOwnerName ?: return null
        return FareNetworkTravelCardModel(
            null,
            null,
            tariffOwner,
            operator,
            null,
            allZones == true,
            TravelClass.entries.find { it.easyRideStringRepresentation == this.travelClass } ?: TravelClass.SECOND,
            zones?.map { it.toString() }?.toSet()
        )
    }

    companion object {

        /**
         * Leaves tariffOwnerName null, so converting the result straight back with
         * toFareNetworkTravelCardModel returns null; requireNotNull throws if the class has no
         * easyRide representation, and zones is null whenever allZones is true.
         */
        fun fromTravelCard(travelCard: FareNetworkTravelCardModel): SeasonTicketDto {
            return SeasonTicketDto(
                tariffOwner = travelCard.operatorNumber,
                tariffOwnerName = null,
                travelClass = requireNotNull(travelCard.travelClass.easyRideStringRepresentation),
                zones = if (travelCard.allZones) null else travelCard.relevantZones?.map { it.toInt() }?.let { ArrayList(it) },
                allZones = travelCard.allZones
            )
        }
    }
}
