/*
 * Bundles the train's service attributes with the selected places' info and parcels both as
 * count-prefixed lists, nesting each GraphicalReservationSelectedPlaceInfo's own layout inline.
 */
package ch.sbb.mobile.android.vnext.common.model.ticketing.reservation.graphical

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.ServiceAttributeDto
import kotlinx.parcelize.parcelableCreator

data class GraphicalReservationSelectionInfo
(
    val trainServiceAttributes: List<ServiceAttributeDto>,
    val selectedPlacesInfo: ArrayList<GraphicalReservationSelectedPlaceInfo>
) : Parcelable
{
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        with (dest)
        {
            // Each list is preceded by its size so the reader knows where the first list ends.
            // With 2 attributes and 1 place the stream is 2, two attribute records, 1, then one
            // place-info record.
            writeInt(trainServiceAttributes.size)
            trainServiceAttributes.forEach { it.writeToParcel(dest, flags) }
            writeInt(selectedPlacesInfo.size)
            selectedPlacesInfo.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GraphicalReservationSelectionInfo> = object : Parcelable.Creator<GraphicalReservationSelectionInfo>
        {
            // Arguments are evaluated in order, so the attribute list is fully consumed before the
            // second count is read. trainServiceAttributes comes back as an ArrayList whatever
            // List type was written.
            override fun createFromParcel(source: Parcel) = GraphicalReservationSelectionInfo(
                ArrayList<ServiceAttributeDto>().apply {
                    repeat(source.readInt()) {
                        add(parcelableCreator<ServiceAttributeDto>().createFromParcel(source))
                    }
                },
                ArrayList<GraphicalReservationSelectedPlaceInfo>().apply {
                    repeat(source.readInt()) {
                        add(GraphicalReservationSelectedPlaceInfo.CREATOR.createFromParcel(source))
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<GraphicalReservationSelectionInfo>(size)
        }
    }
}
