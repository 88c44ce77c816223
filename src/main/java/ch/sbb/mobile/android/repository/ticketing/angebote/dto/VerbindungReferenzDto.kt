/*
 * Carries a reference to one trip (id, origin, destination, departure and arrival date and time,
 * via stops and a reconstruction context) so it can be passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel form one serialization pair and must
 * handle the fields in the same order, because a Parcel is read back strictly in the sequence it
 * was written. The nullable surcharge is encoded as a presence int, followed by a value int only
 * when it is present.
 */
package ch.sbb.mobile.android.repository.ticketing.angebote.dto

import android.os.Parcel
import android.os.Parcelable

data class VerbindungReferenzDto(
        val tripId: String?,
        val surcharge: Boolean?,
        val origin: String?,
        val departureDate: String?,
        val departureTime: String?,
        val destination: String?,
        val arrivalDate: String?,
        val arrivalTime: String?,
        val vias: List<String>?,
        val reconstructionContext: String?) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which the Android Parcelable machinery
         * looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VerbindungReferenzDto> = object : Parcelable.Creator<VerbindungReferenzDto> {
            // Reads the fields in writeToParcel's order. A first int of 0 yields a null surcharge
            // without reading a second int. For example, true arrives as 1 then 1 and false as 1
            // then 0.
            override fun createFromParcel(parcel: Parcel): VerbindungReferenzDto {
                // surcharge is written as a presence flag followed by the value
                return VerbindungReferenzDto(parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.readString())
            }

            override fun newArray(size: Int): Array<VerbindungReferenzDto?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Returns 0 because none of the fields is a file descriptor or another special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tripId)
        // Writes the presence flag first so the reader knows whether a value int follows. A null
        // surcharge writes only the single 0.
        out.writeInt(if (surcharge == null) 0 else 1)
        surcharge?.let { out.writeInt(if (surcharge) 1 else 0) }
        out.writeString(origin)
        out.writeString(departureDate)
        out.writeString(departureTime)
        out.writeString(destination)
        out.writeString(arrivalDate)
        out.writeString(arrivalTime)
        // Paired with createStringArrayList on the read side, so a null vias list is read back as
        // null rather than as an empty list.
        out.writeStringList(vias)
        out.writeString(reconstructionContext)
    }

}
