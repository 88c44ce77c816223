/*
 * Groups three optional lists of area, berth and seat preferences, tells whether any preference is
 * present, and writes the lists to a Parcel in a fixed order. Each present list's elements write
 * themselves through their own writeToParcel rather than as nested parcelables, so no class name
 * is stored and the reader must know each element type and the list order.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.reservation

import android.os.Parcel
import android.os.Parcelable

import com.cyletec.ParcelCreator
import com.cyletec.ParcelLists
import com.cyletec.isNotNullOrEmpty

data class InternationalTicketAccommodationPreferences(
    val areaPreferences: List<InternationalTicketAccommodationAreaPreference>?,
    val berthPreferences: List<InternationalTicketAccommodationBerthPreference>?,
    val seatPreferences: List<InternationalTicketAccommodationSeatPreference>?
) :
    Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InternationalTicketAccommodationPreferences> = ParcelCreator(16) as Parcelable.Creator<InternationalTicketAccommodationPreferences>
    }

    /**
     * Combines the three lists with isNotNullOrEmpty, so a single list passing that check is
     * enough to return true.
     */
    fun hasPreferences(): Boolean =
        areaPreferences.isNotNullOrEmpty() || berthPreferences.isNotNullOrEmpty() || seatPreferences.isNotNullOrEmpty()

    override fun describeContents(): Int = 0

    /**
     * The order is area, berth, then seat, and each cast matches the element type declared for
     * that list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // a missing list is written as 0, a present one as 1 followed by its items
        if (areaPreferences == null) {
            dest.writeInt(0)
        } else {
            val iterator = ParcelLists.writeHeader(dest, 1, areaPreferences)
            while (iterator.hasNext()) {
                (iterator.next() as InternationalTicketAccommodationAreaPreference).writeToParcel(dest, flags)
            }
        }

        if (berthPreferences == null) {
            dest.writeInt(0)
        } else {
            val iterator = ParcelLists.writeHeader(dest, 1, berthPreferences)
            while (iterator.hasNext()) {
                (iterator.next() as InternationalTicketAccommodationBerthPreference).writeToParcel(dest, flags)
            }
        }

        if (seatPreferences == null) {
            dest.writeInt(0)
            // Returning here skips the seat loop below; seats are the last field, so nothing else
            // remains to be written.
            return
        }
        val iterator = ParcelLists.writeHeader(dest, 1, seatPreferences)
        while (iterator.hasNext()) {
            (iterator.next() as InternationalTicketAccommodationSeatPreference).writeToParcel(dest, flags)
        }
    }
}
