/*
 * Holds a reservation text with an optional provider action and writes them into a Parcel. The
 * text goes first, then a 0 int for no action, or a 1 followed by the action's own parcel data.
 * CREATOR must read in that order.
 */
package ch.sbb.mobile.android.vnext.common.dto.timetable

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelableTypeCreator2

@JsonClass(generateAdapter = true)
data class ParkRailReservationDto(
    val text: String,
    val action: ProviderActionLinkDto?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)

        if (action == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            action.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParkRailReservationDto> =
            ParcelableTypeCreator2(5) as Parcelable.Creator<ParkRailReservationDto>
    }
}
