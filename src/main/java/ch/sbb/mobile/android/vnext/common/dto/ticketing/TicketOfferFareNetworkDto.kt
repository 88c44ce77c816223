/*
 * Holds one fare network of a ticket offer (id, name, zone codes, all-zones flag); Moshi reads and
 * writes it through its matching JsonAdapter class, and Android moves it through a Parcel.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.DtoParcelCreator

@JsonClass(generateAdapter = true)
data class TicketOfferFareNetworkDto(
    val fareNetworkId: String,
    val zones: List<String>,
    val networkName: String,
    val allZones: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Mixes id, name, zones and allZones with the factor 31; allZones adds Boolean's 1231 for true
     * or 1237 for false.
     */
    override fun hashCode(): Int {
        var result = fareNetworkId.hashCode()
        result = result * 31 + networkName.hashCode()
        result = result * 31 + zones.hashCode()
        return result * 31 + allZones.hashCode()
    }

    override fun toString(): String {
        return "TicketOfferFareNetworkDto(id=$fareNetworkId, name=$networkName, zones=$zones, allZones=$allZones)"
    }

    /**
     * Fields go in the order id, name, zones, then allZones as 1 or 0, and the reading side must
     * follow that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fareNetworkId)
        parcel.writeString(networkName)
        parcel.writeStringList(zones)
        parcel.writeInt((if (allZones) 1 else 0))
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TicketOfferFareNetworkDto> = DtoParcelCreator(18) as Parcelable.Creator<TicketOfferFareNetworkDto>
    }

}
