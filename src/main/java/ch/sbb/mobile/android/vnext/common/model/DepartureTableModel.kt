/*
 * Describes one departure-table entry and makes it Parcelable: an optional id, whether it follows
 * the current location, optional departure and direction places, and an optional set of transport
 * types. Each nullable field is preceded by an int flag, 1 for present and 0 for null. The creator
 * reads that flag first to decide whether to read the value, so writes and reads must stay in
 * lockstep.
 */
package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.TransportType

data class DepartureTableModel(
    val id: Long?,
    val isFromCurrentLocation: Boolean,
    val departureStation: Place?,
    val directionStation: Place?,
    val filter: Set<TransportType>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(id)
            }
            // The boolean travels as int 1 or 0 and is restored by comparing the read int with 1.
            writeInt(if (isFromCurrentLocation) 1 else 0)
            if (departureStation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                departureStation.writeToParcel(parcel, flags)
            }
            if (directionStation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                directionStation.writeToParcel(parcel, flags)
            }
            if (filter == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size goes before the names so the reader knows how many strings to consume.
                // An empty set writes 1 then 0 and comes back as an empty set, not null. A set of
                // two types writes 1, 2 and then the two constant names.
                writeInt(filter.size)
                filter.forEach { writeString(it.name) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DepartureTableModel> = object : Parcelable.Creator<DepartureTableModel> {
            override fun createFromParcel(parcel: Parcel): DepartureTableModel =
                DepartureTableModel(
                    if (parcel.readInt() == 1) parcel.readLong() else null,
                    parcel.readInt() == 1,
                    if (parcel.readInt() == 1) Place.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() == 1) Place.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() == 1) {
                        val size = parcel.readInt()
                        buildSet {
                            repeat(size) {
                                // valueOf throws IllegalArgumentException if a written name
                                // matches no TransportType constant, and the non-null assertion
                                // throws if a null string was read.
                                add(TransportType.valueOf(parcel.readString()!!))
                            }
                        }
                    } else {
                        null
                    }
                )

            override fun newArray(size: Int): Array<DepartureTableModel?> = arrayOfNulls(size)
        }
    }
}
