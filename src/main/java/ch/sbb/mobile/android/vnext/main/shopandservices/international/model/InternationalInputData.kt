/*
 * Carries the user's input for an international trip search across an Android Parcel.
 * writeToParcel writes the connection stops, the outward and return date-times and then the
 * traveller count followed by each traveller. createFromParcel reads them back in that same order,
 * so both methods must change together.
 */
package ch.sbb.mobile.android.vnext.main.shopandservices.international.model

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel

import java.time.LocalDateTime

data class InternationalInputData(
    val connectionStops: InputForConnection,
    val outwardsDateTime: LocalDateTime,
    val returnDateTime: LocalDateTime?,
    val travellers: List<TravelerModel>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternationalInputData> = InternationalInputDataCreator()
    }

    class InternationalInputDataCreator : Parcelable.Creator<InternationalInputData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): InternationalInputData {
            // The !! assumes the parcel came from writeToParcel, which writes the non-null
            // connectionStops first.
            val connectionStops = parcel.readParcelable<InputForConnection>(InternationalInputData::class.java.classLoader)!!
            val outwardsDateTime = parcel.readSerializable() as LocalDateTime
            // A trip without a return was written as a null serializable, so the nullable cast
            // keeps null here.
            val returnDateTime = parcel.readSerializable() as LocalDateTime?
            val travelerSize = parcel.readInt()
            // The count written in writeToParcel sets how many travellers are read. For example, 2
            // reads two TravelerModel entries, which are then cast unchecked to a non-null list.
            val travellers = ArrayList<TravelerModel?>(travelerSize)
            for (i in 0 until travelerSize) {
                travellers.add(parcel.readParcelable(InternationalInputData::class.java.classLoader))
            }
            return InternationalInputData(
                connectionStops = connectionStops,
                outwardsDateTime = outwardsDateTime,
                returnDateTime = returnDateTime,
                travellers = travellers as List<TravelerModel>
            )
        }

        override fun newArray(size: Int): Array<InternationalInputData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(connectionStops, flags)
        out.writeSerializable(outwardsDateTime)
        out.writeSerializable(returnDateTime)
        out.writeInt(travellers.size)
        for (traveler in travellers) {
            out.writeParcelable(traveler, flags)
        }
    }
}
