/*
 * Holds a travel date with an optional from/to range. It is parceled by hand as three serialized
 * LocalDate values in a fixed order.
 */
package ch.sbb.mobile.android.vnext.main.plan.ticketing.traveldate

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate

data class TravelDateRanged(
    val travelDate: LocalDate,
    val rangeFrom: LocalDate?,
    val rangeTo: LocalDate?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The write order (travelDate, rangeFrom, rangeTo) must match the read order in
        // createFromParcel.
        parcel.writeSerializable(travelDate)
        parcel.writeSerializable(rangeFrom)
        parcel.writeSerializable(rangeTo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelDateRanged> = object : Parcelable.Creator<TravelDateRanged> {

            // travelDate uses a hard cast, which fails on null. The range bounds use as?, so a
            // null bound stays null.
            override fun createFromParcel(source: Parcel): TravelDateRanged = TravelDateRanged(
                source.readSerializable() as LocalDate,
                source.readSerializable() as? LocalDate,
                source.readSerializable() as? LocalDate,
            )

            override fun newArray(size: Int): Array<TravelDateRanged?> = arrayOfNulls(size)
        }
    }
}
