/*
 * Carries one reservation item, made of a title line, a transport designation and a list of
 * accommodations, and implements Parcelable by hand. writeToParcel writes the two nested objects
 * and then a counted list. CREATOR reads them back in exactly that order, so both sides must
 * change together.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import ch.sbb.mobile.android.vnext.common.dto.TransportDesignationDto
import com.squareup.moshi.JsonClass
import com.cyletec.ParcelListReader
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class TicketReservationItemDto(
    val titleLine: TicketTitleLineDto,
    val transportDesignation: TransportDesignationDto,
    val accommodations: List<AccommodationItemDto>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            titleLine.writeToParcel(parcel, flags)
            transportDesignation.writeToParcel(parcel, flags)
            // The reading side calls readInt for a count and then reads that many items, so this
            // call must put the list size in the parcel ahead of the items.
            ParcelListReader.writeSizeAndIterate(accommodations, parcel).forEach { accommodation ->
                (accommodation as Parcelable).writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketReservationItemDto> = object : Parcelable.Creator<TicketReservationItemDto> {
            // parcelableCreator finds the CREATOR of each nested type. The reads follow the write
            // order, and every accommodation is decoded with AccommodationItemDto.CREATOR.
            override fun createFromParcel(parcel: Parcel): TicketReservationItemDto =
                TicketReservationItemDto(
                    titleLine = parcelableCreator<TicketTitleLineDto>().createFromParcel(parcel),
                    transportDesignation = parcelableCreator<TransportDesignationDto>().createFromParcel(parcel),
                    accommodations = buildList { repeat(parcel.readInt()) { add(AccommodationItemDto.CREATOR.createFromParcel(parcel)) } }
                )

            override fun newArray(size: Int): Array<TicketReservationItemDto?> = arrayOfNulls(size)
        }
    }
}
