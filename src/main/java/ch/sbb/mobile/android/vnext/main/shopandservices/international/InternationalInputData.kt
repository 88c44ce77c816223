/*
 * Holds the inputs for an international trip: connection stops, an outward time, an optional
 * return time and the travellers. It is Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: stops, the
 * two date-times, the traveller count, then each traveller. CREATOR lets the platform rebuild an
 * instance from a parcel.
 */
package ch.sbb.mobile.android.vnext.main.shopandservices.international

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.model.InputForConnection
import ch.sbb.mobile.android.vnext.common.model.traveler.TravelerModel
import java.time.LocalDateTime
import java.util.ArrayList

data class InternationalInputData(
    private val connectionStops: InputForConnection,
    private val outwardsDateTime: LocalDateTime,
    private val returnDateTime: LocalDateTime?,
    private val travellers: List<TravelerModel>
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel wrote them; the !! throws if the parcel holds
     * null stops.
     */
    constructor(parcelIn: Parcel) : this(
        parcelIn.readParcelable(InternationalInputData::class.java.classLoader)!!,
        parcelIn.readSerializable() as LocalDateTime,
        parcelIn.readSerializable() as LocalDateTime?,
        ArrayList<TravelerModel?>().apply {
            // The count written before the travellers sets how many to read; a count of zero gives
            // an empty list.
            repeat(parcelIn.readInt()) {
                this.add(parcelIn.readParcelable(InternationalInputData::class.java.classLoader))
            }
        } as List<TravelerModel>
    )

    /**
     * Returning 0 declares that the contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(connectionStops, flags)
        dest.writeSerializable(outwardsDateTime)
        // writeSerializable accepts null, so a trip without a return time comes back as null.
        dest.writeSerializable(returnDateTime)
        dest.writeInt(travellers.size)
        travellers.forEach { dest.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InternationalInputData> = object : Parcelable.Creator<InternationalInputData> {
            override fun createFromParcel(parcel: Parcel): InternationalInputData {
                return InternationalInputData(parcel)
            }

            override fun newArray(size: Int): Array<InternationalInputData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
