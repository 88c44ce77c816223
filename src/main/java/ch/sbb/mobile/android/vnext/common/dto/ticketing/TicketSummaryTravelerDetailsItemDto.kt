/*
 * Immutable DTO for one traveler line item, carrying an id, a title, two lists of subtitle lines,
 * a price and optional place selections. It is read from JSON through a generated adapter and
 * passed around as a Parcelable. writeToParcel writes the fields in declaration order, so the
 * parcel creator must read them back in that same order.
 */
package ch.sbb.mobile.android.vnext.common.dto.ticketing

import android.os.Parcel
import android.os.Parcelable
import com.cyletec.DtoParcelCreator
import com.cyletec.StringUtils
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TicketSummaryTravelerDetailsItemDto(val id: kotlin.String, val title: kotlin.String, val subtitleLines: kotlin.collections.List<kotlin.String>, val validFromNowSubtitleLines: kotlin.collections.List<kotlin.String>, val price: PriceDto, val selectedPlaces: kotlin.collections.List<PlaceSelectionDto>?) : Parcelable {
    companion object {

        /**
         * Android looks up a static field named CREATOR when unparceling, and JvmField exposes
         * this companion property as that plain static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TicketSummaryTravelerDetailsItemDto> = DtoParcelCreator(29) as Parcelable.Creator<TicketSummaryTravelerDetailsItemDto>;
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeStringList(subtitleLines);
        dest.writeStringList(validFromNowSubtitleLines);
        dest.writeParcelable(price, flags);
        val selectedPlaces = selectedPlaces
        if (selectedPlaces == null) {
            // A lone 0 marks a null list, while the non-null branch writes a 1 first, so a reader
            // checks this int before reading any size.
            dest.writeInt(0);
        } else {
            // writes the presence flag and the list size, then hands back the elements
            StringUtils.writeListHeader(dest, 1, selectedPlaces).forEach {
                it.writeToParcel(dest, flags);
            }
        }
    }
}
