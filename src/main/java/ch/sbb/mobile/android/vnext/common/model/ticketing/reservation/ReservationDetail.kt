/*
 * Holds a reservation view's title, its groups, an optional status message and a
 * required-selection flag, and writes them to a Parcel. hasSelectionRequired scans every group's
 * items for one that is enabled, has a graphical reservation or carries accommodation preferences.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.reservation

import android.os.Parcel
import android.os.Parcelable

import ch.sbb.mobile.android.vnext.common.dto.StatusMessageDto

import com.cyletec.SwitchingParcelCreator

data class ReservationDetail(
    val title: String,
    @JvmField val groups: ArrayList<ReservationGroup>,
    val noneSelectedStatusMessage: StatusMessageDto?,
    val anySelectionRequired: Boolean
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ReservationDetail> = SwitchingParcelCreator(16) as Parcelable.Creator<ReservationDetail>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)

        // The count precedes the groups so a reader knows how many inline ReservationGroup records
        // follow, since each group writes itself without a class name.
        dest.writeInt(groups.size)
        for (group in groups) {
            group.writeToParcel(dest, flags)
        }

        // Marker 0 means no message follows, and 1 means the message's own fields follow.
        if (noneSelectedStatusMessage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            noneSelectedStatusMessage.writeToParcel(dest, flags)
        }

        // The boolean is written as an int, 1 for true and 0 for false.
        dest.writeInt(if (anySelectionRequired) 1 else 0)
    }

    /**
     * Stops at the first matching item; a null accommodation counts as having no preferences, and
     * empty groups or an empty group list give false.
     */
    fun hasSelectionRequired(): Boolean =
        groups.any { reservationGroup ->
            reservationGroup.items.any { reservationItem ->
                reservationItem.enabled
                        || reservationItem.hasGraphicalReservation
                        || reservationItem.accommodation?.hasPreferences() == true
            }
        }
}
