/*
 * Pairs a required display title with a seat type and writes both to a Parcel, so it can be
 * written inline by the accommodation preferences.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.reservation

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.model.SeatType

import com.cyletec.ParcelCreator

data class InternationalTicketAccommodationSeatPreference(val title: String, val type: SeatType) :
    Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InternationalTicketAccommodationSeatPreference> = ParcelCreator(17) as Parcelable.Creator<InternationalTicketAccommodationSeatPreference>
    }

    override fun describeContents(): Int = 0

    /**
     * The enum is stored by its name, so renaming a SeatType constant changes the written value
     * that a reader has to match.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)

        dest.writeString(type.name)
    }
}
