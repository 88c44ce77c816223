/*
 * Bundles the stops, outward date-time, optional return date-time and travellers of an
 * international connection into a Parcelable. writeToParcel and CREATOR.createFromParcel mirror
 * each other field by field. The traveller list is written as a count followed by its entries, so
 * a size mismatch would misalign every later read.
 */
package ch.sbb.mobile.android.vnext.main.plan.international.model

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import java.time.LocalDateTime

data class IpvInputData(
        val connectionStops: InputForConnection,
        val outwardsDateTime: LocalDateTime,
        val returnDateTime: LocalDateTime?,
        val travellers: List<TravelerModel>
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(connectionStops, flags)
        dest.writeSerializable(outwardsDateTime)
        // returnDateTime may be null; writeSerializable stores the null, and the read side casts
        // to LocalDateTime? for that reason.
        dest.writeSerializable(returnDateTime)
        dest.writeInt(travellers.size)
        travellers.forEach { dest.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<IpvInputData> {
        override fun createFromParcel(parcel: Parcel): IpvInputData {
            // This value is read as nullable and asserted only when the object is built, so a
            // missing value fails there with NullPointerException.
            val connectionStops = parcel.readParcelable<InputForConnection>(IpvInputData::class.java.classLoader)
            val outwardsDateTime = parcel.readSerializable() as LocalDateTime
            val returnDateTime = parcel.readSerializable() as LocalDateTime?
            val travelersSize = parcel.readInt()
            // The traveller count written by writeToParcel sets both the capacity and the number
            // of readParcelable calls.
            val travellers: MutableList<TravelerModel> = ArrayList(travelersSize)
            (0 until travelersSize).forEach { _ ->
                travellers.add(parcel.readParcelable(IpvInputData::class.java.classLoader))
            }
            return IpvInputData(connectionStops!!, outwardsDateTime, returnDateTime, travellers)
        }

        override fun newArray(size: Int): Array<IpvInputData?> = arrayOfNulls(size)
    }
}
