/*
 * A confirmation line made of a title line and subtitle strings, read from JSON and passed between
 * Android components in a hand-written Parcel form. The parcel stores no field names, so
 * writeToParcel and ParcelCreator must keep the same order.
 */
package ch.sbb.mobile.android.vnext.common.dto.international

import android.os.Parcel
import android.os.Parcelable
import ch.sbb.mobile.android.vnext.common.dto.TicketTitleLineDto
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
class IpvConfirmationItemDto(
    val titleLine: TicketTitleLineDto,
    val subtitleLines: List<String>
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the title line's fields inline with no type header, so the creator rebuilds it
        // through that type's own creator.
        titleLine.writeToParcel(dest, flags)
        dest.writeStringList(subtitleLines)
    }

    class ParcelCreator : Parcelable.Creator<IpvConfirmationItemDto> {
        override fun createFromParcel(parcel: Parcel) =
            IpvConfirmationItemDto(
                parcelableCreator<TicketTitleLineDto>().createFromParcel(parcel),
                parcel.createStringArrayList()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<IpvConfirmationItemDto>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IpvConfirmationItemDto> = ParcelCreator()
    }
}
