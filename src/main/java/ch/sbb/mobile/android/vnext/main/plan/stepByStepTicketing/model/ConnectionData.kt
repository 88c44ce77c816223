/*
 * Carries one connection's times, station names and identifiers, display strings, drawing options,
 * segments and optional cheapest price through an Android Parcel. Fields are written in one fixed
 * sequence, and a reader has to take them back in that same order.
 */
package ch.sbb.mobile.android.vnext.main.plan.stepByStepTicketing.model

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import ch.sbb.mobile.android.vnext.common.model.ConnectionSegment as Segment
import ch.sbb.mobile.android.vnext.common.views.pearlcord.CordOptions
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlOptions
import com.cyletec.DtoParcelCreator2
import java.time.LocalDate
import java.time.LocalDateTime

data class ConnectionData(
    val tripId: String,
    val travelDay: LocalDate,
    val departureDateTime: LocalDateTime,
    val arrivalDateTime: LocalDateTime,
    val departureStation: String,
    val arrivalStation: String,
    val departureIdentifier: String,
    val arrivalIdentifier: String,
    val departureTime: String,
    val arrivalTime: String,
    val duration: String?,
    val pearlOptions: List<PearlOptions>,
    val cordOptions: List<CordOptions>,
    val segments: List<Segment>,
    val cheapestPrice: PriceModel?
): Parcelable {
    /**
     * Scalars go first, then each of the three lists as its size followed by that many
     * parcelables: with two pearl options, the stream holds 2 and both items before the cord count
     * starts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tripId)
        parcel.writeSerializable(travelDay)
        parcel.writeSerializable(departureDateTime)
        parcel.writeSerializable(arrivalDateTime)
        parcel.writeString(departureStation)
        parcel.writeString(arrivalStation)
        parcel.writeString(departureIdentifier)
        parcel.writeString(arrivalIdentifier)
        parcel.writeString(departureTime)
        parcel.writeString(arrivalTime)
        // duration is nullable, and writeString accepts null here.
        parcel.writeString(duration)
        parcel.writeInt(pearlOptions.size)
        for(item in pearlOptions) {
            parcel.writeParcelable(item, flags)
        }
        parcel.writeInt(cordOptions.size)
        for(item in cordOptions) {
            parcel.writeParcelable(item, flags)
        }
        parcel.writeInt(segments.size)
        for(item in segments) {
            parcel.writeParcelable(item, flags)
        }
        // cheapestPrice is nullable and comes last, after every segment item.
        parcel.writeParcelable(cheapestPrice, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = DtoParcelCreator2(6)
    }
}
