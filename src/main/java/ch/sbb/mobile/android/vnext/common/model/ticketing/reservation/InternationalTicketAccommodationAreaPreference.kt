/*
 * Pairs an optional display title with an area type and writes both to a Parcel, so it can be
 * written inline by the accommodation preferences.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.reservation

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.model.AreaType

import com.cyletec.ParcelCreator

data class InternationalTicketAccommodationAreaPreference(
    val title: String?,
    val type: AreaType
) :
    Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InternationalTicketAccommodationAreaPreference> = ParcelCreator(14) as Parcelable.Creator<InternationalTicketAccommodationAreaPreference>
    }

    override fun describeContents(): Int = 0

    /**
     * The enum is stored by its name, so renaming an AreaType constant changes the written value;
     * a null title is written as a null string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)

        dest.writeString(type.name)
    }
}
