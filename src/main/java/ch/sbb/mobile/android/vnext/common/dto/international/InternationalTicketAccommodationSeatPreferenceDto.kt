/*
 * Carries a display title and a seat preference, and can travel through Android Parcels as well as
 * be read from JSON by Moshi. writeToParcel and CREATOR must stay in step: both fields go out as
 * strings, title first and then the enum constant name, and they are read back in that same order.
 * Equality, hashing and printing cover both fields.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import ch.sbb.mobile.android.vnext.common.model.SeatType as SeatPreference

@JsonClass(generateAdapter = true)
class InternationalTicketAccommodationSeatPreferenceDto(
    val title: String,
    val seatPreference: SeatPreference
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(seatPreference.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InternationalTicketAccommodationSeatPreferenceDto) return false

        if (title != other.title) return false
        if (seatPreference != other.seatPreference) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + seatPreference.hashCode()
        return result
    }

    override fun toString(): String {
        return "InternationalTicketAccommodationSeatPreferenceDto(title=$title, seatPreference=$seatPreference)"
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<InternationalTicketAccommodationSeatPreferenceDto> {
            // Reading is strict. A null string throws at !!, and valueOf throws
            // IllegalArgumentException when the stored name is no longer a SeatPreference
            // constant, for example after a constant is renamed.
            override fun createFromParcel(parcel: Parcel) = InternationalTicketAccommodationSeatPreferenceDto(
                title = parcel.readString()!!,
                seatPreference = SeatPreference.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<InternationalTicketAccommodationSeatPreferenceDto?> =
                arrayOfNulls(size)
        }
    }
}
