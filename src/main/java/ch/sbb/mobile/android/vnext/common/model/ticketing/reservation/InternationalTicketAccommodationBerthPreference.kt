/*
 * Pairs an optional display title with a berth type and writes both to a Parcel, so it can be
 * written inline by the accommodation preferences.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.reservation

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.model.BerthType

import com.cyletec.ParcelCreator

data class InternationalTicketAccommodationBerthPreference(
    val title: String?,
    val type: BerthType
) :
    Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InternationalTicketAccommodationBerthPreference> = ParcelCreator(15) as Parcelable.Creator<InternationalTicketAccommodationBerthPreference>
    }

    override fun describeContents(): Int = 0

    /**
     * The enum is stored by its name, so renaming a BerthType constant changes the written value;
     * a null title is written as a null string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)

        dest.writeString(type.name)
    }
}
