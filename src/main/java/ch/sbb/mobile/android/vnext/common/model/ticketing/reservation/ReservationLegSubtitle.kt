/*
 * Carries the display mode, optional hint, occupancy and optional duration shown under a
 * reservation leg, and writes them to a Parcel as four strings in a fixed order that
 * createFromParcel reads back the same way.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.reservation

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ReservationSubtitleDisplayMode
import ch.sbb.mobile.android.vnext.common.model.Occupancy

data class ReservationLegSubtitle
(
    val displayMode: ReservationSubtitleDisplayMode,
    val reservationHint: String?,
    val occupancy: Occupancy,
    val duration: String?
) : Parcelable
{
    override fun describeContents() = 0

    // Enums are stored by name, so a name that is not a constant of the enum at read time makes
    // valueOf throw. Null hint or duration strings pass through writeString and readString as
    // null.
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with (parcel) {
            writeString(displayMode.name)
            writeString(reservationHint)
            writeString(occupancy.name)
            writeString(duration)
        }

    companion object
    {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReservationLegSubtitle>
        {
            override fun createFromParcel(source: Parcel) = ReservationLegSubtitle(
                displayMode = ReservationSubtitleDisplayMode.valueOf(requireNotNull(source.readString())),
                reservationHint = source.readString(),
                occupancy = Occupancy.valueOf(requireNotNull(source.readString())),
                duration = source.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ReservationLegSubtitle>(size)
        }
    }
}
