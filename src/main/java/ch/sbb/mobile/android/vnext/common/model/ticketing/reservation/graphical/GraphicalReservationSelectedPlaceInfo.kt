/*
 * Pairs one chosen place with its list of place features and parcels them as the place record
 * followed by a count-prefixed run of feature records.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PlaceFeatureDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PlaceSelectionDto
import kotlinx.parcelize.parcelableCreator

data class GraphicalReservationSelectedPlaceInfo(val placeSelection: PlaceSelectionDto, val placeFeatures: ArrayList<PlaceFeatureDto>) : Parcelable
{
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        with(dest) {
            // The place is written inline without a class name, so the reader must consume it
            // first with the PlaceSelectionDto creator before reading the count.
            placeSelection.writeToParcel(dest, flags)
            writeInt(placeFeatures.size)
            placeFeatures.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GraphicalReservationSelectedPlaceInfo> = object : Parcelable.Creator<GraphicalReservationSelectedPlaceInfo>
        {
            // parcelableCreator looks up each DTO's CREATOR. An empty feature list was written as
            // count 0, so repeat adds nothing and an empty ArrayList results.
            override fun createFromParcel(source: Parcel) = GraphicalReservationSelectedPlaceInfo(
                parcelableCreator<PlaceSelectionDto>().createFromParcel(source),
                ArrayList<PlaceFeatureDto>().apply {
                    repeat(source.readInt()) {
                        add(parcelableCreator<PlaceFeatureDto>().createFromParcel(source))
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<GraphicalReservationSelectedPlaceInfo>(size)
        }
    }
}
