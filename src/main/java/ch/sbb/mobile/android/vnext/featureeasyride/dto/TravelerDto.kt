/*
 * Carries a traveler's name and optional ticket info between JSON and Android parcels; the Moshi
 * adapter is generated and CREATOR does the reading.
 */
package ch.sbb.mobile.android.vnext.featureeasyride.dto

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.easyride.TicketInfoV4Dto
import com.squareup.moshi.JsonClass
import com.cyletec.TypedParcelCreator

@JsonClass(generateAdapter = true)
data class TravelerDto(
    val travelerName: String,
    val ticketInfo: TicketInfoV4Dto?,
) : Parcelable {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TravelerDto> = TypedParcelCreator(25) as Parcelable.Creator<TravelerDto>
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written name first, then ticket info, and whatever reads the parcel must take
     * them in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(travelerName)
        parcel.writeParcelable(ticketInfo, flags)
    }
}
