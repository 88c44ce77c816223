/*
 * Mutable route input made of a departure, up to three vias and a destination, every one nullable.
 * vias and setVias treat the three via fields as one ordered list, reversed and mergedWith build
 * new instances from it, and writeToParcel writes each place behind a 0/1 presence flag in the
 * order departure, via1 to via3, destination.
 */
package ch.sbb.mobile.android.vnext.common.model

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.ParcelCreator

data class InputForConnection(var departure: Place? = null, var via1: Place? = null, var via2: Place? = null, var via3: Place? = null,
    var destination: Place? = null) : Parcelable {

    override fun describeContents(): Int = 0


    /**
     * Always three entries with nulls included, so reversing the list mirrors the positions.
     */
    fun vias() = arrayListOf(via1, via2, via3)

    /**
     * All three are cleared first, so a shorter list leaves the rest null, and entries past the
     * third are dropped. With swap, [A, null, B] gives via1 = B, via2 = null, via3 = A.
     */
    fun setVias(vias: List<Place?>, swap: Boolean) {
        via1 = null
        via2 = null
        via3 = null

        (if (swap) vias.reversed() else vias).forEachIndexed { index, place ->
            when (index) {
                0 -> via1 = place
                1 -> via2 = place
                2 -> via3 = place
            }
        }
    }


    // Swaps departure and destination and reverses the order of the vias
    fun reversed() = InputForConnection(destination, null, null, null, departure).apply {
        // The qualified this reads the source's vias; inside apply, plain this is the new
        // instance, whose vias are still null.
        setVias(this@InputForConnection.vias(), true)
    }

    /**
     * Departure and destination fall back to this when change has null, but vias always come from
     * change, so a null via there clears it.
     */
    fun mergedWith(change: InputForConnection) = InputForConnection(
        change.departure ?: this.departure,
        change.via1,
        change.via2,
        change.via3,
        change.destination ?: this.destination,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val departure = departure
        if (departure == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            departure.writeToParcel(parcel, flags)
        }
        val via1 = via1
        if (via1 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            via1.writeToParcel(parcel, flags)
        }
        val via2 = via2
        if (via2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            via2.writeToParcel(parcel, flags)
        }
        val via3 = via3
        if (via3 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            via3.writeToParcel(parcel, flags)
        }
        val destination = destination
        if (destination == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        destination.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputForConnection> = ParcelCreator(11) as Parcelable.Creator<InputForConnection>
    }
}
