/*
 * Holds the places chosen for one reservation item token, converts them to the DTO form, and
 * parcels them as the token, a count, then each place.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.NationalPlaceSelectionsDto
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter enabled, Moshi resolves NationalPlaceSelectionsJsonAdapter by name for JSON
 * reading and writing.
 */
@JsonClass(generateAdapter = true)
data class NationalPlaceSelections
(
    val reservationItemToken: String,
    val places: List<SelectedPlace>
) : Parcelable
{
    // Maps each place through SelectedPlace.toDto, keeping list order.
    fun toDto() =
        NationalPlaceSelectionsDto(
            reservationItemToken = reservationItemToken,
            places = places.map { it.toDto() }
        )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reservationItemToken)
        parcel.writeInt(places.size)
        places.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NationalPlaceSelections> = object : Parcelable.Creator<NationalPlaceSelections>
        {
            // A null token string throws IllegalArgumentException, and places come back as an
            // ArrayList.
            override fun createFromParcel(source: Parcel) = NationalPlaceSelections(
                requireNotNull(source.readString()),
                ArrayList<SelectedPlace>().apply {
                    repeat(source.readInt()) {
                        add(SelectedPlace.CREATOR.createFromParcel(source))
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<NationalPlaceSelections>(size)
        }
    }
}
