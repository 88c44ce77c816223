/*
 * Carries everything needed to show one ticket natively: the required name, holder, price, info
 * lines and details, plus optional fields. Moshi generates its JSON adapter. writeToParcel lays
 * the fields out in declaration order and hands price, details and list items to their own
 * writeToParcel. Reading back is done by a separate creator, which must consume the parcel in
 * exactly this order.
 */
package ch.sbb.mobile.android.vnext.common.dto

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.ticketing.AccommodationItemDto
import ch.sbb.mobile.android.vnext.common.dto.ticketing.PriceDto
import ch.sbb.mobile.android.vnext.common.model.ticketing.NativeTicketBadge
import com.squareup.moshi.JsonClass
import com.cyletec.NativeTicketRepresentationDtoCreator
import com.cyletec.ParcelLists

@JsonClass(generateAdapter = true)
data class NativeTicketRepresentationDto(
    val productName: String,
    val ticketHolder: String,
    val price: PriceDto.PriceAmountDto,
    val infoLines: List<String>,
    val details: NativeTicketRepresentationDetailsDto,
    val travelClass: String?,
    val badge: NativeTicketBadge?,
    val subtitleLines: List<String>?,
    val ticketHolderDateOfBirth: String?,
    val ticketHolderTravelCard: String?,
    val qrCodeContent: String?,
    val transportDesignations: List<TransportDesignationDto>?,
    val accommodations: List<AccommodationItemDto>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NativeTicketRepresentationDto> =
            NativeTicketRepresentationDtoCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productName)
        parcel.writeString(ticketHolder)
        price.writeToParcel(parcel, flags)
        parcel.writeStringList(infoLines)
        details.writeToParcel(parcel, flags)
        parcel.writeString(travelClass)
        // A 0 or 1 marker comes before the badge so a reader can tell absent from present; when
        // present, only the enum name is written, so the reader has to map it back by name.
        if (badge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(badge.name)
        }
        parcel.writeStringList(subtitleLines)
        parcel.writeString(ticketHolderDateOfBirth)
        parcel.writeString(ticketHolderTravelCard)
        parcel.writeString(qrCodeContent)
        // A null list writes a single 0; otherwise the header helper is given 1 and the list, and
        // each element follows, written by its own writeToParcel.
        if (transportDesignations == null) {
            parcel.writeInt(0)
        } else {
            val iterator = ParcelLists.writeHeader(parcel, 1, transportDesignations)
            while (iterator.hasNext()) {
                val readTransportDesignationDto =
                    iterator.next() as TransportDesignationDto
                readTransportDesignationDto.writeToParcel(parcel, flags)
            }
        }
        // Uses the same layout as transportDesignations, here for accommodation items.
        if (accommodations == null) {
            parcel.writeInt(0)
        } else {
            val iterator2 = ParcelLists.writeHeader(parcel, 1, accommodations)
            while (iterator2.hasNext()) {
                val readAccommodationItemDto =
                    iterator2.next() as AccommodationItemDto
                readAccommodationItemDto.writeToParcel(parcel, flags)
            }
        }
    }
}
