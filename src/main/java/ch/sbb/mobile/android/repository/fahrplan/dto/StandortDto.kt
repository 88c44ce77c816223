/*
 * Represents a location with a display name, ids, a type, an optional fare network code,
 * coordinates stored as Long and defaulting to 0, and a means of transport. Implementing
 * Parcelable lets it be passed between Android components, so writeToParcel and the CREATOR's
 * createFromParcel must handle the fields in the same sequence.
 */
package ch.sbb.mobile.android.repository.fahrplan.dto

import android.os.Parcel
import android.os.Parcelable

data class StandortDto(
    val displayName: String,
    val externalId: String?,
    val address: String?,
    val type: String,
    val aboFareNetworkCode: Int?,
    val longitude: Long = 0,
    val latitude: Long = 0,
    val transportmittel: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<StandortDto> {
        override fun createFromParcel(parcel: Parcel): StandortDto {
            // Arguments are read in exactly the order writeToParcel writes them; displayName and
            // type use !! and throw if a null string comes back. For the fare network code, a flag
            // of 0 yields null with no further read, and otherwise the next int is the value.
            return StandortDto(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StandortDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayName)
        out.writeString(externalId)
        out.writeString(address)
        out.writeString(type)
        // Presence flag (0 = null, 1 = value follows) before the optional code
        val aboFareNetworkCode = this.aboFareNetworkCode
        if (aboFareNetworkCode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(aboFareNetworkCode)
        }
        out.writeLong(longitude)
        out.writeLong(latitude)
        out.writeString(transportmittel)
    }

}
