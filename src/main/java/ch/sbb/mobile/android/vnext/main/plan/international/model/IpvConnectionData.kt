/*
 * Moves one international connection between Android components as a Parcelable. It carries
 * stations, identifiers, date-times and display strings, pearl and cord options, segments and an
 * optional cheapest price. writeToParcel writes each field in a fixed order and writes each list
 * as a count followed by its entries. CREATOR.createFromParcel reads the fields back by position
 * in that same order, so the two methods must always be changed together. The three date values go
 * through Java serialization, while the other scalars go through string writes.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.model

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.IpvConnectionSegment
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import ch.sbb.mobile.android.vnext.common.views.pearlcord.CordOptions
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlOptions
import java.time.LocalDate
import java.time.LocalDateTime

data class IpvConnectionData(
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
    val segments: List<IpvConnectionSegment>,
    val cheapestPrice: PriceModel?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parcel format; createFromParcel reads by position, so inserting or
     * reordering a write here shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tripId)
        dest.writeSerializable(travelDay)
        dest.writeSerializable(departureDateTime)
        dest.writeSerializable(arrivalDateTime)
        dest.writeString(departureStation)
        dest.writeString(arrivalStation)
        dest.writeString(departureIdentifier)
        dest.writeString(arrivalIdentifier)
        dest.writeString(departureTime)
        dest.writeString(arrivalTime)
        // duration is nullable; writeString accepts null and readString returns null again, so no
        // extra marker is needed.
        dest.writeString(duration)
        // Each list is written as its size and then that many parcelables; for example, two pearl
        // options give the int 2 and then two entries, and an empty list gives only 0.
        dest.writeInt(pearlOptions.size)
        pearlOptions.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(cordOptions.size)
        cordOptions.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(segments.size)
        segments.forEach { dest.writeParcelable(it, flags) }
        // cheapestPrice may be null; writeParcelable records a null and readParcelable returns
        // null for it on the way back.
        dest.writeParcelable(cheapestPrice, flags)
    }

    companion object CREATOR : Parcelable.Creator<IpvConnectionData> {
        override fun createFromParcel(parcel: Parcel): IpvConnectionData {
            // The !! assertions hold for parcels from writeToParcel, which always writes these
            // non-null properties; a null at one of these positions throws NullPointerException.
            val tripId = parcel.readString()!!
            // The cast throws ClassCastException if the reads drift out of step with the writes.
            val travelDay = parcel.readSerializable() as LocalDate
            val departureDateTime = parcel.readSerializable() as LocalDateTime
            val arrivalDateTime = parcel.readSerializable() as LocalDateTime
            val departureStation = parcel.readString()!!
            val arrivalStation = parcel.readString()!!
            val departureIdentifier = parcel.readString()!!
            val arrivalIdentifier = parcel.readString()!!
            val departureTime = parcel.readString()!!
            val arrivalTime = parcel.readString()!!
            val duration = parcel.readString()
            val pearlOptionsSize = parcel.readInt()
            // The capacity comes from the size prefix, and the loop reads exactly that many
            // entries, so the next readInt lands on the cord count.
            val pearlOptions: MutableList<PearlOptions> = ArrayList(pearlOptionsSize)
            (0 until pearlOptionsSize).forEach { _ ->
                pearlOptions.add(parcel.readParcelable(IpvConnectionData::class.java.classLoader))
            }
            val cordOptionsSize = parcel.readInt()
            val cordOptions: MutableList<CordOptions> = ArrayList(cordOptionsSize)
            (0 until cordOptionsSize).forEach { _ ->
                cordOptions.add(parcel.readParcelable(IpvConnectionData::class.java.classLoader))
            }
            val segmentsSize = parcel.readInt()
            val segments: MutableList<IpvConnectionSegment> = ArrayList(segmentsSize)
            (0 until segmentsSize).forEach { _ ->
                segments.add(parcel.readParcelable(IpvConnectionData::class.java.classLoader))
            }
            // This is a nullable read, which matches the nullable cheapestPrice property.
            val cheapestPriceModel = parcel.readParcelable<PriceModel>(IpvConnectionData::class.java.classLoader)
            return IpvConnectionData(
                tripId,
                travelDay,
                departureDateTime,
                arrivalDateTime,
                departureStation,
                arrivalStation,
                departureIdentifier,
                arrivalIdentifier,
                departureTime,
                arrivalTime,
                duration,
                pearlOptions,
                cordOptions,
                segments,
                cheapestPriceModel
            )
        }

        override fun newArray(size: Int): Array<IpvConnectionData?> = arrayOfNulls(size)
    }
}
