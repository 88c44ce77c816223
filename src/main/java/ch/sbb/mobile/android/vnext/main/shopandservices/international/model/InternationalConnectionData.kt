/*
 * Holds the display data of one international connection and moves it through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and the CREATOR's createFromParcel reads them
 * back in exactly that order. Each list is written as its size followed by that many parcelables,
 * so the reader knows where one list ends and the next begins. Any field that is added, removed or
 * reordered must be changed on both sides together, or later reads would pick up the wrong values.
 */
package ch.sbb.mobile.android.vnext.main.shopandservices.international.model

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.model.international.InternationalConnectionSegment
import ch.sbb.mobile.android.vnext.common.model.ticketing.offercontainer.PriceModel
import ch.sbb.mobile.android.vnext.common.views.pearlcord.CordOptions
import ch.sbb.mobile.android.vnext.common.views.pearlcord.PearlOptions

import java.time.LocalDate

data class InternationalConnectionData(
    val travelDay: LocalDate,
    val departureStation: String,
    val arrivalStation: String,
    val departureTime: String,
    val arrivalTime: String,
    val duration: String,
    val pearlOptions: List<PearlOptions>,
    val cordOptions: List<CordOptions>,
    val segments: List<InternationalConnectionSegment>,
    val cheapestPrice: PriceModel?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternationalConnectionData> = InternationalConnectionDataCreator()
    }

    class InternationalConnectionDataCreator : Parcelable.Creator<InternationalConnectionData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): InternationalConnectionData {
            // The cast only holds for parcels produced by writeToParcel below, which always writes
            // a non-null LocalDate first.
            val travelDay = parcel.readSerializable() as LocalDate
            // The !! relies on writeToParcel writing these properties, which are non-null, so a
            // null here means the parcel came from somewhere else.
            val departureStation = parcel.readString()!!
            val arrivalStation = parcel.readString()!!
            val departureTime = parcel.readString()!!
            val arrivalTime = parcel.readString()!!
            val duration = parcel.readString()!!
            // The size written in writeToParcel drives the loop. For example, a count of 3 reads
            // three PearlOptions before the cord count is read.
            val pearlSize = parcel.readInt()
            // The list is typed as nullable because readParcelable can return null. It is later
            // cast unchecked to a non-null list, so a null element would only fail where it is
            // used.
            val pearlOptions = ArrayList<PearlOptions?>(pearlSize)
            for (i in 0 until pearlSize) {
                pearlOptions.add(parcel.readParcelable(InternationalConnectionData::class.java.classLoader))
            }
            val cordSize = parcel.readInt()
            val cordOptions = ArrayList<CordOptions?>(cordSize)
            for (i in 0 until cordSize) {
                cordOptions.add(parcel.readParcelable(InternationalConnectionData::class.java.classLoader))
            }
            val segmentSize = parcel.readInt()
            val segments = ArrayList<InternationalConnectionSegment?>(segmentSize)
            for (i in 0 until segmentSize) {
                segments.add(parcel.readParcelable(InternationalConnectionData::class.java.classLoader))
            }
            // A null cheapestPrice was written as a null marker, and it reads back as null here.
            val cheapestPrice = parcel.readParcelable<PriceModel>(InternationalConnectionData::class.java.classLoader)
            // Named arguments let cheapestPrice come before segments here, even though the parcel
            // stores segments first.
            return InternationalConnectionData(
                travelDay = travelDay,
                departureStation = departureStation,
                arrivalStation = arrivalStation,
                departureTime = departureTime,
                arrivalTime = arrivalTime,
                duration = duration,
                pearlOptions = pearlOptions as List<PearlOptions>,
                cordOptions = cordOptions as List<CordOptions>,
                cheapestPrice = cheapestPrice,
                segments = segments as List<InternationalConnectionSegment>
            )
        }

        override fun newArray(size: Int): Array<InternationalConnectionData?> = arrayOfNulls(size)
    }

    /**
     * Returning 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(travelDay)
        out.writeString(departureStation)
        out.writeString(arrivalStation)
        out.writeString(departureTime)
        out.writeString(arrivalTime)
        out.writeString(duration)
        out.writeInt(pearlOptions.size)
        for (pearlOption in pearlOptions) {
            out.writeParcelable(pearlOption, flags)
        }
        out.writeInt(cordOptions.size)
        for (cordOption in cordOptions) {
            out.writeParcelable(cordOption, flags)
        }
        out.writeInt(segments.size)
        for (segment in segments) {
            out.writeParcelable(segment, flags)
        }
        out.writeParcelable(cheapestPrice, flags)
    }
}
